/*
 * Keeps a RelativeLayout root view and returns it from getRoot, the single method ViewBinding
 * declares.
 */
package com.sy277.app.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemGameXhRecycleBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
