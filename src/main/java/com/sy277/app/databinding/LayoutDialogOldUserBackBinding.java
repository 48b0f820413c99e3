/*
 * Binds the layout_dialog_old_user_back layout to four typed children under a LinearLayout root.
 * They are an ImageView, a LinearLayout, a RecyclerView and a QMUIFontFitTextView from the QMUI
 * library. inflate delegates to bind, which checks each child in field order. bind returns an
 * instance only when all four exist, and otherwise throws naming the first missing id.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.sy277.app.R;

public final class LayoutDialogOldUserBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llButton;

  /**
   * bind only finds this RecyclerView and sets nothing on it, so callers must configure it.
   */
  @NonNull
  public final RecyclerView rlv;

  /**
   * The view under tvTitle must be a QMUIFontFitTextView. A plain TextView with that id fails with
   * a ClassCastException in bind.
   */
  @NonNull
  public final QMUIFontFitTextView tvTitle;

  private LayoutDialogOldUserBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llButton, @NonNull RecyclerView rlv,
      @NonNull QMUIFontFitTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llButton = llButton;
    this.rlv = rlv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogOldUserBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogOldUserBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as the dialog's LinearLayout even when a parent supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_dialog_old_user_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogOldUserBackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      QMUIFontFitTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all four checks pass, and the root must be a LinearLayout for
      // the cast.
      return new LayoutDialogOldUserBackBinding((LinearLayout) rootView, ivClose, llButton, rlv,
          tvTitle);
    }
    // If several views are missing, ivClose is reported before the others because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
