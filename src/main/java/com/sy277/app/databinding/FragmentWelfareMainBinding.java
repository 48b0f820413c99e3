/*
 * Keeps a LinearLayout as the root of a layout binding and returns it from getRoot to meet the
 * ViewBinding contract.
 */
package com.sy277.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentWelfareMainBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
