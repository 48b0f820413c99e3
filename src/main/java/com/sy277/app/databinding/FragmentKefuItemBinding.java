/*
 * Binds a layout whose root is a FrameLayout. bind looks up three child views by id in order and
 * throws a NullPointerException naming the first absent one; otherwise it builds a binding that
 * keeps the root and the RecyclerView.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

public final class FragmentKefuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.rlv and never null once constructed, because bind throws before calling the
   * constructor.
   */
  @NonNull
  public final RecyclerView rlv;

  private FragmentKefuItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContentLayout, @NonNull FrameLayout llContentLayout2,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rlv) {
    this.rootView = rootView;
    this.rlv = rlv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKefuItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break missingId jumps past the return to the throw, with id still holding the id that
    // failed, for example R.id.ll_top when only that view is absent.
    missingId: {
      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      // The root is taken by a cast, not a lookup, so it has no null check; a root that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout llContentLayout2 = (FrameLayout) rootView;

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      return new FragmentKefuItemBinding((FrameLayout) rootView, llContentLayout, llContentLayout2,
          llTop, rlv);
    }
    // Turns the failing numeric id into its resource name so the exception message shows which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
