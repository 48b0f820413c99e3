/*
 * Implements ViewBinding with a ConstraintLayout root, and getRoot returns the stored field
 * narrowed to ConstraintLayout instead of View.
 */
package com.sy277.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCoinTaskBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
