/*
 * Binds an already inflated row whose root is a ConstraintLayout, exposing its image and text
 * views. bind checks three children in order: image, table row, then text. The first missing one
 * ends the bind with an exception naming it.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

public final class DlgItemPaytypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  /**
   * The table row is passed in but not stored, so callers cannot reach it through this binding.
   */
  private DlgItemPaytypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TableRow tr, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgItemPaytypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Checked only after iv is found. A layout with neither iv nor tr reports iv, since that
      // lookup runs first.
      id = R.id.tr;
      TableRow tr = ViewBindings.findChildViewById(rootView, id);
      if (tr == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new DlgItemPaytypeBinding((ConstraintLayout) rootView, iv, tr, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
