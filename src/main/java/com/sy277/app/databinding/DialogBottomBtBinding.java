/*
 * Gives typed access to dialog_bottom_bt: inflate builds the tree, and bind finds the close
 * button, then wraps it together with the FrameLayout root.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.bd91wan.lysy.R;

/**
 * Binding for dialog_bottom_bt: the task centre's sheet about BT games, closed by its button or a tap outside it.
 */
public final class DialogBottomBtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView; bind passes the root for both.
   */
  @NonNull
  public final FrameLayout dlgRoot;

  @NonNull
  public final QMUIRoundButton qmuiBtnClose;

  private DialogBottomBtBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dlgRoot, @NonNull QMUIRoundButton qmuiBtnClose) {
    this.rootView = rootView;
    this.dlgRoot = dlgRoot;
    this.qmuiBtnClose = qmuiBtnClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the view to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the close button is looked up; dlgRoot is the root itself and needs no search.
      id = R.id.qmuiBtnClose;
      QMUIRoundButton qmuiBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (qmuiBtnClose == null) {
        break missingId;
      }

      // The root is cast to FrameLayout once for rootView and once for dlgRoot.
      return new DialogBottomBtBinding((FrameLayout) rootView, (FrameLayout) rootView, qmuiBtnClose);
    }
    // The failing id is given to the exception by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
