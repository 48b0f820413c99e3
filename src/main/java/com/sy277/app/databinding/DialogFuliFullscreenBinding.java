/*
 * Holds typed references to the six named children of the dialog_fuli_fullscreen layout: two
 * ImageButtons and four TextViews. The inflate overloads inflate the layout and call bind. bind
 * searches the root for each child in a fixed order and stops at the first one it cannot find.
 * Callers get either a fully filled binding or a NullPointerException naming the missing id.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Binding for dialog_fuli_fullscreen: the welfare panel's close and sign-in buttons and its
 * shortcuts.
 */
public final class DialogFuliFullscreenBinding implements ViewBinding {
  /**
   * The inflated LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a non-null lookup result.
   */
  @NonNull
  public final ImageButton iBtnClose;

  @NonNull
  public final ImageButton iBtnSign;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTransGame;

  private DialogFuliFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton iBtnClose, @NonNull ImageButton iBtnSign, @NonNull TextView tvCoupon,
      @NonNull TextView tvDeal, @NonNull TextView tvReply, @NonNull TextView tvTransGame) {
    this.rootView = rootView;
    this.iBtnClose = iBtnClose;
    this.iBtnSign = iBtnSign;
    this.tvCoupon = tvCoupon;
    this.tvDeal = tvDeal;
    this.tvReply = tvReply;
    this.tvTransGame = tvTransGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuliFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuliFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation; attaching is done below, so attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fuli_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuliFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iBtnClose, iBtnSign, tvCoupon, tvDeal, tvReply, tvTransGame, and id
    // is updated before each one.
    missingId: {
      id = R.id.iBtnClose;
      ImageButton iBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (iBtnClose == null) {
        break missingId;
      }

      id = R.id.iBtnSign;
      ImageButton iBtnSign = ViewBindings.findChildViewById(rootView, id);
      if (iBtnSign == null) {
        break missingId;
      }

      // If tvCoupon is missing, the two buttons have already been found, but the method still
      // throws and the found views are discarded.
      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvDeal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // Reaching the end of this chain means all six lookups succeeded.
      id = R.id.tvTransGame;
      TextView tvTransGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTransGame == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new DialogFuliFullscreenBinding((LinearLayout) rootView, iBtnClose, iBtnSign, tvCoupon,
          tvDeal, tvReply, tvTransGame);
    }
    // Example: with tvDeal absent, id is R.id.tvDeal, so the message names tvDeal, and tvReply and
    // tvTransGame are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
