/*
 * Gives typed access to dialog_book_success: inflate builds the tree, and bind finds the dismiss
 * text and wraps it with the LinearLayout root.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Binding for the plain booking-success dialog: its dismiss button.
 */
public final class DialogBookSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKnow;

  private DialogBookSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the view to parent after inflating, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_book_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child by its id; the first one missing fails the bind.
   */
  @NonNull
  public static DialogBookSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, if tvKnow is missing, the error below can name it.
      id = R.id.tvKnow;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // The cast requires the root of dialog_book_success to be a LinearLayout.
      return new DialogBookSuccessBinding((LinearLayout) rootView, tvKnow);
    }
    // The numeric id is turned into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
