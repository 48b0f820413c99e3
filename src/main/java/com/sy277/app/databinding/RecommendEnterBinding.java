/*
 * Binds a LinearLayout root with three rounded frame children looked up by id in order; bind
 * throws naming the first one absent, and the binding exposes flCoupon and flServer alongside
 * getRoot.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class RecommendEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundFrameLayout flCoupon;

  @NonNull
  public final QMUIRoundFrameLayout flServer;

  /**
   * flDeal must exist for bind to succeed, though the instance keeps only flCoupon and flServer as
   * fields.
   */
  private RecommendEnterBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundFrameLayout flCoupon, @NonNull QMUIRoundFrameLayout flDeal,
      @NonNull QMUIRoundFrameLayout flServer) {
    this.rootView = rootView;
    this.flCoupon = flCoupon;
    this.flServer = flServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendEnterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flCoupon;
      QMUIRoundFrameLayout flCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flCoupon == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if flCoupon and flDeal are both missing, the
      // exception names flCoupon because the block exits at the first failure.
      id = R.id.flDeal;
      QMUIRoundFrameLayout flDeal = ViewBindings.findChildViewById(rootView, id);
      if (flDeal == null) {
        break missingId;
      }

      id = R.id.flServer;
      QMUIRoundFrameLayout flServer = ViewBindings.findChildViewById(rootView, id);
      if (flServer == null) {
        break missingId;
      }

      return new RecommendEnterBinding((LinearLayout) rootView, flCoupon, flDeal, flServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
