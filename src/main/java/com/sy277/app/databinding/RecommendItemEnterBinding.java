/*
 * Wraps an already inflated recommend_item_enter view. It exposes a HorizontalScrollView, a
 * LinearLayout named llChilds, nine text views tv1 to tv9 and a HorizontalScrollBar. bind checks
 * the twelve ids in a fixed order, hs first and hsb last, and builds the holder only when all
 * twelve resolve. There is no inflate method, so the caller inflates the layout itself.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;
import com.sy277.app1.widget.HorizontalScrollBar;

/**
 * Binds an inflated recommend_item_enter row: nine entries in a horizontal scroll and the bar that
 * follows it.
 */
public final class RecommendItemEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A platform HorizontalScrollView; this class only stores it and does not link it to hsb.
   */
  @NonNull
  public final HorizontalScrollView hs;

  @NonNull
  public final LinearLayout llChilds;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * HorizontalScrollBar comes from the app's own widget package, not from the platform; this class
   * only holds a reference to it.
   */
  @NonNull
  public final HorizontalScrollBar hsb;

  /**
   * Takes the views in the same order bind finds them: hs, llChilds, tv1 through tv9, then hsb.
   */
  private RecommendItemEnterBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hs, @NonNull LinearLayout llChilds, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull HorizontalScrollBar hsb) {
    this.rootView = rootView;
    this.hs = hs;
    this.llChilds = llChilds;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.hsb = hsb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemEnterBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so that the error after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.hs;
      HorizontalScrollView hs = ViewBindings.findChildViewById(rootView, id);
      if (hs == null) {
        break missingId;
      }

      id = R.id.llChilds;
      LinearLayout llChilds = ViewBindings.findChildViewById(rootView, id);
      if (llChilds == null) {
        break missingId;
      }

      // tv1 to tv9 are looked up one by one. A layout that drops any of them, say tv5, fails with
      // that id even if tv6 onward exist.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.hsb;
      HorizontalScrollBar hsb = ViewBindings.findChildViewById(rootView, id);
      if (hsb == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root has another type would throw
      // ClassCastException here.
      return new RecommendItemEnterBinding((LinearLayout) rootView, hs, llChilds, tv1, tv2, tv3,
          tv4, tv5, tv6, tv7, tv8, tv9, hsb);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
