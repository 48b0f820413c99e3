/*
 * Connects the item_new_game_coupon_free layout, rooted in a LinearLayout, to an object holding
 * fourteen child views: two ConstraintLayouts, two Guidelines, two ImageViews and eight TextViews.
 * They form two parallel sets whose field names end in 1 and 2. The inflate methods build the tree
 * and hand the root to bind, and bind can also take a root inflated by other code. bind calls the
 * private constructor only when every child is found, so a built object never has a missing field,
 * and the final fields are fixed at that moment.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class ItemNewGameCouponFreeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView tvGet1;

  @NonNull
  public final TextView tvGet2;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvRMB1;

  @NonNull
  public final TextView tvRMB2;

  private ItemNewGameCouponFreeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull Guideline gl1,
      @NonNull Guideline gl2, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull TextView tvGet1, @NonNull TextView tvGet2, @NonNull TextView tvInfo1,
      @NonNull TextView tvInfo2, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
      @NonNull TextView tvRMB1, @NonNull TextView tvRMB2) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.tvGet1 = tvGet1;
    this.tvGet2 = tvGet2;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvRMB1 = tvRMB1;
    this.tvRMB2 = tvRMB2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root carries no parent layout
   * params until a container gives it some.
   */
  @NonNull
  public static ItemNewGameCouponFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewGameCouponFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up parent's layout params. The
    // separate addView then attaches only when asked, and bind receives the inflated root either
    // way.
    View root = inflater.inflate(R.layout.item_new_game_coupon_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewGameCouponFreeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in the order of the constructor's parameters, which here is alphabetical by
    // field name, and only the first missing one is reported: if both cl2 and iv1 are absent, the
    // exception names cl2.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.gl1;
      // Guideline is a View subclass, so the same child lookup finds it like any other view.
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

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

      id = R.id.tvGet1;
      TextView tvGet1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGet1 == null) {
        break missingId;
      }

      id = R.id.tvGet2;
      TextView tvGet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGet2 == null) {
        break missingId;
      }

      id = R.id.tvInfo1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tvInfo2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvRMB1;
      TextView tvRMB1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRMB1 == null) {
        break missingId;
      }

      id = R.id.tvRMB2;
      TextView tvRMB2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRMB2 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemNewGameCouponFreeBinding((LinearLayout) rootView, cl1, cl2, gl1, gl2, iv1, iv2,
          tvGet1, tvGet2, tvInfo1, tvInfo2, tvPrice1, tvPrice2, tvRMB1, tvRMB2);
    }
    // id now holds the first id that was not found, and getResourceName expands it to its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
