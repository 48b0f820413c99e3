/*
 * Creates or wraps one page of the new game card and exposes its fifteen child views: three
 * LinearLayout containers, three ImageViews and nine TextViews. Both inflate overloads end in
 * bind, which walks the ids from coupon1 to iv2 in one fixed order and throws on the first one
 * absent, so a page missing several views reports only the earliest. The views with suffixes 1 and
 * 2 form five pairs (coupon, amount, condition, status, iv), and the binding itself sets no text
 * or images.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Binding for one page of the new-game card: the game, its online time and two coupons.
 */
public final class RecommendItemNewGameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container views are typed as LinearLayout, so the layout must declare coupon1, coupon2 and
   * gameInfo as that type or the generic lookup's result fails the assignment with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout coupon1;

  @NonNull
  public final LinearLayout coupon2;

  @NonNull
  public final LinearLayout gameInfo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvCondition1;

  @NonNull
  public final TextView tvCondition2;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  /**
   * Parameter order must match the call at the end of bind, which passes all sixteen references by
   * position; many share the TextView type, so a swap would still compile.
   */
  private RecommendItemNewGameItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout coupon1, @NonNull LinearLayout coupon2, @NonNull LinearLayout gameInfo, @NonNull ImageView ivIcon, @NonNull TextView tvAmount1, @NonNull TextView tvAmount2, @NonNull TextView tvCondition1, @NonNull TextView tvCondition2, @NonNull TextView tvGenre, @NonNull TextView tvName, @NonNull TextView tvStatus1, @NonNull TextView tvStatus2, @NonNull TextView tvTime, @NonNull ImageView iv1, @NonNull ImageView iv2) {
    this.rootView = rootView;
    this.coupon1 = coupon1;
    this.coupon2 = coupon2;
    this.gameInfo = gameInfo;
    this.ivIcon = ivIcon;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvCondition1 = tvCondition1;
    this.tvCondition2 = tvCondition2;
    this.tvGenre = tvGenre;
    this.tvName = tvName;
    this.tvStatus1 = tvStatus1;
    this.tvStatus2 = tvStatus2;
    this.tvTime = tvTime;
    this.iv1 = iv1;
    this.iv2 = iv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemNewGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a page with no parent; the caller adds its root to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemNewGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout_ attributes on the root resolve to params for that
    // parent; attach stays false so adding is controlled by the flag below.
    View root = inflater.inflate(R.layout.recommend_item_new_game_item, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child by its id; the first one missing fails the bind.
   */
  @NonNull
  public static RecommendItemNewGameItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fifteen lookups reassigns id first; if coupon1 through tvName are found and
    // tvStatus1 is absent, the break leaves id as R.id.tvStatus1 and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.coupon1;
      LinearLayout coupon1 = ViewBindings.findChildViewById(rootView, id);
      if (coupon1 == null) {
        break missingId;
      }

      id = R.id.coupon2;
      LinearLayout coupon2 = ViewBindings.findChildViewById(rootView, id);
      if (coupon2 == null) {
        break missingId;
      }

      id = R.id.gameInfo;
      LinearLayout gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAmount1;
      TextView tvAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount1 == null) {
        break missingId;
      }

      id = R.id.tvAmount2;
      TextView tvAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tvCondition1;
      TextView tvCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition1 == null) {
        break missingId;
      }

      id = R.id.tvCondition2;
      TextView tvCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition2 == null) {
        break missingId;
      }

      id = R.id.tvGenre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus1;
      TextView tvStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tvStatus2;
      TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // iv1 and iv2 come last, so they are reported only when every earlier id was found.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      // Only the root is cast here; the fifteen children were already typed by the generic lookup.
      return new RecommendItemNewGameItemBinding((LinearLayout) rootView, coupon1, coupon2, gameInfo, ivIcon, tvAmount1, tvAmount2, tvCondition1, tvCondition2, tvGenre, tvName, tvStatus1, tvStatus2, tvTime, iv1, iv2);
    }
    // getResourceName gives a package:id/name string, so the tvStatus1 case above ends the message
    // in id/tvStatus1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
