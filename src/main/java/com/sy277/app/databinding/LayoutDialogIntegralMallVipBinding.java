/*
 * Binds the layout_dialog_integral_mall_vip layout to eleven typed fields under a LinearLayout
 * root. Callers get an instance from inflate, which delegates to bind, or from bind on an existing
 * view. Each child is looked up in field order, and the first absent one aborts with a
 * NullPointerException. The layout's ids are written in snake_case, for example btn_cancel, while
 * the fields are camelCase. Error messages therefore show the id spelling, not the field name.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class LayoutDialogIntegralMallVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * This is a container, not a leaf view. Its type must match the FrameLayout in the layout, or
   * the assignment in bind fails.
   */
  @NonNull
  public final FrameLayout flCoupon;

  @NonNull
  public final ImageView ivGoodImage;

  /**
   * This is typed LinearLayout, so the view under ll_not_enough_points must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llNotEnoughPoints;

  @NonNull
  public final TextView tvCouponInventory;

  @NonNull
  public final TextView tvCouponPeriod;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvGoodIntegral;

  @NonNull
  public final TextView tvGoodTitle;

  @NonNull
  public final TextView tvTips2;

  /**
   * The constructor is private. Instances exist only after bind has checked every argument for
   * null.
   */
  private LayoutDialogIntegralMallVipBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull FrameLayout flCoupon,
      @NonNull ImageView ivGoodImage, @NonNull LinearLayout llNotEnoughPoints,
      @NonNull TextView tvCouponInventory, @NonNull TextView tvCouponPeriod,
      @NonNull TextView tvCouponTime, @NonNull TextView tvGoodIntegral,
      @NonNull TextView tvGoodTitle, @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.flCoupon = flCoupon;
    this.ivGoodImage = ivGoodImage;
    this.llNotEnoughPoints = llNotEnoughPoints;
    this.tvCouponInventory = tvCouponInventory;
    this.tvCouponPeriod = tvCouponPeriod;
    this.tvCouponTime = tvCouponTime;
    this.tvGoodIntegral = tvGoodIntegral;
    this.tvGoodTitle = tvGoodTitle;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogIntegralMallVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogIntegralMallVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sizes the root through its layout parameters. Passing true
    // instead would make the inflater return parent, not the dialog's root.
    View root = inflater.inflate(R.layout.layout_dialog_integral_mall_vip, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogIntegralMallVipBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // The first null lookup jumps past the return to the throw below, with id naming that view.
    missingId: {
      // The id and the field are spelled differently, so renaming one needs the matching change on
      // this line.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.fl_coupon;
      FrameLayout flCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flCoupon == null) {
        break missingId;
      }

      id = R.id.iv_good_image;
      ImageView ivGoodImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodImage == null) {
        break missingId;
      }

      id = R.id.ll_not_enough_points;
      LinearLayout llNotEnoughPoints = ViewBindings.findChildViewById(rootView, id);
      if (llNotEnoughPoints == null) {
        break missingId;
      }

      id = R.id.tv_coupon_inventory;
      TextView tvCouponInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponInventory == null) {
        break missingId;
      }

      id = R.id.tv_coupon_period;
      TextView tvCouponPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPeriod == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_good_integral;
      TextView tvGoodIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodIntegral == null) {
        break missingId;
      }

      id = R.id.tv_good_title;
      TextView tvGoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodTitle == null) {
        break missingId;
      }

      // The id tv_tips_2 feeds the field tvTips2. Keep this pairing in step with the layout.
      id = R.id.tv_tips_2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root element is not a LinearLayout.
      return new LayoutDialogIntegralMallVipBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          flCoupon, ivGoodImage, llNotEnoughPoints, tvCouponInventory, tvCouponPeriod, tvCouponTime,
          tvGoodIntegral, tvGoodTitle, tvTips2);
    }
    // The resource name is package:id/snake_case, for example the btn_cancel form, so it matches
    // the layout, not the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
