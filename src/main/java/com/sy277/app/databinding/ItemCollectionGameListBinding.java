/*
 * Holds a CardView as the root of this item binding and returns it from getRoot, typed as
 * CardView.
 */
package com.sy277.app.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemCollectionGameListBinding implements ViewBinding {
    @NonNull
    private CardView rootView;

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
