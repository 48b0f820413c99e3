/*
 * Connects the item_new_coupon_game layout, rooted in a FrameLayout, to one object whose final
 * fields hold its button TextView, an AppCompatImageView and six more TextViews. Both inflate
 * methods create the view tree and pass its root to bind, and bind can also be called directly on
 * a root inflated elsewhere. bind finds every required child and then builds the object through
 * the private constructor. Afterwards the object only returns those views and keeps no other
 * state.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class ItemNewCouponGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnGet;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  private ItemNewCouponGameBinding(@NonNull FrameLayout rootView, @NonNull TextView btnGet,
      @NonNull AppCompatImageView icon, @NonNull TextView tv1, @NonNull TextView tvAmount,
      @NonNull TextView tvCoupon, @NonNull TextView tvGenre, @NonNull TextView tvName,
      @NonNull TextView tvOnline) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.icon = icon;
    this.tv1 = tv1;
    this.tvAmount = tvAmount;
    this.tvCoupon = tvCoupon;
    this.tvGenre = tvGenre;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCouponGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the root still gets layout params from parent, then adds
   * it by hand; this keeps the binding built on the new root rather than on parent. Passing true
   * with a null parent fails at addView.
   */
  @NonNull
  public static ItemNewCouponGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_coupon_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCouponGameBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Every break skips the return and lands on the throw, with id still holding the failed
    // lookup: if btnGet and icon are found but tv1 is not, the message names tv1.
    missingId: {
      id = R.id.btnGet;
      TextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      id = R.id.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a FrameLayout.
      return new ItemNewCouponGameBinding((FrameLayout) rootView, btnGet, icon, tv1, tvAmount,
          tvCoupon, tvGenre, tvName, tvOnline);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
