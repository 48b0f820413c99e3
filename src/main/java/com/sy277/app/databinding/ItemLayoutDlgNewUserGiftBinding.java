/*
 * Binds a ConstraintLayout-rooted new-user gift item. bind checks nine children by ID in a fixed
 * order and stops at the first one that is absent. All nine must exist, including the two
 * guidelines, ivBg, tvNewUser and tvRMB, or bind throws. Callers reach only the root and four
 * TextViews through fields: coupon condition, description, game name and number.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

public final class ItemLayoutDlgNewUserGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCouponCondition;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvNum;

  /**
   * Receives every child bind located, but assigns fields only for the root and the four public
   * TextViews.
   */
  private ItemLayoutDlgNewUserGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gl1, @NonNull Guideline gl3, @NonNull ImageView ivBg,
      @NonNull TextView tvCouponCondition, @NonNull TextView tvDescription,
      @NonNull TextView tvGameName, @NonNull TextView tvNewUser, @NonNull TextView tvNum,
      @NonNull TextView tvRMB) {
    this.rootView = rootView;
    this.tvCouponCondition = tvCouponCondition;
    this.tvDescription = tvDescription;
    this.tvGameName = tvGameName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutDlgNewUserGiftBinding bind(@NonNull View view) {
    int id;
    // id is updated before each lookup so that, after a break, it identifies the missing child. If
    // gl1 and gl3 exist but ivBg does not, the message names ivBg's resource.
    missingId: {
      // The guidelines are fetched by the same generic lookup, so a view of another class under
      // these IDs fails with ClassCastException, not the missing-view exception.
      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(view, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl3;
      Guideline gl3 = ViewBindings.findChildViewById(view, id);
      if (gl3 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(view, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvCouponCondition;
      TextView tvCouponCondition = ViewBindings.findChildViewById(view, id);
      if (tvCouponCondition == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(view, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(view, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvNewUser;
      TextView tvNewUser = ViewBindings.findChildViewById(view, id);
      if (tvNewUser == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(view, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvRMB;
      TextView tvRMB = ViewBindings.findChildViewById(view, id);
      if (tvRMB == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout.
      return new ItemLayoutDlgNewUserGiftBinding((ConstraintLayout) view, gl1, gl3, ivBg,
          tvCouponCondition, tvDescription, tvGameName, tvNewUser, tvNum, tvRMB);
    }
    // Runs only after a break, with id still set to the lookup that returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
