/*
 * Binds a ConstraintLayout-rooted discount list item. bind looks up ten children by ID: a download
 * button, an icon image, two discount texts, genre and name texts, three tag buttons and an action
 * view. It builds the binding only when every one is found. The first null result breaks out of
 * the labeled block. The ID held at that moment is reported by resource name in a
 * NullPointerException.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemLimitDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final TextView tvDiscount1;

  @NonNull
  public final TextView tvDiscount2;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvName;

  /**
   * The three tag fields are QMUIRoundButton instances despite their tv prefix. The layout must
   * declare that class under each tag ID, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton tvTag1;

  @NonNull
  public final QMUIRoundButton tvTag2;

  @NonNull
  public final QMUIRoundButton tvTag3;

  /**
   * Typed as a plain View, so any widget class under this ID satisfies the lookup.
   */
  @NonNull
  public final View vAction;

  private ItemLimitDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnDownload, @NonNull QMUIRadiusImageView icon,
      @NonNull TextView tvDiscount1, @NonNull TextView tvDiscount2, @NonNull TextView tvGenre,
      @NonNull TextView tvName, @NonNull QMUIRoundButton tvTag1, @NonNull QMUIRoundButton tvTag2,
      @NonNull QMUIRoundButton tvTag3, @NonNull View vAction) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvDiscount1 = tvDiscount1;
    this.tvDiscount2 = tvDiscount2;
    this.tvGenre = tvGenre;
    this.tvName = tvName;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.vAction = vAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitDiscountBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // btnDownload is checked first, so when it is absent the error names it, even if later
      // children are also missing.
      id = R.id.btnDownload;
      QMUIRoundButton btnDownload = ViewBindings.findChildViewById(view, id);
      if (btnDownload == null) {
        break missingId;
      }

      // The icon's ID comes from the androidx.media R class rather than the app's own R. The
      // layout's icon view must therefore carry that library's ID for the lookup to succeed.
      id = androidx.media.R.id.icon;
      QMUIRadiusImageView icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvDiscount1;
      TextView tvDiscount1 = ViewBindings.findChildViewById(view, id);
      if (tvDiscount1 == null) {
        break missingId;
      }

      id = R.id.tvDiscount2;
      TextView tvDiscount2 = ViewBindings.findChildViewById(view, id);
      if (tvDiscount2 == null) {
        break missingId;
      }

      id = R.id.tvGenre;
      TextView tvGenre = ViewBindings.findChildViewById(view, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(view, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      QMUIRoundButton tvTag1 = ViewBindings.findChildViewById(view, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      QMUIRoundButton tvTag2 = ViewBindings.findChildViewById(view, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      QMUIRoundButton tvTag3 = ViewBindings.findChildViewById(view, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.vAction;
      View vAction = ViewBindings.findChildViewById(view, id);
      if (vAction == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout.
      return new ItemLimitDiscountBinding((ConstraintLayout) view, btnDownload, icon, tvDiscount1,
          tvDiscount2, tvGenre, tvName, tvTag1, tvTag2, tvTag3, vAction);
    }
    // Runs only after a break; id still holds the first child ID whose lookup returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
