/*
 * Connects the item_new_user_coupon layout, rooted in a ConstraintLayout, to an object holding one
 * ImageView and five TextViews. Both inflate methods end in bind, which looks up all six children
 * and builds the object only when every one is present; otherwise it throws and no object exists.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class ItemNewUserCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvTongYong;

  @NonNull
  public final TextView tvUseInfo;

  private ItemNewUserCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvIntegral, @NonNull TextView tvPrice, @NonNull TextView tvPrice1,
      @NonNull TextView tvTongYong, @NonNull TextView tvUseInfo) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvIntegral = tvIntegral;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvTongYong = tvTongYong;
    this.tvUseInfo = tvUseInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root gets no layout params from a container until one is added.
   */
  @NonNull
  public static ItemNewUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps attach false during inflation so the root gets parent's layout params while the inflated
   * root, not parent, goes to bind. The attach happens afterwards through addView, which needs a
   * non-null parent.
   */
  @NonNull
  public static ItemNewUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_user_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewUserCouponBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Breaking out skips the return; with iv, tvIntegral and tvPrice present but tvPrice1 absent,
    // id is left at R.id.tvPrice1 and the exception names it.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvTongYong;
      TextView tvTongYong = ViewBindings.findChildViewById(rootView, id);
      if (tvTongYong == null) {
        break missingId;
      }

      id = R.id.tvUseInfo;
      TextView tvUseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUseInfo == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed; the cast requires a ConstraintLayout root.
      return new ItemNewUserCouponBinding((ConstraintLayout) rootView, iv, tvIntegral, tvPrice,
          tvPrice1, tvTongYong, tvUseInfo);
    }
    // The message carries the id's full package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
