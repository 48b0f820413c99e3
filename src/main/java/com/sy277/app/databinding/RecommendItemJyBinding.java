/*
 * Wraps an already inflated recommend_item_jy row, holding its more TextView and a RecyclerView
 * under a LinearLayout root. bind finds tvMore then rlv and throws naming the first one missing;
 * no inflate method is provided, so callers inflate the layout themselves.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Binds an inflated recommend_item_jy row: the trade block's more link and its strip of goods.
 */
public final class RecommendItemJyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final RecyclerView rlv;

  private RecommendItemJyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMore,
      @NonNull RecyclerView rlv) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.rlv = rlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemJyBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the root's children and their descendants, not the
    // root itself, so both views must sit below the root.
    missingId: {
      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      return new RecommendItemJyBinding((LinearLayout) rootView, tvMore, rlv);
    }
    // With tvMore found and rlv missing, the message ends in id/rlv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
