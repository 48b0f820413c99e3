/*
 * Binds the pager_recommend_type layout: a TableLayout root with two TableRows and six groups of
 * four views, each group a RelativeLayout, a TextView, an ImageView and a QMUIRoundButton. inflate
 * inflates the layout and passes the root to bind. bind makes 26 lookups: first the rows, then
 * each group from 1 to 6 in the order rl, tv, iv, rb. Those 26 views plus the root are passed to
 * the private constructor. The first lookup that fails stops the chain, and its id names the view
 * in a NullPointerException.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binding for one page of the recommended-genre pager: two rows of three game tiles, each with its
 * icon, name and coupon badge.
 */
public final class PagerRecommendTypeBinding implements ViewBinding {
  /**
   * The TableLayout root returned by getRoot; the constructor stores it apart from the 26
   * looked-up children.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * Each row is found by id from the root, not by position, so reordering rows in the layout does
   * not change which field gets which row.
   */
  @NonNull
  public final TableRow tr1;

  @NonNull
  public final TableRow tr2;

  /**
   * The group fields are numbered 1 to 6. bind fetches each group's four views together, so a gap
   * in the layout shows up as a failure at that group's number.
   */
  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ImageView iv1;

  /**
   * A QMUI round button type, so the view with this id must be a QMUIRoundButton or the typed
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton rb1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final QMUIRoundButton rb2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final QMUIRoundButton rb3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final QMUIRoundButton rb4;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final QMUIRoundButton rb5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final QMUIRoundButton rb6;

  /**
   * Takes 27 arguments, the root and then the children in the same order bind finds them; since it
   * is private, every instance comes from bind.
   */
  private PagerRecommendTypeBinding(@NonNull TableLayout rootView,
      @NonNull TableRow tr1,
      @NonNull TableRow tr2,
      @NonNull RelativeLayout rl1,
      @NonNull TextView tv1,
      @NonNull ImageView iv1,
      @NonNull QMUIRoundButton rb1,
      @NonNull RelativeLayout rl2,
      @NonNull TextView tv2,
      @NonNull ImageView iv2,
      @NonNull QMUIRoundButton rb2,
      @NonNull RelativeLayout rl3,
      @NonNull TextView tv3,
      @NonNull ImageView iv3,
      @NonNull QMUIRoundButton rb3,
      @NonNull RelativeLayout rl4,
      @NonNull TextView tv4,
      @NonNull ImageView iv4,
      @NonNull QMUIRoundButton rb4,
      @NonNull RelativeLayout rl5,
      @NonNull TextView tv5,
      @NonNull ImageView iv5,
      @NonNull QMUIRoundButton rb5,
      @NonNull RelativeLayout rl6,
      @NonNull TextView tv6,
      @NonNull ImageView iv6,
      @NonNull QMUIRoundButton rb6) {
    this.rootView = rootView;
    this.tr1 = tr1;
    this.tr2 = tr2;
    this.rl1 = rl1;
    this.tv1 = tv1;
    this.iv1 = iv1;
    this.rb1 = rb1;
    this.rl2 = rl2;
    this.tv2 = tv2;
    this.iv2 = iv2;
    this.rb2 = rb2;
    this.rl3 = rl3;
    this.tv3 = tv3;
    this.iv3 = iv3;
    this.rb3 = rb3;
    this.rl4 = rl4;
    this.tv4 = tv4;
    this.iv4 = iv4;
    this.rb4 = rb4;
    this.rl5 = rl5;
    this.tv5 = tv5;
    this.iv5 = iv5;
    this.rb5 = rb5;
    this.rl6 = rl6;
    this.tv6 = tv6;
    this.iv6 = iv6;
    this.rb6 = rb6;
  }

  /**
   * Returns the TableLayout type, so callers get table methods without a cast.
   */
  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerRecommendTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerRecommendTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes LayoutParams; attachToParent with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.pager_recommend_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child by its id; the first one missing fails the bind.
   */
  @NonNull
  public static PagerRecommendTypeBinding bind(@NonNull View rootView) {
    int id;
    // All 26 checks share this labeled block: a failed one breaks out with id still set to its own
    // id.
    missingId: {
      // The rows come first, so a missing row is reported before any group view.
      id = R.id.tr1;
      TableRow tr1 = ViewBindings.findChildViewById(rootView, id);
      if (tr1 == null) {
        break missingId;
      }

      id = R.id.tr2;
      TableRow tr2 = ViewBindings.findChildViewById(rootView, id);
      if (tr2 == null) {
        break missingId;
      }

      // The search covers the root's whole subtree, so group views inside the rows are found
      // straight from the root.
      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      // Closes group 1; group 2 is looked up only after all four views of group 1 are found.
      id = R.id.rb1;
      QMUIRoundButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.rb2;
      QMUIRoundButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.rb3;
      QMUIRoundButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      // Example: if rb4 is the only missing view, lookups 1 to 17 succeed, the 18th (rb4) fails,
      // and the rl5 to rb6 lookups never run.
      id = R.id.rl4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      // Each group's last lookup; a failure here discards every view already found.
      id = R.id.rb4;
      QMUIRoundButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rl5;
      RelativeLayout rl5 = ViewBindings.findChildViewById(rootView, id);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.rb5;
      QMUIRoundButton rb5 = ViewBindings.findChildViewById(rootView, id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rl6;
      RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
      if (rl6 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      // The 26th and last lookup; passing it means every field can be set to a non-null view.
      id = R.id.rb6;
      QMUIRoundButton rb6 = ViewBindings.findChildViewById(rootView, id);
      if (rb6 == null) {
        break missingId;
      }

      // The cast requires a TableLayout root, or ClassCastException is thrown before the
      // constructor runs.
      return new PagerRecommendTypeBinding((TableLayout) rootView, tr1, tr2, rl1, tv1, iv1, rb1,
          rl2, tv2, iv2, rb2, rl3, tv3, iv3, rb3, rl4, tv4,
          iv4, rb4, rl5, tv5, iv5, rb5, rl6, tv6, iv6, rb6);
    }
    // id holds the failing lookup's id, so the name comes from that view, such as rb4 in the
    // example above, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a layout-specific type, so callers catching that type must
    // expect it from bind and from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
