/*
 * Exposes a FrameLayout root through the ViewBinding getRoot method; no child views are kept as
 * fields.
 */
package com.sy277.app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMainMenu1Binding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
