/*
 * Wraps an already inflated rebate_item_header view and exposes three text views: tvHelp, tvRecord
 * and tvStudy. There is no inflate method here, so the caller inflates the layout and then calls
 * bind. bind checks the three ids in that order and builds the holder only when all are present.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Binds an inflated rebate_item_header row (the holder inflates it).
 */
public final class RebateItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvStudy;

  /**
   * Private so that instances come only from bind, which makes sure each argument is non-null.
   */
  private RebateItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHelp, @NonNull TextView tvRecord, @NonNull TextView tvStudy) {
    this.rootView = rootView;
    this.tvHelp = tvHelp;
    this.tvRecord = tvRecord;
    this.tvStudy = tvStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RebateItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child breaks out of this block, and id then names it. For example, id is
    // R.id.tvRecord when tvHelp exists but tvRecord does not.
    missingId: {
      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvStudy;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      return new RebateItemHeaderBinding((LinearLayout) rootView, tvHelp, tvRecord, tvStudy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
