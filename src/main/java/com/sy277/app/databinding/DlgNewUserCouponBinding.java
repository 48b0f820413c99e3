/*
 * Binds the dlg_new_user_coupon layout, whose root is a FrameLayout, to typed fields: a CheckBox,
 * an ImageButton, two ImageViews and a RecyclerView. inflate creates the tree and forwards its
 * root to bind. bind resolves the five ids in declaration order and constructs the binding only
 * once every one is found. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class DlgNewUserCouponBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to FrameLayout, and it is returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbNoShow;

  @NonNull
  public final ImageButton iBtnClose;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBtnGet;

  /**
   * bind only fetches this RecyclerView and sets no adapter or layout manager on it, so the caller
   * must supply them before it shows any items.
   */
  @NonNull
  public final RecyclerView xRlv;

  /**
   * Private, so instances exist only through bind, which calls it after all five lookups are
   * non-null.
   */
  private DlgNewUserCouponBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbNoShow,
      @NonNull ImageButton iBtnClose, @NonNull ImageView ivBg, @NonNull ImageView ivBtnGet,
      @NonNull RecyclerView xRlv) {
    this.rootView = rootView;
    this.cbNoShow = cbNoShow;
    this.iBtnClose = iBtnClose;
    this.ivBg = ivBg;
    this.ivBtnGet = ivBtnGet;
    this.xRlv = xRlv;
  }

  /**
   * Returns FrameLayout rather than View, so callers can use frame-specific methods without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgNewUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgNewUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. It is added by hand, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_new_user_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rootView is not a ViewGroup, every lookup returns null and binding fails at cbNoShow. A
   * ViewGroup that is not a FrameLayout fails at the cast only after all ids resolve.
   */
  @NonNull
  public static DlgNewUserCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbNoShow;
      CheckBox cbNoShow = ViewBindings.findChildViewById(rootView, id);
      if (cbNoShow == null) {
        break missingId;
      }

      id = R.id.iBtnClose;
      ImageButton iBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (iBtnClose == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBtnGet;
      ImageView ivBtnGet = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnGet == null) {
        break missingId;
      }

      id = R.id.xRlv;
      RecyclerView xRlv = ViewBindings.findChildViewById(rootView, id);
      if (xRlv == null) {
        break missingId;
      }

      return new DlgNewUserCouponBinding((FrameLayout) rootView, cbNoShow, iBtnClose, ivBg, ivBtnGet,
          xRlv);
    }
    // For example, if ivBtnGet and xRlv are both absent, the checks stop at ivBtnGet, so only that
    // id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
