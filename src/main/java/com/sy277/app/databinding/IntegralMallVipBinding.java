/*
 * Binds integral_mall_vip, whose LinearLayout root holds an image container, two coupon frames, a
 * game icon, a goods image and two text views. inflate builds the tree and calls bind, which
 * resolves seven children in order and reuses the root itself as llRootview. Because rootView and
 * llRootview refer to the same LinearLayout, changes made through either one affect the same view.
 * A missing id aborts bind with an exception, so a partly filled binding is never returned.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class IntegralMallVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainerImage;

  @NonNull
  public final FrameLayout flCouponCommon;

  @NonNull
  public final FrameLayout flCouponTargetGame;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivGoodImage;

  /**
   * The same object as rootView; bind stores the root twice, once as the private root and once
   * under this public name.
   */
  @NonNull
  public final LinearLayout llRootview;

  @NonNull
  public final TextView tvGoodIntegral;

  @NonNull
  public final TextView tvGoodTitle;

  /**
   * Parameter order must match the argument order in bind; the three FrameLayouts and two
   * ImageViews share types, so swapping two would still compile but wire the wrong views.
   */
  private IntegralMallVipBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainerImage, @NonNull FrameLayout flCouponCommon,
      @NonNull FrameLayout flCouponTargetGame, @NonNull ImageView ivGameIcon,
      @NonNull ImageView ivGoodImage, @NonNull LinearLayout llRootview,
      @NonNull TextView tvGoodIntegral, @NonNull TextView tvGoodTitle) {
    this.rootView = rootView;
    this.flContainerImage = flContainerImage;
    this.flCouponCommon = flCouponCommon;
    this.flCouponTargetGame = flCouponTargetGame;
    this.ivGameIcon = ivGameIcon;
    this.ivGoodImage = ivGoodImage;
    this.llRootview = llRootview;
    this.tvGoodIntegral = tvGoodIntegral;
    this.tvGoodTitle = tvGoodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralMallVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralMallVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root's layout_width and layout_height become LayoutParams
    // of the parent's type even though the view is not attached yet.
    View root = inflater.inflate(R.layout.integral_mall_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralMallVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fl_container_image;
      FrameLayout flContainerImage = ViewBindings.findChildViewById(rootView, id);
      if (flContainerImage == null) {
        break missingId;
      }

      id = R.id.fl_coupon_common;
      FrameLayout flCouponCommon = ViewBindings.findChildViewById(rootView, id);
      if (flCouponCommon == null) {
        break missingId;
      }

      id = R.id.fl_coupon_target_game;
      FrameLayout flCouponTargetGame = ViewBindings.findChildViewById(rootView, id);
      if (flCouponTargetGame == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_good_image;
      ImageView ivGoodImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodImage == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, because findChildViewById only searches
      // below the root and would not find the root's own id. No id is assigned here, so a later
      // failure still reports a real missing child.
      LinearLayout llRootview = (LinearLayout) rootView;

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

      // Reached only after all seven child lookups succeeded; the first argument and llRootview
      // are the same view.
      return new IntegralMallVipBinding((LinearLayout) rootView, flContainerImage, flCouponCommon,
          flCouponTargetGame, ivGameIcon, ivGoodImage, llRootview, tvGoodIntegral, tvGoodTitle);
    }
    // id comes from whichever lookup just failed, so the message names that entry by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
