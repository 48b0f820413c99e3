/*
 * Holds a QMUIRoundFrameLayout root and returns it from getRoot. It declares no child view fields
 * and no inflate or bind methods.
 */
package com.sy277.app.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class DlgCoinSignBinding implements ViewBinding {
  @NonNull
  private QMUIRoundFrameLayout rootView;

  @Override
  @NonNull
  public QMUIRoundFrameLayout getRoot() {
    return rootView;
  }
}
