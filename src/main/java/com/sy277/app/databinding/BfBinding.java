/*
 * Binds the bf layout: a ConstraintLayout root holding a back button, a title group and title
 * text, status-bar and title-bar views, and a ViewStub. Both inflate paths end in bind. bind looks
 * up each view beneath the root in a fixed order and builds the binding only if all six are found;
 * otherwise it throws, naming the first id that was missing.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class BfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton iBtnBack;

  @NonNull
  public final Group titleGroup;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ViewStub vStub;

  @NonNull
  public final View vTitleBar;

  private BfBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton iBtnBack,
      @NonNull Group titleGroup, @NonNull TextView tvTitle, @NonNull View vStatusBar,
      @NonNull ViewStub vStub, @NonNull View vTitleBar) {
    this.rootView = rootView;
    this.iBtnBack = iBtnBack;
    this.titleGroup = titleGroup;
    this.tvTitle = tvTitle;
    this.vStatusBar = vStatusBar;
    this.vStub = vStub;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned View is the layout root itself. Whether it
    // then joins parent depends only on attachToParent.
    View root = inflater.inflate(R.layout.bf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id holding the view that
    // was not found. When several views are absent, the order of the steps decides which id is
    // reported.
    missingId: {
      id = R.id.iBtnBack;
      ImageButton iBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (iBtnBack == null) {
        break missingId;
      }

      id = R.id.titleGroup;
      Group titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vStatusBar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.vStub;
      // bind must run while the ViewStub is still in the hierarchy, because inflating a stub
      // removes it from its parent and this lookup would then return null.
      ViewStub vStub = ViewBindings.findChildViewById(rootView, id);
      if (vStub == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      return new BfBinding((ConstraintLayout) rootView, iBtnBack, titleGroup, tvTitle, vStatusBar,
          vStub, vTitleBar);
    }
    // Reached only through a break. The numeric id left by the failed step is turned into its
    // resource name, in package:id/name form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
