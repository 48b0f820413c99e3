/*
 * Binds an already inflated purchase screen with a LinearLayout root, exposing its back button,
 * button background, list and three text views. There is no inflate method, so the caller inflates
 * the tree and passes it to bind. bind checks eight children in order and throws naming the first
 * missing one.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

public final class FPlusPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton iBtnBack;

  @NonNull
  public final ImageView ivButtonBg;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvName;

  /**
   * Receives the content layout and t from bind but keeps neither. They must exist in the layout,
   * yet they are not reachable through this binding.
   */
  private FPlusPurchaseBinding(@NonNull LinearLayout rootView, @NonNull ImageButton iBtnBack,
      @NonNull ImageView ivButtonBg, @NonNull LinearLayout llContentLayout,
      @NonNull RecyclerView rlv, @NonNull TextView t, @NonNull TextView tvAmount,
      @NonNull TextView tvBuy, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iBtnBack = iBtnBack;
    this.ivButtonBg = ivButtonBg;
    this.rlv = rlv;
    this.tvAmount = tvAmount;
    this.tvBuy = tvBuy;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FPlusPurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iBtnBack;
      ImageButton iBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (iBtnBack == null) {
        break missingId;
      }

      id = R.id.ivButtonBg;
      ImageView ivButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonBg == null) {
        break missingId;
      }

      // The resource id is ll_content_layout while the local variable is llContentLayout. The
      // lookup and any error message use the id, not the variable name.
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

      // A layout missing this view fails the bind, even though the binding keeps no field for it.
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

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FPlusPurchaseBinding((LinearLayout) rootView, iBtnBack, ivButtonBg,
          llContentLayout, rlv, t, tvAmount, tvBuy, tvName);
    }
    // id still holds the lookup that returned null, for example R.id.tvBuy if only that view is
    // missing. getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
