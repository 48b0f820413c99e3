/*
 * Holds typed references to the ConstraintLayout root and the six TextViews of the
 * item_detail_card_new layout so callers skip repeated id lookups. Both inflate overloads end in
 * bind, which resolves each child by id under the root and only then calls the private
 * constructor, so every public field is assigned once and is non-null for the life of the
 * instance. A layout lacking any of the six ids fails inside bind with a NullPointerException
 * naming that id.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class ItemDetailCardNewBinding implements ViewBinding {
    /**
     * Private so the root is reached only through getRoot, whose return type narrows ViewBinding's
     * View to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCardRecharge;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvReceive;

    @NonNull
    public final TextView tvUserInfo;

    private ItemDetailCardNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCardRecharge, @NonNull TextView tvDes, @NonNull TextView tvLeft,
            @NonNull TextView tvName, @NonNull TextView tvReceive, @NonNull TextView tvUserInfo) {
        this.rootView = rootView;
        this.tvCardRecharge = tvCardRecharge;
        this.tvDes = tvDes;
        this.tvLeft = tvLeft;
        this.tvName = tvName;
        this.tvReceive = tvReceive;
        this.tvUserInfo = tvUserInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailCardNewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailCardNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root rather than the parent,
        // which is what bind needs; the parent still supplies layout params when given.
        View root = inflater.inflate(R.layout.item_detail_card_new, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailCardNewBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            // Lookups follow field order, so if tvDes and tvName are both absent the exception
            // names only tvDes.
            id = R.id.tvCardRecharge;
            TextView tvCardRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvCardRecharge == null) {
                break missingId;
            }

            id = R.id.tvDes;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvLeft;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvReceive;
            TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
            if (tvReceive == null) {
                break missingId;
            }

            id = R.id.tvUserInfo;
            TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvUserInfo == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemDetailCardNewBinding((ConstraintLayout) rootView, tvCardRecharge, tvDes,
                    tvLeft, tvName, tvReceive, tvUserInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
