/*
 * Wraps an already inflated rebate_item_game view and keeps its action text, icon image and two
 * more text views. bind resolves the children in a fixed order: action, icon, tvInfo, tvName. It
 * stops at the first one that is absent and throws rather than returning a partly filled holder.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Binds an inflated rebate_item_game row (the holder inflates it).
 */
public final class RebateItemGameBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; it is the same view object that was given to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private RebateItemGameBinding(@NonNull LinearLayout rootView, @NonNull TextView action, @NonNull ImageView icon, @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.action = action;
    this.icon = icon;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RebateItemGameBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this labeled block and skips the constructor call, falling through to the
    // throw below.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RebateItemGameBinding((LinearLayout) rootView, action, icon, tvInfo, tvName);
    }
    // If icon is missing, action was already found and id equals R.id.icon, so the message ends
    // with that resource's id/icon name. The later lookups for tvInfo and tvName never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
