/*
 * Binds the fragment_step3 layout, whose root is a LinearLayout, to a next-step button and a
 * content layout. Callers go through either inflate method or hand an inflated root to bind. bind
 * finds both children and keeps them in final fields.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class FragmentStep3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNextStep;

    @NonNull
    public final LinearLayout llContentLayout;

    private FragmentStep3Binding(@NonNull LinearLayout rootView, @NonNull Button btnNextStep,
            @NonNull LinearLayout llContentLayout) {
        this.rootView = rootView;
        this.btnNextStep = btnNextStep;
        this.llContentLayout = llContentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStep3Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root has no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStep3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With the parent given but false passed, LayoutParams fit that parent while attaching is
        // left to addView. Passing true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_step3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStep3Binding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        // btnNextStep is searched first, so if both views are absent the error names btnNextStep.
        missingId: {
            id = R.id.btnNextStep;
            Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
            if (btnNextStep == null) {
                break missingId;
            }

            id = R.id.ll_content_layout;
            LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContentLayout == null) {
                break missingId;
            }

            // Casting assumes rootView is the root LinearLayout of this layout, and any other type
            // throws ClassCastException.
            return new FragmentStep3Binding((LinearLayout) rootView, btnNextStep, llContentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the package:type/entry name from getResourceName, not the raw
        // integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
