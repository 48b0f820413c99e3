/*
 * Gives ViewBinding callers the LinearLayout root of this dialog layout; getRoot returns the
 * stored rootView field unchanged.
 */
package com.sy277.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogIntegralMallCouponBinding implements ViewBinding {

    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

}
