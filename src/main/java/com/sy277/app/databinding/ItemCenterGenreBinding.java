/*
 * Wraps a list item rooted at a LinearLayout and exposes the root a second time as container,
 * along with a text label and a separator view. bind requires both children and throws, naming the
 * first one that is missing.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

public final class ItemCenterGenreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView label;

    @NonNull
    public final View separator;

    private ItemCenterGenreBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout linearLayout,
            @NonNull TextView tv,
            @NonNull View v) {
        this.rootView = rootView;
        this.container = linearLayout;
        this.label = tv;
        this.separator = v;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCenterGenreBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type fails at once with
        // ClassCastException, and container ends up as the same object as rootView.
        LinearLayout linearLayout = (LinearLayout) rootView;
        int id;
        missingId:
        {
            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
            if (tv != null) {
                // This is reached only when tv was found; if v is then missing, id keeps R.id.v
                // for the error message.
                id = R.id.v;
                View v = ViewBindings.findChildViewById(rootView, R.id.v);
                if (v != null) {
                    return new ItemCenterGenreBinding((LinearLayout) rootView, linearLayout, tv, v);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
