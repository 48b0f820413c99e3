/*
 * Exposes a QMUIRoundFrameLayout root through the ViewBinding getRoot method, with that exact type
 * as its return; it holds no child views.
 */
package com.sy277.app.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class ItemMyGameAppointmentBinding implements ViewBinding {
  @NonNull
  private QMUIRoundFrameLayout rootView;

  @Override
  @NonNull
  public QMUIRoundFrameLayout getRoot() {
    return rootView;
  }
}
