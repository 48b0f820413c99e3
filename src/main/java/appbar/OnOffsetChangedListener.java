package appbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Offset listener of an AppBarLayout that also reports when the bar becomes fully expanded,
 * fully collapsed, or sits in between.
 */
public abstract class OnOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starting as IDLE means a first offset in the middle reports nothing, and a first full offset
     * reports once.
     */
    private State currentState = State.IDLE;

    /**
     * Subclasses that override this must call it, or onStateChanged is never reported.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        // The offset is 0 or negative. Collapsed once its size reaches the scroll range, as in
        // -300 of a 300 range.
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    /**
     * Called once each time the state changes.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
