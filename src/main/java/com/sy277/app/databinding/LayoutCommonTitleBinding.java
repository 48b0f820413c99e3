/*
 * Wraps a LinearLayout root with no typed child fields; bind checks and casts the view, and
 * getRoot returns it.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCommonTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutCommonTitleBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonTitleBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this check stops a null root from being stored;
        // a non-LinearLayout still fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutCommonTitleBinding((LinearLayout) rootView);
    }
}
