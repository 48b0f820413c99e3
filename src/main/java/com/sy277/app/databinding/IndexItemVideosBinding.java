/*
 * Binds index_item_videos, a FrameLayout root holding a NestedScrollableHost and a ViewPager.
 * inflate produces the tree and bind resolves nsh before vp; both must be present for a binding to
 * exist. The binding only exposes the views; setting up the pager is left to the caller.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sy277.app.R;
import com.sy277.v21.ui.widget.NestedScrollableHost;

public final class IndexItemVideosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as the app's NestedScrollableHost, so the layout must place that class under id nsh.
   */
  @NonNull
  public final NestedScrollableHost nsh;

  @NonNull
  public final ViewPager vp;

  private IndexItemVideosBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollableHost nsh,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.nsh = nsh;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added after parent's existing children by addView.
    View root = inflater.inflate(R.layout.index_item_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemVideosBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.nsh;
      NestedScrollableHost nsh = ViewBindings.findChildViewById(rootView, id);
      if (nsh == null) {
        break missingId;
      }

      id = R.id.vp;
      // Looked up from the root rather than from nsh, so vp is found wherever it sits beneath the
      // root, whether inside nsh or beside it.
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new IndexItemVideosBinding((FrameLayout) rootView, nsh, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout has nsh but no vp, id still holds R.id.vp from its last assignment
    // and the message ends with that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
