/*
 * Binds the fragment_destroy_user layout. inflate creates the view tree and hands its root to
 * bind. bind looks up four required children by id and stores them, together with the LinearLayout
 * root, in final fields. The binding keeps no other state, so callers reach these views only
 * through the fields of a binding that bind returned.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class FragmentDestroyUserBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnNextStep;

    public final ImageView ivCb;

    public final LinearLayout llContentLayout;

    public final TextView tvPolicy;

    private FragmentDestroyUserBinding(LinearLayout rootView, Button btnNextStep, ImageView ivCb,
            LinearLayout llContentLayout, TextView tvPolicy) {
        this.rootView = rootView;
        this.btnNextStep = btnNextStep;
        this.ivCb = ivCb;
        this.llContentLayout = llContentLayout;
        this.tvPolicy = tvPolicy;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDestroyUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false and attaching afterwards still lets parent set the root's layout params. A
     * null parent combined with attachToParent true throws from addView.
     */
    public static FragmentDestroyUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_destroy_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are looked up in field order. Each miss breaks out of the labeled block while id
     * still holds the id that failed, so the exception names only the first missing view and the
     * later lookups never run.
     */
    public static FragmentDestroyUserBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnNextStep;
            Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
            if (btnNextStep == null) {
                break missingId;
            }

            id = R.id.ivCb;
            ImageView ivCb = ViewBindings.findChildViewById(rootView, id);
            if (ivCb == null) {
                break missingId;
            }

            // The resource id is ll_content_layout while the field is llContentLayout, so renaming
            // the id in the layout has to be matched here.
            id = R.id.ll_content_layout;
            LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContentLayout == null) {
                break missingId;
            }

            id = R.id.tvPolicy;
            TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicy == null) {
                break missingId;
            }

            // The root is cast only after all four children are found. A root that is not a
            // LinearLayout throws ClassCastException at this point.
            return new FragmentDestroyUserBinding((LinearLayout) rootView, btnNextStep, ivCb,
                    llContentLayout, tvPolicy);
        }
        // This line is reached only through a break. getResourceName turns the int id into its
        // full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
