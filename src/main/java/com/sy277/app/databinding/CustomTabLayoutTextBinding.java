/*
 * A ViewBinding whose root is a single TextView field, returned by getRoot; it holds no other
 * views.
 */
package com.sy277.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomTabLayoutTextBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
