/*
 * Binds the dlg_plus_active_reward layout: a ConstraintLayout root with one ImageView and five
 * TextViews. inflate inflates the layout and hands the root to bind. bind looks up ivT, tv1, tv2,
 * tv3, tvInfo and tvButton in that order and builds the binding only when all six are found. The
 * first missing one stops the chain and is named in a NullPointerException. The resources come
 * from com.sy277.app.R.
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
 * Binding for the lottery reward dialog layout: the title image, amount and unit, the plain message, the note and the button.
 */
public final class DlgPlusActiveRewardBinding implements ViewBinding {
  /**
   * A ConstraintLayout, so getRoot returns that type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivT;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvInfo;

  /**
   * Typed as a TextView; it is found under the root like the other children.
   */
  @NonNull
  public final TextView tvButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DlgPlusActiveRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivT,
      @NonNull TextView tv1,
      @NonNull TextView tv2,
      @NonNull TextView tv3,
      @NonNull TextView tvInfo,
      @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.ivT = ivT;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvInfo = tvInfo;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPlusActiveRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent: the view is not attached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPlusActiveRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the branch below does, which throws on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_plus_active_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPlusActiveRewardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path knows which view is missing.
    missingId: {
      id = R.id.ivT;
      ImageView ivT = ViewBindings.findChildViewById(rootView, id);
      if (ivT == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only when ivT, tv1 and tv2 are found; a missing tv3 ends the chain here.
      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, or ClassCastException is thrown.
      return new DlgPlusActiveRewardBinding((ConstraintLayout) rootView, ivT, tv1, tv2, tv3, tvInfo, tvButton);
    }
    // Example: with tvInfo missing, id is R.id.tvInfo, tvButton is never looked up, and the
    // message ends with tvInfo's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
