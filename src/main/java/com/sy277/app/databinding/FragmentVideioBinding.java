/*
 * Binds the fragment_videio layout: inflate creates the tree, bind finds two descendant views by
 * id, and either a holder with a ConstraintLayout root is returned or a NullPointerException names
 * the missing id.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class FragmentVideioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final RecyclerView rlv;

  private FragmentVideioBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContentLayout, @NonNull RecyclerView rlv) {
    this.rootView = rootView;
    this.llContentLayout = llContentLayout;
    this.rlv = rlv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own ConstraintLayout. parent only shapes its
    // LayoutParams, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_videio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideioBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // If ll_content_layout is missing, rlv is never searched, and id still holds ll_content_layout
    // when the error is built.
    missingId: {
      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      // The cast requires the root element of the view passed to bind to be a ConstraintLayout.
      return new FragmentVideioBinding((ConstraintLayout) rootView, llContentLayout, rlv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
