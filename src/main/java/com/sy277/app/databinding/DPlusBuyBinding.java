/*
 * Gives typed access to the views of d_plus_buy: inflate creates the tree, and bind checks the
 * title, the button background and the close text in that order before wrapping them with the
 * root.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

/**
 * Binding for the plus purchase-success dialog layout: its title, button background and close button.
 */
public final class DPlusBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivButtonBg;

  @NonNull
  public final TextView tvClose;

  private DPlusBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull ImageView ivButtonBg,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivButtonBg = ivButtonBg;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DPlusBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root's layout attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DPlusBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added to it after inflating.
    View root = inflater.inflate(R.layout.d_plus_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DPlusBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves id naming the child that
    // failed.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Example: if tvTitle is found but ivButtonBg is missing, the bind stops here with id equal
      // to R.id.ivButtonBg, and tvClose is never searched.
      id = R.id.ivButtonBg;
      ImageView ivButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonBg == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Casting assumes the root of d_plus_buy is a ConstraintLayout.
      return new DPlusBuyBinding((ConstraintLayout) rootView, tvTitle, ivButtonBg, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
