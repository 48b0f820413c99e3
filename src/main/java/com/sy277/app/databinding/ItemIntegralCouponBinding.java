/*
 * Binds the item_integral_coupon layout to final fields. The layout is a ConstraintLayout holding
 * a Button, four ImageViews, seven TextViews, an AppCompatTextView and a plain View. Callers get
 * an instance from inflate or bind. bind checks all fourteen children in a fixed order and builds
 * the object only when all exist, so no public field is null. getRoot returns the same
 * ConstraintLayout that bind cast and passed to the constructor.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class ItemIntegralCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCouponGet;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCouponCenterBg;

  @NonNull
  public final ImageView ivCouponLeftBg;

  @NonNull
  public final ImageView ivCouponRightBg;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCouponCny;

  @NonNull
  public final TextView tvCouponCondition;

  @NonNull
  public final TextView tvCouponInfo;

  @NonNull
  public final TextView tvCouponLimit;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponTitle;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vCoupon;

  private ItemIntegralCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCouponGet, @NonNull ImageView iv, @NonNull ImageView ivCouponCenterBg,
      @NonNull ImageView ivCouponLeftBg, @NonNull ImageView ivCouponRightBg, @NonNull TextView tv,
      @NonNull TextView tv1, @NonNull TextView tvCouponCny, @NonNull TextView tvCouponCondition,
      @NonNull TextView tvCouponInfo, @NonNull TextView tvCouponLimit,
      @NonNull AppCompatTextView tvCouponPrice, @NonNull TextView tvCouponTitle,
      @NonNull View vCoupon) {
    this.rootView = rootView;
    this.btnCouponGet = btnCouponGet;
    this.iv = iv;
    this.ivCouponCenterBg = ivCouponCenterBg;
    this.ivCouponLeftBg = ivCouponLeftBg;
    this.ivCouponRightBg = ivCouponRightBg;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvCouponCny = tvCouponCny;
    this.tvCouponCondition = tvCouponCondition;
    this.tvCouponInfo = tvCouponInfo;
    this.tvCouponLimit = tvCouponLimit;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponTitle = tvCouponTitle;
    this.vCoupon = vCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root keeps its own layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root for bind to cast; a parent, if given,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.item_integral_coupon, parent, false);
    // Attaching is done by hand, and it needs a non-null parent because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break reports the first absent view.
    // If tvCouponLimit is missing, the ten earlier lookups succeed, id ends as R.id.tvCouponLimit,
    // the message carries that view's name, and later views such as tvCouponPrice are never
    // searched.
    missingId: {
      id = R.id.btnCouponGet;
      Button btnCouponGet = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponGet == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivCouponCenterBg;
      ImageView ivCouponCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponCenterBg == null) {
        break missingId;
      }

      id = R.id.ivCouponLeftBg;
      ImageView ivCouponLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponLeftBg == null) {
        break missingId;
      }

      id = R.id.ivCouponRightBg;
      ImageView ivCouponRightBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponRightBg == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvCouponCny;
      TextView tvCouponCny = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCny == null) {
        break missingId;
      }

      id = R.id.tvCouponCondition;
      TextView tvCouponCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCondition == null) {
        break missingId;
      }

      id = R.id.tvCouponInfo;
      TextView tvCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponInfo == null) {
        break missingId;
      }

      id = R.id.tvCouponLimit;
      TextView tvCouponLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLimit == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      // The generic lookup result is assigned to AppCompatTextView. If the layout holds a plain
      // TextView under this id, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      AppCompatTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.vCoupon;
      View vCoupon = ViewBindings.findChildViewById(rootView, id);
      if (vCoupon == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after all fourteen lookups, so a root of another
      // type is reported as a ClassCastException only once every child was found.
      return new ItemIntegralCouponBinding((ConstraintLayout) rootView, btnCouponGet, iv,
          ivCouponCenterBg, ivCouponLeftBg, ivCouponRightBg, tv, tv1, tvCouponCny,
          tvCouponCondition, tvCouponInfo, tvCouponLimit, tvCouponPrice, tvCouponTitle, vCoupon);
    }
    // getResourceName maps the stored id to its resource name, giving a readable message instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
