/*
 * Exposes a ScrollView as the binding's root through getRoot, the single method that ViewBinding
 * requires.
 */
package com.sy277.app.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentTaskSignInBinding implements ViewBinding {
    @NonNull
    private ScrollView rootScrollView;

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootScrollView;
    }
}
