/*
 * Holds a QMUIRoundFrameLayout as the root view and returns it unchanged from getRoot, as the
 * ViewBinding interface requires.
 */
package com.sy277.app.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class ItemGameAppointmentBinding implements ViewBinding {
  @NonNull
  private QMUIRoundFrameLayout rootView;

  @Override
  @NonNull
  public QMUIRoundFrameLayout getRoot() {
    return rootView;
  }

}
