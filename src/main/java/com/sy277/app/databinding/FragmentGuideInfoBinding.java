/*
 * Binds fragment_guide_info, a LinearLayout root, to seven required children, among them
 * tvDownload, tvName, a content LinearLayout and an XRecyclerView list. inflate delegates to bind,
 * which resolves the children one at a time. bind throws NullPointerException for the first
 * missing child and otherwise returns a binding with every field set.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sy277.app.R;

public final class FragmentGuideInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ConstraintLayout cl;

    public final ImageView iv;

    public final LinearLayout llContentLayout;

    public final TextView tvDownload;

    public final TextView tvName;

    public final View v;

    public final XRecyclerView xRlv;

    private FragmentGuideInfoBinding(LinearLayout rootView, ConstraintLayout cl, ImageView iv,
            LinearLayout llContentLayout, TextView tvDownload, TextView tvName, View v,
            XRecyclerView xRlv) {
        this.rootView = rootView;
        this.cl = cl;
        this.iv = iv;
        this.llContentLayout = llContentLayout;
        this.tvDownload = tvDownload;
        this.tvName = tvName;
        this.v = v;
        this.xRlv = xRlv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGuideInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so parent only supplies the root's layout params. The
     * manual addView follows when attachToParent is true, and it requires a non-null parent.
     */
    public static FragmentGuideInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_guide_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow field order. A null result breaks to the throw with id still holding the id
     * just searched, so later children are not checked, and the reported name is always the
     * earliest one missing.
     */
    public static FragmentGuideInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cl;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // The resource id is ll_content_layout while the field is llContentLayout, so a layout
            // rename must be matched here.
            id = R.id.ll_content_layout;
            LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContentLayout == null) {
                break missingId;
            }

            id = R.id.tvDownload;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // This lookup assigns to plain View, so any view type under R.id.v passes. Only
            // absence fails.
            id = R.id.v;
            View v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }

            // If the view under xRlv is not an XRecyclerView, the typed assignment throws
            // ClassCastException instead of the missing-view exception.
            id = R.id.xRlv;
            XRecyclerView xRlv = ViewBindings.findChildViewById(rootView, id);
            if (xRlv == null) {
                break missingId;
            }

            // The root cast comes after all seven lookups. A root that is not a LinearLayout
            // throws ClassCastException at this point.
            return new FragmentGuideInfoBinding((LinearLayout) rootView, cl, iv, llContentLayout,
                    tvDownload, tvName, v, xRlv);
        }
        // getResourceName turns the int id into its package:type/entry form, so the message shows
        // which layout entry is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
