/*
 * Wraps the dialog_coupon_success layout: inflate inflates it, and bind finds the one required
 * child, tvBtn, under the root. The constructor stores both. bind throws when tvBtn is missing, so
 * a returned binding always holds a non-null tvBtn.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Binding for dialog_coupon_success: the coupon is claimed, with a button to my coupons.
 */
public final class DialogCouponSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by bind, after a successful lookup under the root.
   */
  @NonNull
  public final TextView tvBtn;

  private DialogCouponSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no LayoutParams come from a container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation and done manually, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_coupon_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The lookup that fails leaves its id in id, which names the missing view in the error
    // message.
    missingId: {
      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view given to bind is a LinearLayout.
      return new DialogCouponSuccessBinding((LinearLayout) rootView, tvBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
