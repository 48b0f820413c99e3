/*
 * Wraps a header layout rooted at a ConstraintLayout and exposes the root and its back button. The
 * static bind looks up three required children by id and builds the binding from them. If any
 * child is absent, bind throws and names the first missing id.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    private HeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton iBtnBack,
            @NonNull ImageButton iBtnRight,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.backButton = iBtnBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so when a check fails and control drops out of this
        // block, id names the missing view.
        missingId:
        {
            id = R.id.iBtnBack;
            ImageButton iBtnBack = ViewBindings.findChildViewById(rootView, R.id.iBtnBack);
            if (iBtnBack != null) {
                id = R.id.iBtnRight;
                ImageButton iBtnRight = ViewBindings.findChildViewById(rootView, R.id.iBtnRight);
                if (iBtnRight != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                    if (tvTitle != null) {
                        // The root is cast only after all three children are found, so a root that
                        // is not a ConstraintLayout fails here with ClassCastException.
                        return new HeaderBinding((ConstraintLayout) rootView, iBtnBack, iBtnRight, tvTitle);
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its package:type/entry name, so a missing
        // right button yields a name ending in id/iBtnRight.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
