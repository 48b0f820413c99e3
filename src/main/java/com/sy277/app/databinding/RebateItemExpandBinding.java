/*
 * Wraps an already inflated rebate_item_expand view and exposes its two text views as fields. Only
 * bind creates instances. It looks up each child in order, and the root must be a LinearLayout or
 * the cast in the final step fails.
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
 * Binds an inflated rebate_item_expand row (the holder inflates it).
 */
public final class RebateItemExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvWrap;

  private RebateItemExpandBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExpand, @NonNull TextView tvWrap) {
    this.rootView = rootView;
    this.tvExpand = tvExpand;
    this.tvWrap = tvWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RebateItemExpandBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvWrap;
      TextView tvWrap = ViewBindings.findChildViewById(rootView, id);
      if (tvWrap == null) {
        break missingId;
      }

      return new RebateItemExpandBinding((LinearLayout) rootView, tvExpand, tvWrap);
    }
    // For example, if tvExpand is found but tvWrap is not, id is R.id.tvWrap and the exception
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
