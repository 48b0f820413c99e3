/*
 * Gives typed access to the eighteen child views of the recommend_tt_page layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which looks up every child by id
 * and fails on the first one it cannot find. The fields never change after construction, so each
 * instance stays tied to one inflated view tree.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class RecommendTtPageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Group g1;

    public final Group g2;

    public final Group g3;

    public final ImageView iv1;

    public final ImageView iv2;

    public final ImageView iv3;

    public final TextView tvAction1;

    public final TextView tvAction2;

    public final TextView tvAction3;

    public final TextView tvName1;

    public final TextView tvName2;

    public final TextView tvName3;

    public final TextView tvType1;

    public final TextView tvType2;

    public final TextView tvType3;

    public final View v1;

    public final View v2;

    public final View v3;

    /**
     * Private so that instances come only from bind, which calls it only after every lookup has
     * returned non-null; callers can therefore use the public view fields without null checks.
     */
    private RecommendTtPageBinding(ConstraintLayout rootView, Group g1, Group g2, Group g3,
            ImageView iv1, ImageView iv2, ImageView iv3, TextView tvAction1, TextView tvAction2,
            TextView tvAction3, TextView tvName1, TextView tvName2, TextView tvName3,
            TextView tvType1, TextView tvType2, TextView tvType3, View v1, View v2, View v3) {
        this.rootView = rootView;
        this.g1 = g1;
        this.g2 = g2;
        this.g3 = g3;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.tvAction1 = tvAction1;
        this.tvAction2 = tvAction2;
        this.tvAction3 = tvAction3;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
        this.tvType3 = tvType3;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received, cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static RecommendTtPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached, so
        // the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendTtPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from the parent. The
        // false flag keeps the root detached, so the inflater returns the root rather than the
        // parent, and any attaching is done explicitly below.
        View root = inflater.inflate(R.layout.recommend_tt_page, parent, false);
        // A true attachToParent needs a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout that lacks any expected id fails the same way
        // as a direct bind call.
        return bind(root);
    }

    @NonNull
    public static RecommendTtPageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup breaks out of this labeled block. That skips the return and reaches
        // the error code below, with id still holding the id that failed.
        missingId: {
            // id is set before every lookup so that after a break it names the missing view. The
            // checks run in field order, so if g2 and v3 were both absent, only g2 would be
            // reported.
            id = R.id.g1;
            Group g1 = ViewBindings.findChildViewById(rootView, id);
            if (g1 == null) {
                break missingId;
            }

            id = R.id.g2;
            Group g2 = ViewBindings.findChildViewById(rootView, id);
            if (g2 == null) {
                break missingId;
            }

            id = R.id.g3;
            Group g3 = ViewBindings.findChildViewById(rootView, id);
            if (g3 == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv3;
            ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.tvAction1;
            TextView tvAction1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAction1 == null) {
                break missingId;
            }

            id = R.id.tvAction2;
            TextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAction2 == null) {
                break missingId;
            }

            id = R.id.tvAction3;
            TextView tvAction3 = ViewBindings.findChildViewById(rootView, id);
            if (tvAction3 == null) {
                break missingId;
            }

            id = R.id.tvName1;
            TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvName1 == null) {
                break missingId;
            }

            id = R.id.tvName2;
            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tvName3;
            TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
            if (tvName3 == null) {
                break missingId;
            }

            id = R.id.tvType1;
            TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
            if (tvType1 == null) {
                break missingId;
            }

            id = R.id.tvType2;
            TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
            if (tvType2 == null) {
                break missingId;
            }

            id = R.id.tvType3;
            TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
            if (tvType3 == null) {
                break missingId;
            }

            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v3;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }

            // Every lookup succeeded by this point. The cast assumes the layout root is a
            // ConstraintLayout and throws ClassCastException if it is not.
            return new RecommendTtPageBinding((ConstraintLayout) rootView, g1, g2, g3, iv1, iv2,
                    iv3, tvAction1, tvAction2, tvAction3, tvName1, tvName2, tvName3, tvType1,
                    tvType2, tvType3, v1, v2, v3);
        }
        // Turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException instead of returning a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
