/*
 * Wraps an already inflated recommend_item_bottom view and exposes its one TextView as btn. bind
 * builds the holder only when that child exists under a LinearLayout root.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Binds an inflated recommend_item_bottom row: the feed's closing button.
 */
public final class RecommendItemBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView; this class attaches no listener to it.
   */
  @NonNull
  public final TextView btn;

  private RecommendItemBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup result is null when no view under the root has this id, which leads to the
      // exception after the block.
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      return new RecommendItemBottomBinding((LinearLayout) rootView, btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
