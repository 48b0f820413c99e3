/*
 * Binds the app_pop_dialog layout. inflate builds the view tree, and bind looks up an image and
 * two close images by id and wraps them with the RelativeLayout root. bind fails fast with a
 * NullPointerException naming the first id it cannot find, so a returned binding never holds a
 * null view.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

public final class AppPopDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView closeImage1;

  @NonNull
  public final ImageView closeImage2;

  private AppPopDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView closeImage1, @NonNull ImageView closeImage2) {
    this.rootView = rootView;
    this.image = image;
    this.closeImage1 = closeImage1;
    this.closeImage2 = closeImage2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back unattached, and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the root by hand, so bind always receives the
    // layout's own root rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.app_pop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPopDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivClose1;
      ImageView closeImage1 = ViewBindings.findChildViewById(rootView, id);
      if (closeImage1 == null) {
        break missingId;
      }

      id = R.id.ivClose2;
      ImageView closeImage2 = ViewBindings.findChildViewById(rootView, id);
      if (closeImage2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AppPopDialogBinding((RelativeLayout) rootView, image, closeImage1, closeImage2);
    }
    // Turns the id left by the break into its resource name; for example, if iv is found but
    // ivClose1 is not, the message names ivClose1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
