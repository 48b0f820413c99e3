/*
 * Binds the recharge layout: bind takes an inflated root view, finds each required child by
 * resource ID and passes the results to a private constructor, which keeps nine of them as public
 * fields. A null lookup ends the search and becomes a NullPointerException naming that ID, so a
 * binding exists only when every child was found. getRoot returns the same root that was passed to
 * bind.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Only bind can create instances, because the constructor is private; every field is final and set
 * once.
 */
public final class FragmentRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutCommonTitleBinding titleBinding;

  @NonNull
  public final ImageView fastIcon;

  @NonNull
  public final QMUIRoundLinearLayout fastLayout;

  @NonNull
  public final QMUIRoundLinearLayout buyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView fastText;

  @NonNull
  public final TextView fastDescText;

  /**
   * Takes fourteen views but stores nine. bgView, contentLayout, rootLayout, b2Text and myCoinText
   * are checked for presence in bind and then dropped here, so callers cannot reach them through
   * this object.
   */
  private FragmentRechargeBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull LayoutCommonTitleBinding titleBinding, @NonNull ImageView fastIcon,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout rootLayout,
      @NonNull QMUIRoundLinearLayout fastLayout, @NonNull QMUIRoundLinearLayout buyLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView b2Text, @NonNull TextView balanceText,
      @NonNull TextView fastText, @NonNull TextView fastDescText, @NonNull TextView myCoinText) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.fastIcon = fastIcon;
    this.fastLayout = fastLayout;
    this.buyLayout = buyLayout;
    this.recyclerView = recyclerView;
    this.balanceText = balanceText;
    this.fastText = fastText;
    this.fastDescText = fastDescText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the
    // labeled block and its resource name is reported below.
    int id;
    // A full pass returns from inside the block, so the code after it runs only after a break,
    // with id still holding the ID whose lookup failed.
    missingId: {
      // Lookups follow the ID names in sorted order, and only the first missing one is reported.
      // For example, if ivFastIcon and tvMyCoin are both absent, bgV and include_header pass, id
      // becomes R.id.ivFastIcon, and the search breaks before tvMyCoin is tried.
      id = R.id.bgV;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.include_header;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // The included header gets its own binding, made only after its root view is known to be
      // non-null.
      LayoutCommonTitleBinding titleBinding = LayoutCommonTitleBinding.bind(includeHeader);

      id = R.id.ivFastIcon;
      ImageView fastIcon = ViewBindings.findChildViewById(rootView, id);
      if (fastIcon == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root itself serves as rootLayout; a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.qmuiRllFast;
      QMUIRoundLinearLayout fastLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastLayout == null) {
        break missingId;
      }

      id = R.id.qmuillBtn;
      QMUIRoundLinearLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.rlvAll;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvB2;
      TextView b2Text = ViewBindings.findChildViewById(rootView, id);
      if (b2Text == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tvFast;
      TextView fastText = ViewBindings.findChildViewById(rootView, id);
      if (fastText == null) {
        break missingId;
      }

      id = R.id.tvFastText;
      TextView fastDescText = ViewBindings.findChildViewById(rootView, id);
      if (fastDescText == null) {
        break missingId;
      }

      id = R.id.tvMyCoin;
      TextView myCoinText = ViewBindings.findChildViewById(rootView, id);
      if (myCoinText == null) {
        break missingId;
      }

      return new FragmentRechargeBinding((FrameLayout) rootView, bgView, titleBinding, fastIcon,
          contentLayout, rootLayout, fastLayout, buyLayout, recyclerView, b2Text, balanceText,
          fastText, fastDescText, myCoinText);
    }
    // getResourceName gives the full package:id/name form, so for the trace above the message ends
    // in id/ivFastIcon. Throwing instead of returning null means no caller receives a half-filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
