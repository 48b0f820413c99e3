/*
 * Binds the views of the dlg_game_coupon layout to typed final fields, so callers reach them
 * without repeated id lookups. A caller either uses inflate, which builds the layout and then
 * hands its root to bind, or calls bind on a view already inflated from that layout. bind looks up
 * thirteen child ids in a fixed order and runs the private constructor only after every lookup
 * succeeds, so each public field is non-null for the life of the object. The first absent id stops
 * binding with a NullPointerException that names that id.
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

public final class DlgGameCouponBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to ConstraintLayout, and getRoot returns
   * it.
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

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final View v;

  /**
   * Private, so instances come only from bind, and bind calls this only after all thirteen lookups
   * have returned non-null views.
   */
  private DlgGameCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull View g, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull ImageView ivItem, @NonNull TextView t, @NonNull TextView tvAmount,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponTime, @NonNull TextView tvGameName,
      @NonNull TextView tvGameType, @NonNull TextView tvGet, @NonNull View v) {
    this.rootView = rootView;
    this.bg = bg;
    this.g = g;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivItem = ivItem;
    this.t = t;
    this.tvAmount = tvAmount;
    this.tvCouponName = tvCouponName;
    this.tvCouponTime = tvCouponTime;
    this.tvGameName = tvGameName;
    this.tvGameType = tvGameType;
    this.tvGet = tvGet;
    this.v = v;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater drops the root's layout_ attributes and the tree stays
   * detached, so the caller must place getRoot() in a window or container itself.
   */
  @NonNull
  public static DlgGameCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgGameCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so a non-null parent only supplies
    // layout params and the returned root is the layout's own top view rather than the parent.
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dlg_game_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a view inflated from dlg_game_coupon. A root that is not a ConstraintLayout fails
   * with ClassCastException, but only after all lookups pass.
   */
  @NonNull
  public static DlgGameCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg;
      // findChildViewById searches the descendants of rootView but not rootView itself, and it
      // returns null when rootView is not a ViewGroup, so such a root fails here with the bg id.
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

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tvGameType;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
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

      return new DlgGameCouponBinding((ConstraintLayout) rootView, bg, g, ivClose, ivIcon, ivItem,
          t, tvAmount, tvCouponName, tvCouponTime, tvGameName, tvGameType, tvGet, v);
    }
    // getResourceName turns the int id back into its package:type/entry form for the message. For
    // example, if ivClose and tvGet are both absent, the checks stop at ivClose and only that id
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
