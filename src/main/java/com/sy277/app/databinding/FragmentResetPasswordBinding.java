/*
 * Keeps a RelativeLayout root field and hands it back from getRoot, as ViewBinding requires of
 * every binding.
 */
package com.sy277.app.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
