/*
 * Binds the dlg_real_auth_succeed layout: an ImageButton and a TextView under a LinearLayout root.
 * inflate inflates the layout and calls bind. bind finds iBtnClose and then tvGet before building
 * the binding. If either is missing, bind throws a NullPointerException naming the first one not
 * found.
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
 * Binding for dlg_real_auth_succeed: the close button and the claim text of the real-name success
 * dialog.
 */
public final class DlgRealAuthSucceedBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton iBtnClose;

  @NonNull
  public final TextView tvGet;

  private DlgRealAuthSucceedBinding(@NonNull LinearLayout rootView, @NonNull ImageButton iBtnClose,
      @NonNull TextView tvGet) {
    this.rootView = rootView;
    this.iBtnClose = iBtnClose;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgRealAuthSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgRealAuthSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the branch below does, so attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dlg_real_auth_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRealAuthSucceedBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup, so a break passes the missing id to the error path.
    missingId: {
      id = R.id.iBtnClose;
      ImageButton iBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (iBtnClose == null) {
        break missingId;
      }

      // Checked after iBtnClose, so the error names tvGet only when iBtnClose was found.
      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new DlgRealAuthSucceedBinding((LinearLayout) rootView, iBtnClose, tvGet);
    }
    // Example: if both children are missing, the message names iBtnClose, because the block breaks
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
