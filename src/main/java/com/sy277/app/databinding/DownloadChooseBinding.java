/*
 * Binds the download_choose layout: three CheckBoxes and one TextView under a LinearLayout root.
 * inflate inflates the layout and passes the root to bind. bind finds cb1, cb2, cb3 and tvSure in
 * that order and returns a binding only when all four are found. The first missing one is reported
 * by its resource name in a NullPointerException.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Binding for the download-method chooser: two method boxes, the do-not-ask box and the confirm button.
 */
public final class DownloadChooseBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * cb1, cb2 and cb3 are stored in the order they were looked up; nothing here links their checked
   * states.
   */
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final TextView tvSure;

  private DownloadChooseBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb1, @NonNull CheckBox cb2, @NonNull CheckBox cb3, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached, with no parent-made LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; adding to parent happens below and fails on a null
    // parent.
    View root = inflater.inflate(R.layout.download_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child by its id; the first one missing fails the bind.
   */
  @NonNull
  public static DownloadChooseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failed lookups, with id left at the failing id.
    missingId: {
      id = R.id.cb1;
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      // Looked up last, so a missing tvSure is reported only when all three CheckBoxes were found.
      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DownloadChooseBinding((LinearLayout) rootView, cb1, cb2, cb3, tvSure);
    }
    // Example: with cb2 missing, id is R.id.cb2, cb3 and tvSure are never looked up, and the
    // message ends with cb2's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
