/*
 * Wraps a picture item rooted at a FrameLayout and exposes its single image view. bind requires
 * the child with id iv and otherwise throws.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

public final class ItemDetailPicBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    private ItemDetailPicBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView iv) {
        this.rootView = rootView;
        this.imageView = iv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailPicBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before the lookup so that, when iv is absent, the error below names
            // R.id.iv through its resource name.
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
            if (iv != null) {
                // A root that is not a FrameLayout fails here with ClassCastException, after the
                // child has been found.
                return new ItemDetailPicBinding((FrameLayout) rootView, iv);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
