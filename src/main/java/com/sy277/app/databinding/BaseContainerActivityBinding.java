/*
 * Implements ViewBinding whose root is a FragmentContainerView field, returned by getRoot; no
 * other views are held.
 */
package com.sy277.app.databinding;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class BaseContainerActivityBinding implements ViewBinding {
  @NonNull
  private FragmentContainerView rootView;

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

}
