/*
 * Gives ViewBinding callers the plain View root of this layout; getRoot returns the stored
 * rootView field unchanged.
 */
package com.sy277.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDottedLine2Binding implements ViewBinding {

    @NonNull
    private View rootView;

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
