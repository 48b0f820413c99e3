/*
 * Satisfies the ViewBinding contract by having getRoot return whatever ConstraintLayout the
 * rootView field currently holds.
 */
package com.sy277.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StoreHomeBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
