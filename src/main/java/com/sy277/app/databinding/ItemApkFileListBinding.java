/*
 * Implements ViewBinding for a list item whose root is a LinearLayout, and getRoot returns that
 * stored root.
 */
package com.sy277.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemApkFileListBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
