/*
 * Gives ViewBinding callers the RelativeLayout root of this dialog layout; getRoot returns the
 * stored rootView field unchanged.
 */
package com.sy277.app.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogUpdateBinding implements ViewBinding {

    @NonNull
    private RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

}
