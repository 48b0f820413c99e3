// Stand-in for StateView's LoadLayout (com.tqzhang.stateview.core, not served): a frame that holds one
// page per registered state and shows the one asked for, hiding the others.
package com.tqzhang.stateview.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import r8.LoadingState;
import r8.SuccessState;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends LoadingState>, LoadingState> states = new HashMap<>();
    private final Map<Class<? extends LoadingState>, View> pages = new HashMap<>();
    private final LoadingState.StateViewContext retryListener;

    public LoadLayout(Context context, LoadingState.StateViewContext retryListener) {
        super(context);
        this.retryListener = retryListener;
    }

    public void setSuccessLayout(SuccessState state) {
        setStateView(state);
        showStateView(SuccessState.class);
    }

    public void setStateView(LoadingState state) {
        states.put(state.getClass(), state);
    }

    public void showStateView(Class<? extends LoadingState> cls) {
        showStateView(cls, null);
    }

    /** Shows the page of cls (made on first use) and hands it payload; off the main thread it is posted. */
    public void showStateView(Class<? extends LoadingState> cls, Object payload) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> showStateView(cls, payload));
            return;
        }
        LoadingState state = states.get(cls);
        if (state == null) {
            throw new IllegalArgumentException("no state registered for " + cls.getName());
        }
        View page = pages.get(cls);
        if (page == null) {
            page = state.onCreateView(getContext(), retryListener);
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pages.put(cls, page);
        }
        for (View other : pages.values()) {
            other.setVisibility(other == page ? View.VISIBLE : View.GONE);
        }
        if (payload != null) {
            state.onPayload(page, payload);
        }
    }
}
