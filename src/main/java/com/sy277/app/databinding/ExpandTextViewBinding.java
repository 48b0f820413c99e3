/*
 * Holds a plain View root and returns it from getRoot. No child fields or factory methods are
 * declared.
 */
package com.sy277.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ExpandTextViewBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
