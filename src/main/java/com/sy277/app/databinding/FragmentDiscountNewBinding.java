/*
 * Binds fragment_discount_new, a ConstraintLayout root holding an ImageButton, a content
 * LinearLayout, a TextView and an XRecyclerView list from the jcodecraeer library. inflate builds
 * the tree and passes the root to bind. bind resolves all four children or throws, so a binding it
 * returns never has a null field.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sy277.app.R;

public final class FragmentDiscountNewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageButton iBtnBack;

    public final LinearLayout llContentLayout;

    public final TextView tvTitle;

    public final XRecyclerView xRlv;

    private FragmentDiscountNewBinding(ConstraintLayout rootView, ImageButton iBtnBack,
            LinearLayout llContentLayout, TextView tvTitle, XRecyclerView xRlv) {
        this.rootView = rootView;
        this.iBtnBack = iBtnBack;
        this.llContentLayout = llContentLayout;
        this.tvTitle = tvTitle;
        this.xRlv = xRlv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentDiscountNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets false, so parent only provides the root's layout params. The manual
     * addView runs only when attachToParent is true, and parent must then be non-null.
     */
    public static FragmentDiscountNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_discount_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDiscountNewBinding bind(View rootView) {
        int id;
        // Each step sets id first and then looks up the view. A miss breaks to the throw below
        // with id naming that view, and the remaining lookups are skipped. The order therefore
        // decides only which missing view gets reported.
        missingId: {
            id = R.id.iBtnBack;
            ImageButton iBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (iBtnBack == null) {
                break missingId;
            }

            id = R.id.ll_content_layout;
            LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContentLayout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // If the view under xRlv has a type other than XRecyclerView, the typed assignment
            // throws ClassCastException instead of the missing-view exception.
            id = R.id.xRlv;
            XRecyclerView xRlv = ViewBindings.findChildViewById(rootView, id);
            if (xRlv == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout. Any other root type throws
            // ClassCastException here, after every child has already been found.
            return new FragmentDiscountNewBinding((ConstraintLayout) rootView, iBtnBack, llContentLayout,
                    tvTitle, xRlv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
