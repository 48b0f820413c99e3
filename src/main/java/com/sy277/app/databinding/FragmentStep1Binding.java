/*
 * Binds the fragment_step1 layout, whose root is a LinearLayout, to typed references for its
 * button, password field and content layout. Both inflate methods end in bind, and bind can also
 * wrap a root that was inflated elsewhere.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class FragmentStep1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final LinearLayout llContentLayout;

    private FragmentStep1Binding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
            @NonNull EditText etPassword, @NonNull LinearLayout llContentLayout) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.etPassword = etPassword;
        this.llContentLayout = llContentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStep1Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no container LayoutParams and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStep1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent while passing false builds the root's LayoutParams from
        // that parent without adding it, and addView then attaches it only on request. A true flag
        // needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_step1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStep1Binding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        // Lookups run in field order, and the first view not found leaves this block with id still
        // naming it, so later views are never searched.
        missingId: {
            id = R.id.btnSure;
            Button btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.ll_content_layout;
            LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContentLayout == null) {
                break missingId;
            }

            // rootView must be the layout's root LinearLayout, or this cast throws
            // ClassCastException.
            return new FragmentStep1Binding((LinearLayout) rootView, btnSure, etPassword,
                    llContentLayout);
        }
        // getResourceName gives the id's package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
