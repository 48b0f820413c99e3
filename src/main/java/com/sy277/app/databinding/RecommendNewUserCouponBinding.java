/*
 * Wraps an already inflated new user coupon row, holding two TextViews and a RecyclerView under a
 * LinearLayout root. bind is the only factory; it looks up tv4, rlv and tv3 in that order, so tv4
 * is checked before tv3, and throws naming the first one missing.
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
 * Binds an inflated recommend_new_user_coupon row: how many have claimed, the new-user coupons and
 * the register button.
 */
public final class RecommendNewUserCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final TextView tv3;

  private RecommendNewUserCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tv4,
      @NonNull RecyclerView rlv, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.tv4 = tv4;
    this.rlv = rlv;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendNewUserCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set just before its lookup; with tv4 present and rlv missing, the message ends in
    // id/rlv and tv3 is not searched.
    missingId: {
      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new RecommendNewUserCouponBinding((LinearLayout) rootView, tv4, rlv, tv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
