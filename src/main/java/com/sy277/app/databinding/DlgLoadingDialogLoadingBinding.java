/*
 * Binds the dlg_loading_dialog_loading layout, whose root is a LinearLayout, to typed fields.
 * inflate builds the tree and calls bind. bind requires one child, tipTextView, and throws a
 * NullPointerException naming its id when it is absent.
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

import com.sy277.app.R;

public final class DlgLoadingDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root itself and does
   * not look it up among the children.
   */
  @NonNull
  public final LinearLayout dialogLoadingView;

  @NonNull
  public final TextView tipTextView;

  private DlgLoadingDialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoadingView, @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgLoadingDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, then adds the root by hand when asked. In that case parent
   * must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static DlgLoadingDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_loading_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgLoadingDialogLoadingBinding bind(@NonNull View rootView) {
    // The root is taken directly because findChildViewById searches only descendants and would
    // never return the root. If rootView is not a LinearLayout, this cast throws
    // ClassCastException before any lookup.
    LinearLayout dialogLoadingView = (LinearLayout) rootView;

    int id = R.id.tipTextView;
    // Returns null when tipTextView is not among the root's descendants. The next branch turns
    // that into a NullPointerException carrying the id's resource name.
    TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
    if (tipTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DlgLoadingDialogLoadingBinding((LinearLayout) rootView, dialogLoadingView,
        tipTextView);
  }
}
