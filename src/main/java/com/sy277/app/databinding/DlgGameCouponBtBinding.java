/*
 * Binds the views of the dlg_game_coupon_bt layout to typed final fields, looking up sixteen child
 * ids in one fixed order. Compared with the dlg_game_coupon binding in this package, it also
 * requires tag1, tag2, tag3 and tvCoupon, and it has no tvGameName-type field called tvGameType.
 * inflate creates the tree and passes its root to bind. bind builds the object only once every id
 * has resolved, so every public field is non-null from then on. A missing id raises a
 * NullPointerException that names the first one missing in lookup order.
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

public final class DlgGameCouponBtBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout, and it is returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final View g;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView t;

  /**
   * tag1, tag2 and tag3 are three separate required TextViews. A layout that leaves out any one of
   * them fails in bind, even if the caller never uses it.
   */
  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final View v;

  /**
   * Private and reached only from bind, after all sixteen lookups are non-null. Its parameter
   * order must match the argument order in bind's constructor call, because most parameters share
   * the TextView type and a swap would still compile.
   */
  private DlgGameCouponBtBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull View g, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull ImageView ivItem, @NonNull TextView t, @NonNull TextView tag1,
      @NonNull TextView tag2, @NonNull TextView tag3, @NonNull TextView tvAmount,
      @NonNull TextView tvCoupon, @NonNull TextView tvCouponName, @NonNull TextView tvCouponTime,
      @NonNull TextView tvGameName, @NonNull TextView tvGet, @NonNull View v) {
    this.rootView = rootView;
    this.bg = bg;
    this.g = g;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivItem = ivItem;
    this.t = t;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tvAmount = tvAmount;
    this.tvCoupon = tvCoupon;
    this.tvCouponName = tvCouponName;
    this.tvCouponTime = tvCouponTime;
    this.tvGameName = tvGameName;
    this.tvGet = tvGet;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgGameCouponBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgGameCouponBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand, so the returned root is the
    // layout's top view and not the parent. If attachToParent is true, a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.dlg_game_coupon_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The rootView must come from dlg_game_coupon_bt and be a ConstraintLayout. The cast near the
   * end throws ClassCastException otherwise, but only after every lookup has passed.
   */
  @NonNull
  public static DlgGameCouponBtBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg;
      // findChildViewById looks only below rootView, not at rootView itself, and yields null for a
      // view that is not a ViewGroup, so such a root is reported as missing bg.
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.tag1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag3;
      TextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvCouponTime;
      TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The argument order here must follow the constructor's parameter order. For example,
      // swapping tag1 and tag2 would compile and bind silently to the wrong views.
      return new DlgGameCouponBtBinding((ConstraintLayout) rootView, bg, g, ivClose, ivIcon, ivItem,
          t, tag1, tag2, tag3, tvAmount, tvCoupon, tvCouponName, tvCouponTime, tvGameName, tvGet,
          v);
    }
    // Builds the message from the id's resource name, which is the id left by the failed check. If
    // both tag3 and tvGet are absent, tag3 is checked first and is the only id named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
