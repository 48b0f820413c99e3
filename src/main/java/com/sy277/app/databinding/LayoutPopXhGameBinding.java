/*
 * Exposes a RelativeLayout root through ViewBinding; getRoot returns the stored rootView field,
 * and no children are kept.
 */
package com.sy277.app.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPopXhGameBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
