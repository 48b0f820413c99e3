/*
 * Implements ViewBinding with a LinearLayout root; getRoot returns whatever the rootView field
 * holds, and nothing else is declared.
 */
package com.sy277.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentKefuHelperBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
