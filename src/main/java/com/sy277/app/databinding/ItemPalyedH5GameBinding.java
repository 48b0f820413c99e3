/*
 * Implements ViewBinding by holding a CardView root view and handing that same field back from
 * getRoot.
 */
package com.sy277.app.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemPalyedH5GameBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
