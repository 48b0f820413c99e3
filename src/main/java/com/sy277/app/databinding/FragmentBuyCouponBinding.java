/*
 * Binds the fragment_buy_coupon layout: a QMUIRoundButton, an AppCompatImageView, a content
 * LinearLayout and a RecyclerView under a LinearLayout root. Both inflate overloads route through
 * bind. bind returns a binding only after finding all four children, and otherwise throws naming
 * the first missing id.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sy277.app.R;

public final class FragmentBuyCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnBuy;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final RecyclerView rlv;

  /**
   * Private, so instances exist only after bind has found all four children. The NonNull fields
   * depend on this.
   */
  private FragmentBuyCouponBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnBuy, @NonNull AppCompatImageView iv,
      @NonNull LinearLayout llContentLayout, @NonNull RecyclerView rlv) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.iv = iv;
    this.llContentLayout = llContentLayout;
    this.rlv = rlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root's layout attributes are not applied, and
    // placing getRoot in a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is what bind receives. When
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_buy_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyCouponBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Children are checked in the order btnBuy, iv, ll_content_layout, rlv. The first one missing
    // in that order is the id reported.
    missingId: {
      id = R.id.btnBuy;
      QMUIRoundButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentBuyCouponBinding((LinearLayout) rootView, btnBuy, iv, llContentLayout, rlv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
