/*
 * Returns a plain View as this binding's root through getRoot, the one method ViewBinding
 * declares.
 */
package com.sy277.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RubberIndicatorBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
