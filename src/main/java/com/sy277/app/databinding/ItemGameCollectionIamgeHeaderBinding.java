/*
 * Wraps a RelativeLayout header and its two required children, a back ImageButton and an
 * ImageView, which are found by id. The static bind method searches under the given root for each
 * child. Only when both are found does it build the binding through the private constructor;
 * otherwise it throws with the resource name of the missing id. getRoot returns the same
 * RelativeLayout that was passed to bind.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

public final class ItemGameCollectionIamgeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView imageView;

  private ItemGameCollectionIamgeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCollectionIamgeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // The back button is checked before the image, so when both are absent the exception names
      // iBtnBack.
      id = R.id.iBtnBack;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; any other view type
      // fails here with a ClassCastException.
      return new ItemGameCollectionIamgeHeaderBinding((RelativeLayout) rootView, backButton,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
