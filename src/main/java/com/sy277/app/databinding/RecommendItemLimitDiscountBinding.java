/*
 * Creates or wraps the limited discount card and exposes its CountdownView, a RecyclerView and
 * four TextViews under a LinearLayout root. inflate builds the layout, optionally adds it to a
 * parent, and hands the root to bind; bind resolves the six children in a fixed order and throws
 * on the first missing one. The returned binding only holds references: it does not start the
 * countdown or set an adapter.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;
import cn.iwgang.countdownview.CountdownView;

/**
 * Binding for the limited-discount card: title, more, countdown and the games.
 */
public final class RecommendItemLimitDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTime;

  private RecommendItemLimitDiscountBinding(@NonNull LinearLayout rootView, @NonNull CountdownView countdownView, @NonNull RecyclerView recyclerView, @NonNull TextView tvMore, @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemLimitDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a root without parent-based layout params; the caller adds
    // it to a view tree later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemLimitDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets layout_ attributes on the root resolve
    // against the parent's type; the add happens next only if asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.recommend_item_limit_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child by its id; the first one missing fails the bind.
   */
  @NonNull
  public static RecommendItemLimitDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is countdownView, recyclerView, tvMore, tvTitle, tvTitle2, tvTime; with the first
      // four present and tvTitle2 absent, id is R.id.tvTitle2 at the break and tvTime is never
      // searched.
      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root is
      // another type.
      return new RecommendItemLimitDiscountBinding((LinearLayout) rootView, countdownView, recyclerView, tvMore, tvTitle, tvTitle2, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
