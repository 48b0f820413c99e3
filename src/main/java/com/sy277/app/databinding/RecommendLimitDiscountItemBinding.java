/*
 * Binds a limited-discount recommendation item. Given an already inflated root, bind finds an
 * image and three text views by id and wraps them together with the ConstraintLayout root. The
 * lookups stop at the first absent view, and bind then throws a NullPointerException that names
 * that view's resource. getRoot returns the root that was passed to bind.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

public final class RecommendLimitDiscountItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView detail1;

    @NonNull
    public final TextView detail2;

    /**
     * The two detail parameters are both TextView, as are name and detail1. Argument order in bind
     * must match, because a swap would compile and silently bind the wrong text.
     */
    private RecommendLimitDiscountItemBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ImageView image, @NonNull TextView name, @NonNull TextView detail1,
                                              @NonNull TextView detail2) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
        this.detail1 = detail1;
        this.detail2 = detail2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendLimitDiscountItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId:
        {
            // The check order is iv, tvName, tvd1, tvd2. For example, with tvName and tvd2 both
            // missing, the message names tvName.
            id = R.id.iv;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The ids tvd1 and tvd2 fill the fields detail1 and detail2. The field names differ
            // from the ids, so search by id when changing the layout.
            id = R.id.tvd1;
            TextView detail1 = ViewBindings.findChildViewById(rootView, id);
            if (detail1 == null) {
                break missingId;
            }

            id = R.id.tvd2;
            TextView detail2 = ViewBindings.findChildViewById(rootView, id);
            if (detail2 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new RecommendLimitDiscountItemBinding((ConstraintLayout) rootView, image, name,
                    detail1, detail2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
