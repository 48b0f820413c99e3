/*
 * Wraps an already inflated recommend_item_jy_detail card and exposes its picture, four text
 * fields and clRoot. bind looks up iv, tvName, tvDes, tvCount and tvTime in that order and throws
 * naming the first one missing. clRoot is not looked up by id: it is the root view itself, so the
 * binding holds the same LinearLayout twice.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Binds an inflated recommend_item_jy_detail card: a trade good's picture, game, title, price and
 * listing date.
 */
public final class RecommendItemJyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set from the root cast in bind rather than found among the children.
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  private RecommendItemJyDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clRoot,
      @NonNull ImageView iv, @NonNull TextView tvName, @NonNull TextView tvDes,
      @NonNull TextView tvCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.iv = iv;
    this.tvName = tvName;
    this.tvDes = tvDes;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemJyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clRoot, so a listener or padding
      // set through clRoot applies to the whole card.
      return new RecommendItemJyDetailBinding((LinearLayout) rootView, (LinearLayout) rootView, iv,
          tvName, tvDes, tvCount, tvTime);
    }
    // If iv is missing, no later lookup runs and the message ends in id/iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
