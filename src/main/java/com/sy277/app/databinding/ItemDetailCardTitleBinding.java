/*
 * Binds the item_detail_card_title layout: a ConstraintLayout root and three TextViews, tvMyCard,
 * tvNormal and tvPurchase. inflate builds the view tree and passes its root to bind, which finds
 * each child by id and constructs the instance only when all three exist; the private constructor
 * just stores them. Code that already holds an inflated view can call bind directly.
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

public final class ItemDetailCardTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMyCard;

    @NonNull
    public final TextView tvNormal;

    @NonNull
    public final TextView tvPurchase;

    private ItemDetailCardTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvMyCard, @NonNull TextView tvNormal, @NonNull TextView tvPurchase) {
        this.rootView = rootView;
        this.tvMyCard = tvMyCard;
        this.tvNormal = tvNormal;
        this.tvPurchase = tvPurchase;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailCardTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so the returned view is the layout root itself; adding
        // it to the parent happens next only on request, and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_detail_card_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailCardTitleBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            id = R.id.tvMyCard;
            // findChildViewById is generic, so a view with this id that is not a TextView fails
            // with ClassCastException at this assignment rather than returning null.
            TextView tvMyCard = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCard == null) {
                break missingId;
            }

            id = R.id.tvNormal;
            TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvNormal == null) {
                break missingId;
            }

            id = R.id.tvPurchase;
            TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchase == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; each break skips it and jumps to the
            // error path.
            return new ItemDetailCardTitleBinding((ConstraintLayout) rootView, tvMyCard, tvNormal,
                    tvPurchase);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
