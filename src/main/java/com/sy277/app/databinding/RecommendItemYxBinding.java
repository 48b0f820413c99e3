/*
 * Binds an already inflated recommendation card to typed references for its image, page indicator,
 * title, pager, more link and a frame layout. The card's root is a QMUIRoundLinearLayout. bind
 * finds each child by id in a fixed order and builds the holder only when every lookup succeeds.
 * Otherwise it throws, naming the first id it could not find. getRoot returns the same root view
 * that was passed to bind.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bd91wan.lysy.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.sy277.app.widget.vpi.CirclePageIndicator;

public final class RecommendItemYxBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final FrameLayout nsh;

  /**
   * Receives the views in the same order that bind passes them. image, title and tvMore have
   * different types, but a swap between two parameters of the same type would still compile.
   */
  private RecommendItemYxBinding(@NonNull QMUIRoundLinearLayout rootView, @NonNull ImageView image,
      @NonNull CirclePageIndicator indicator, @NonNull TextView title, @NonNull ViewPager pager, @NonNull TextView tvMore, @NonNull FrameLayout nsh) {
    this.rootView = rootView;
    this.image = image;
    this.indicator = indicator;
    this.title = title;
    this.pager = pager;
    this.tvMore = tvMore;
    this.nsh = nsh;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a QMUIRoundLinearLayout, or the cast in the return statement throws
   * ClassCastException. Each id must also resolve among the views beneath it.
   */
  @NonNull
  public static RecommendItemYxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The checks run in the order iv, ri, tvTitle, vp, tvMore, nsh. For example, if both ri and vp
    // are absent, the error names ri, because the block exits at the first null.
    missingId: {
      id = R.id.iv;
      // findChildViewById gives null when no view has the id. A view of the wrong type with this
      // id fails the assignment with ClassCastException, not with the missing-view error.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ri;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.nsh;
      FrameLayout nsh = ViewBindings.findChildViewById(rootView, id);
      if (nsh == null) {
        break missingId;
      }

      return new RecommendItemYxBinding((QMUIRoundLinearLayout) rootView, image, indicator, title,
          pager, tvMore, nsh);
    }
    // Turns the numeric id into its package:type/entry resource name for the message. An id that
    // these resources do not know makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
