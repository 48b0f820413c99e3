/*
 * Holds typed references to the dialog_new_user_coupon_fullscreen layout: an ImageButton, a
 * RecyclerView, a TextView and a CheckBox under a LinearLayout root. inflate inflates the layout
 * and hands the root to bind. bind finds the four children in field order and then constructs the
 * binding. The result is either complete or a NullPointerException carrying the missing view's
 * resource name.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Binding for the full-screen new-user coupon dialog: close button, coupon list, get button and
 * the do-not-show-again box.
 */
public final class DialogNewUserCouponFullscreenBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton iBtnClose;

  /**
   * Typed as a RecyclerView, so the view with this id in the layout must be one, or the typed
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView xRlv;

  /**
   * Declared and looked up as a TextView, whatever its name suggests.
   */
  @NonNull
  public final TextView ivBtnGet;

  @NonNull
  public final CheckBox cbNoShow;

  private DialogNewUserCouponFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton iBtnClose, @NonNull RecyclerView xRlv, @NonNull TextView ivBtnGet,
      @NonNull CheckBox cbNoShow) {
    this.rootView = rootView;
    this.iBtnClose = iBtnClose;
    this.xRlv = xRlv;
    this.ivBtnGet = ivBtnGet;
    this.cbNoShow = cbNoShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserCouponFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserCouponFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent but never attaches; attachment happens only through the branch
    // below.
    View root = inflater.inflate(R.layout.dialog_new_user_coupon_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child by its id; the first one missing fails the bind.
   */
  @NonNull
  public static DialogNewUserCouponFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check share one throw; id keeps the id of the lookup
    // that failed.
    missingId: {
      id = R.id.iBtnClose;
      ImageButton iBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (iBtnClose == null) {
        break missingId;
      }

      id = R.id.xRlv;
      RecyclerView xRlv = ViewBindings.findChildViewById(rootView, id);
      if (xRlv == null) {
        break missingId;
      }

      id = R.id.ivBtnGet;
      TextView ivBtnGet = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnGet == null) {
        break missingId;
      }

      // Looked up last, so if the RecyclerView and the CheckBox are both missing, the error names
      // xRlv.
      id = R.id.cbNoShow;
      CheckBox cbNoShow = ViewBindings.findChildViewById(rootView, id);
      if (cbNoShow == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new DialogNewUserCouponFullscreenBinding((LinearLayout) rootView, iBtnClose, xRlv,
          ivBtnGet, cbNoShow);
    }
    // Example: if only cbNoShow is missing, id is R.id.cbNoShow, and the message ends with its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
