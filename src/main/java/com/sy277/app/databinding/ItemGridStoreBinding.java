/*
 * Binds a FrameLayout-rooted store grid item. bind looks up four required children by resource ID
 * in a fixed order and passes them to the private constructor. If any lookup returns null, control
 * breaks out of the labeled block. The ID tried last is then turned into its resource name for the
 * NullPointerException message.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class ItemGridStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBtnStore;

  @NonNull
  public final QMUIRoundRelativeLayout qmuiTag;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  private ItemGridStoreBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llBtnStore,
      @NonNull QMUIRoundRelativeLayout qmuiTag, @NonNull TextView tvAmount,
      @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.llBtnStore = llBtnStore;
    this.qmuiTag = qmuiTag;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridStoreBinding bind(@NonNull View view) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that failed. For example, if llBtnStore and qmuiTag are found but tvAmount is
    // not, id is R.id.tvAmount.
    missingId: {
      id = R.id.llBtnStore;
      LinearLayout llBtnStore = ViewBindings.findChildViewById(view, id);
      if (llBtnStore == null) {
        break missingId;
      }

      id = R.id.qmuiTag;
      QMUIRoundRelativeLayout qmuiTag = ViewBindings.findChildViewById(view, id);
      if (qmuiTag == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(view, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(view, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemGridStoreBinding((FrameLayout) view, llBtnStore, qmuiTag, tvAmount,
          tvCurrency);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
