/*
 * Wraps an exchange record row rooted at a ConstraintLayout and exposes two text views as public
 * fields. bind looks up four text views in the order t1, t11, t2, t22. It throws, naming the first
 * one that is absent.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

public final class ItemExchangeRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView valueText;

    /**
     * All four children are required, yet only t11 becomes detailText and t22 becomes valueText,
     * while t1 and t2 are received without being stored.
     */
    private ItemExchangeRecordBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView t1,
            @NonNull TextView t11,
            @NonNull TextView t2,
            @NonNull TextView t22) {
        this.rootView = rootView;
        this.detailText = t11;
        this.valueText = t22;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExchangeRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Example: with t1 and t11 present but t2 missing, control leaves the block with id
            // equal to R.id.t2, so the message names t2.
            id = R.id.t1;
            TextView t1 = ViewBindings.findChildViewById(rootView, R.id.t1);
            if (t1 != null) {
                id = R.id.t11;
                TextView t11 = ViewBindings.findChildViewById(rootView, R.id.t11);
                if (t11 != null) {
                    id = R.id.t2;
                    TextView t2 = ViewBindings.findChildViewById(rootView, R.id.t2);
                    if (t2 != null) {
                        id = R.id.t22;
                        TextView t22 = ViewBindings.findChildViewById(rootView, R.id.t22);
                        if (t22 != null) {
                            // The root cast happens last, so a root of another type fails with
                            // ClassCastException only after all four lookups succeed.
                            return new ItemExchangeRecordBinding((ConstraintLayout) rootView, t1, t11, t2, t22);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
