/*
 * Binds a game card for today's recommendations, laid out in a ConstraintLayout. bind finds each
 * child by id in a fixed order. If every lookup succeeds, it constructs the holder, which stores
 * the views in public fields whose names differ from their ids. Otherwise it throws
 * NullPointerException with the resource name of the first missing view. getRoot returns the same
 * root that was passed to bind.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;
import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class RecommendTodayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton actionButton;

  @NonNull
  public final FlexboxLayout labelFlexbox;

  @NonNull
  public final QMUIRoundButton linkTag;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final View itemLayout;

  /**
   * The field names do not match the ids: btnDownload fills actionButton, flex fills labelFlexbox,
   * hot fills linkTag, icon fills gameIcon, llGameTagContainer fills labelLayout, tvDescription
   * fills summaryText, tvGameName fills gameNameText, tvGenre fills genreText, tvTag fills
   * discountText and vAction fills itemLayout. downloadButton and hotButton are both
   * QMUIRoundButton, so swapping their arguments would still compile.
   */
  private RecommendTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton downloadButton, @NonNull QMUIRoundFrameLayout fl,
      @NonNull FlexboxLayout flexLayout, @NonNull QMUIRoundButton hotButton,
      @NonNull ImageView iconView, @NonNull ImageView iv,
      @NonNull LinearLayout gameTagContainer, @NonNull TextView description,
      @NonNull TextView gameName, @NonNull TextView genre, @NonNull TextView tag,
      @NonNull View vAction) {
    this.rootView = rootView;
    this.actionButton = downloadButton;
    this.labelFlexbox = flexLayout;
    this.linkTag = hotButton;
    this.gameIcon = iconView;
    this.labelLayout = gameTagContainer;
    this.summaryText = description;
    this.gameNameText = gameName;
    this.genreText = genre;
    this.discountText = tag;
    this.itemLayout = vAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout for the final cast. Every id checked below must resolve
   * among its descendants, even those whose views end up in no public field.
   */
  @NonNull
  public static RecommendTodayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Checks run from top to bottom and exit at the first null. For example, if both hot and tvTag
    // are absent, the message names hot.
    missingId: {
      id = R.id.btnDownload;
      QMUIRoundButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.fl;
      QMUIRoundFrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.flex;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.hot;
      QMUIRoundButton hotButton = ViewBindings.findChildViewById(rootView, id);
      if (hotButton == null) {
        break missingId;
      }

      // This id comes from androidx.media's R class, not the app's R. The icon view in the layout
      // must therefore carry that library resource id to be found.
      id = androidx.media.R.id.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Both this lookup and btnDownload expect particular widget types. A view of another type
      // with the same id fails with ClassCastException at the assignment, not with the
      // missing-view error.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.llGameTagContainer;
      LinearLayout gameTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameTagContainer == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.tvGenre;
      TextView genre = ViewBindings.findChildViewById(rootView, id);
      if (genre == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.vAction;
      // vAction is looked up as a plain View, so a widget of any type with this id satisfies the
      // check.
      View vAction = ViewBindings.findChildViewById(rootView, id);
      if (vAction == null) {
        break missingId;
      }

      // The arguments follow the lookup order exactly, which matches the constructor's parameter
      // order.
      return new RecommendTodayBinding((ConstraintLayout) rootView, downloadButton, fl, flexLayout,
          hotButton, iconView, iv, gameTagContainer, description, gameName, genre, tag, vAction);
    }
    // Converts the failing id to its resource name. An id unknown to these resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
