/*
 * Binds the dialog_recharge_wednesday_info layout: an ImageButton, an ImageView and a nested
 * LinearLayout under a LinearLayout root. inflate inflates the layout and passes the root to bind.
 * bind finds the three children in field order before calling the private constructor. A missing
 * child ends in a NullPointerException naming its id, never in a binding with null fields.
 * Constants come from com.sy277.app.R.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

/**
 * Binding for the member-day dialog (PurchaseDialog): the offer lines, the offer picture and the close button.
 */
public final class DialogRechargeWednesdayInfoBinding implements ViewBinding {
  /**
   * The outer LinearLayout, distinct from llText; getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton iBtnClose;

  @NonNull
  public final ImageView iv;

  /**
   * A child container found by id; only the container is bound, and nothing inside it is looked
   * up.
   */
  @NonNull
  public final LinearLayout llText;

  private DialogRechargeWednesdayInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton iBtnClose, @NonNull ImageView iv, @NonNull LinearLayout llText) {
    this.rootView = rootView;
    this.iBtnClose = iBtnClose;
    this.iv = iv;
    this.llText = llText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeWednesdayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams from a container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeWednesdayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; attachToParent is handled below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_recharge_wednesday_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeWednesdayInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the three checks one shared error path, with id set to the failing
    // lookup.
    missingId: {
      id = R.id.iBtnClose;
      ImageButton iBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (iBtnClose == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // A lookup for llText cannot match the root itself, since the search covers the root's
      // children and their descendants.
      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new DialogRechargeWednesdayInfoBinding((LinearLayout) rootView, iBtnClose, iv, llText);
    }
    // Example: if iv is missing, id is R.id.iv, the error names it, and llText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
