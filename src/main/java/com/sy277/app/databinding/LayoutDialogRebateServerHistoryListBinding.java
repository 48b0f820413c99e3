/*
 * Gives ViewBinding callers the FrameLayout root of this dialog layout; getRoot returns the stored
 * rootView field unchanged.
 */
package com.sy277.app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogRebateServerHistoryListBinding implements ViewBinding {

    @NonNull
    private FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

}
