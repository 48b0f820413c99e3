/*
 * Inflates dlg_store_paypal_risk and exposes its cancel and confirm text views. It has no bind;
 * the only inflate overload passes the root straight to the constructor. The constructor finds
 * both views with findViewById and does not check them, so an absent id leaves its field null
 * rather than throwing.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bd91wan.lysy.R;

public final class DlgStorePaypalRiskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DlgStorePaypalRiskBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.tvCancel = rootView.findViewById(R.id.tvCancel);
    this.tvSure = rootView.findViewById(R.id.tvSure);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgStorePaypalRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_store_paypal_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new DlgStorePaypalRiskBinding((FrameLayout) root);
  }
}
