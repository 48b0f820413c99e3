package com.sy277.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutStatusBarBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    private LayoutStatusBarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds the included status-bar layout; it holds no views of its own to look up. */
    @NonNull
    public static LayoutStatusBarBinding bind(@NonNull View rootView) {
        return new LayoutStatusBarBinding((LinearLayout) rootView);
    }
}
