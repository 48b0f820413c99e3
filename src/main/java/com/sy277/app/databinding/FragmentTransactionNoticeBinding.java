/*
 * Unlike its neighbours, this binding's root is a FrameLayout, which getRoot returns as the
 * ViewBinding contract requires.
 */
package com.sy277.app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentTransactionNoticeBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootFrameLayout;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootFrameLayout;
    }
}
