/*
 * Binds the fragment_step2 layout, whose root is a LinearLayout, to typed references for its two
 * buttons and its content layout. The inflate methods build the view tree and then call bind,
 * which finds each child once and fails with the name of the first missing id.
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

public final class FragmentStep2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnNextStep;

    @NonNull
    public final LinearLayout llContentLayout;

    private FragmentStep2Binding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnNextStep, @NonNull LinearLayout llContentLayout) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnNextStep = btnNextStep;
        this.llContentLayout = llContentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStep2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the root carries no LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStep2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater make LayoutParams that fit the parent while
        // the root stays detached, and addView attaches it only when attachToParent is true. That
        // case needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_step2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStep2Binding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks here with id left on that view. For example, a layout without
        // btnNextStep stops at the second lookup, and ll_content_layout is not searched.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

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

            // rootView is cast unchecked, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new FragmentStep2Binding((LinearLayout) rootView, btnCancel, btnNextStep,
                    llContentLayout);
        }
        // Resolves the numeric id to its resource name so the error shows a readable entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
