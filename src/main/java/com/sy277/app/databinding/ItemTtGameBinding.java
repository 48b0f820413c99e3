/*
 * Binds an inflated item layout with a ConstraintLayout root to typed final fields for an image,
 * three text views and one plain view. The static bind looks up all five children by id in a fixed
 * order and calls the private constructor only when every lookup succeeds. A missing child aborts
 * bind with an exception that names that child's id.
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

public final class ItemTtGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView gameIcon;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView gameNameText;

    @NonNull
    public final TextView genreText;

    /**
     * Holds the child found under R.id.v; the constructor receives it through its separator
     * parameter.
     */
    @NonNull
    public final View itemLayout;

    /**
     * Parameter names differ from the field names: icon fills gameIcon, nameText fills
     * gameNameText and typeText fills genreText.
     */
    private ItemTtGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView actionText, @NonNull TextView nameText, @NonNull TextView typeText,
            @NonNull View separator) {
        this.rootView = rootView;
        this.gameIcon = icon;
        this.actionText = actionText;
        this.gameNameText = nameText;
        this.genreText = typeText;
        this.itemLayout = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTtGameBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Each step sets id before searching, so after a break id still names the child that was
        // not found; for example, a missing tvName leaves id at R.id.tvName.
        missingId: {
            id = R.id.iv;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tvAction;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.v;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
            return new ItemTtGameBinding((ConstraintLayout) rootView, icon, actionText, nameText,
                    typeText, separator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
