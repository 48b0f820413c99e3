/*
 * Gives typed, final references to the views of the dialog_bottom_daily layout. Either inflate
 * overload inflates the layout and hands its root to bind, which looks up the two required
 * children by id before building the instance. dlgRoot is not looked up: it is the root view
 * itself, so it and rootView hold the same FrameLayout. If a child is missing, bind throws, so no
 * instance ever has a null field.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.bd91wan.lysy.R;

/**
 * Binding for dialog_bottom_daily: the task centre's sheet explaining a daily task (tv), closed by its button or a tap outside it.
 */
public final class DialogBottomDailyBinding implements ViewBinding {
  /**
   * Backs getRoot; the constructor is given the same object for this field and for dlgRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dlgRoot;

  @NonNull
  public final QMUIRoundButton qmuiBtnKnow;

  @NonNull
  public final TextView tv;

  private DialogBottomDailyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dlgRoot, @NonNull QMUIRoundButton qmuiBtnKnow, @NonNull TextView tv) {
    this.rootView = rootView;
    this.dlgRoot = dlgRoot;
    this.qmuiBtnKnow = qmuiBtnKnow;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no LayoutParams from the root's layout_ attributes,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies LayoutParams and the root is added by
    // hand below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomDailyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break reaches the error path carrying the id
    // that was missing.
    missingId: {
      id = R.id.qmuiBtnKnow;
      QMUIRoundButton qmuiBtnKnow = ViewBindings.findChildViewById(rootView, id);
      if (qmuiBtnKnow == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a FrameLayout.
      return new DialogBottomDailyBinding((FrameLayout) rootView, (FrameLayout) rootView, qmuiBtnKnow, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if qmuiBtnKnow is found but tv is not, id is R.id.tv and the message ends with tv's
    // full name, in package:id/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
