/*
 * Binds the dlg_non_plus_coupon layout to final fields for a Button, a QMUIRoundFrameLayout from
 * the QMUI library, and an ImageButton, all under a ConstraintLayout root. inflate creates the
 * tree and passes its root to bind. bind resolves the three ids in order and constructs the
 * binding only if all are found. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.sy277.app.R;

public final class DlgNonPlusCouponBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout, and it is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  /**
   * Typed as QMUIRoundFrameLayout, so the layout must declare that class for this id. A plain
   * FrameLayout there would fail with a ClassCastException at the lookup.
   */
  @NonNull
  public final QMUIRoundFrameLayout frame;

  @NonNull
  public final ImageButton iBtnClose;

  /**
   * Private and called only by bind, after btn, frame and iBtnClose have all been found.
   */
  private DlgNonPlusCouponBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull QMUIRoundFrameLayout frame, @NonNull ImageButton iBtnClose) {
    this.rootView = rootView;
    this.btn = btn;
    this.frame = frame;
    this.iBtnClose = iBtnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgNonPlusCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgNonPlusCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding manually keeps the returned root equal to the layout's top view. A
    // true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dlg_non_plus_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A non-ViewGroup root makes every lookup return null and fails at btn. A root other than
   * ConstraintLayout fails at the final cast instead.
   */
  @NonNull
  public static DlgNonPlusCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.frame;
      QMUIRoundFrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iBtnClose;
      ImageButton iBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (iBtnClose == null) {
        break missingId;
      }

      return new DlgNonPlusCouponBinding((ConstraintLayout) rootView, btn, frame, iBtnClose);
    }
    // If frame and iBtnClose are both absent, frame is checked first, so only its resource name
    // appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
