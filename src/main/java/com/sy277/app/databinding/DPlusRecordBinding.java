/*
 * Gives typed access to the views of d_plus_record: inflate builds the tree, and bind finds the
 * button background, the record RecyclerView and the close text, then wraps them with the root in
 * one object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

/**
 * Binding for the plus record dialog layout: the record list, button background and close button.
 */
public final class DPlusRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivButtonBg;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final TextView tvClose;

  private DPlusRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivButtonBg,
      @NonNull RecyclerView rlv,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.ivButtonBg = ivButtonBg;
    this.rlv = rlv;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DPlusRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DPlusRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, then added by hand; a true attachToParent therefore
    // requires a parent.
    View root = inflater.inflate(R.layout.d_plus_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DPlusRecordBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor with id still set to the child that was not
    // found.
    missingId: {
      id = R.id.ivButtonBg;
      ImageView ivButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonBg == null) {
        break missingId;
      }

      // Example: if rlv is missing, id ends as R.id.rlv and the error names that view; tvClose is
      // not searched.
      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DPlusRecordBinding((ConstraintLayout) rootView, ivButtonBg, rlv, tvClose);
    }
    // getResourceName turns the id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
