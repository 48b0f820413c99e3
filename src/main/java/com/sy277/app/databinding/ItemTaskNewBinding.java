/*
 * Wraps a ConstraintLayout item and its children: a Button, an ImageView, two QMUIRoundButtons and
 * three TextViews, exposed as public final fields. bind is the only way to build an instance. It
 * finds each child under the root by ID and throws as soon as one is absent, so every binding it
 * returns has all fields set.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class ItemTaskNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final QMUIRoundButton qmuiRB1;

  @NonNull
  public final QMUIRoundButton qmuiRB3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvJifen;

  private ItemTaskNewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGet,
      @NonNull ImageView iv1, @NonNull QMUIRoundFrameLayout qmuiFL,
      @NonNull QMUIRoundButton qmuiRB1, @NonNull QMUIRoundButton qmuiRB3, @NonNull TextView tv1,
      @NonNull TextView tvDescription, @NonNull TextView tvJifen) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.iv1 = iv1;
    this.qmuiRB1 = qmuiRB1;
    this.qmuiRB3 = qmuiRB3;
    this.tv1 = tv1;
    this.tvDescription = tvDescription;
    this.tvJifen = tvJifen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks eight IDs in order, btnGet through tvJifen. Each miss leaves id at the failing value
   * and jumps past the return to the error path.
   */
  @NonNull
  public static ItemTaskNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGet;
      Button btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      // The layout must contain qmuiFL as a QMUIRoundFrameLayout; if it is missing, bind throws
      // just as for any other child.
      id = R.id.qmuiFL;
      QMUIRoundFrameLayout qmuiFL = ViewBindings.findChildViewById(rootView, id);
      if (qmuiFL == null) {
        break missingId;
      }

      id = R.id.qmuiRB1;
      QMUIRoundButton qmuiRB1 = ViewBindings.findChildViewById(rootView, id);
      if (qmuiRB1 == null) {
        break missingId;
      }

      id = R.id.qmuiRB3;
      QMUIRoundButton qmuiRB3 = ViewBindings.findChildViewById(rootView, id);
      if (qmuiRB3 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvJifen;
      TextView tvJifen = ViewBindings.findChildViewById(rootView, id);
      if (tvJifen == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, and the cast requires the root passed in to
      // be a ConstraintLayout.
      return new ItemTaskNewBinding((ConstraintLayout) rootView, btnGet, iv1, qmuiFL, qmuiRB1,
          qmuiRB3, tv1, tvDescription, tvJifen);
    }
    // Turns the numeric ID of the first missing child into its resource name for the message, for
    // example one ending in id/tvJifen when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
