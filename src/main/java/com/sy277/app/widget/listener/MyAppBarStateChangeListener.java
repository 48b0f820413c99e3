package com.sy277.app.widget.listener;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns an app bar's offset into three states (fully expanded, fully collapsed, in between) and
 * reports each change of state once.
 */
public abstract class MyAppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starting at IDLE means an in-between first offset reports nothing; only EXPANDED or
     * COLLAPSED can be the first report.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        // Only changes are passed on, so a stream of offsets within one state calls onStateChanged
        // once.
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
