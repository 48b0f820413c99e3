/*
 * Binds a share screen whose root is a LinearLayout. bind walks a long list of child ids in a
 * fixed order. It stops at the first id that is not found and throws a NullPointerException naming
 * that resource. The included header is bound through LayoutCommonTitleBinding, so the header's
 * binding, not its raw view, reaches the holder. Public fields cover only the share button, the
 * header, two reward texts and the share count. Every other id in bind must still resolve for
 * binding to succeed.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class ShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnShare;

  /**
   * Gives callers the header's child views through its own binding. It is built in bind from the
   * view whose id is header.
   */
  @NonNull
  public final LayoutCommonTitleBinding header;

  @NonNull
  public final TextView tvReward1;

  @NonNull
  public final TextView tvReward2;

  @NonNull
  public final TextView tvShareNum;

  /**
   * Parameter order must match the argument order in bind's return statement. Long runs of
   * neighbouring parameters share a type, such as the TextView ones, so a swap would still compile
   * and bind the wrong view.
   */
  private ShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView bg1, @NonNull View bg2,
      @NonNull View bg3, @NonNull View bg4, @NonNull TextView btnShare,
      @NonNull LayoutCommonTitleBinding header, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull LinearLayout llContentLayout,
      @NonNull QMUIRoundFrameLayout qfl1, @NonNull QMUIRoundFrameLayout qfl2, @NonNull TextView tv1,
      @NonNull TextView tv11, @NonNull TextView tv22, @NonNull TextView tv33,
      @NonNull TextView tv41, @NonNull TextView tv42, @NonNull TextView tv44,
      @NonNull TextView tvAmount1, @NonNull TextView tvAmount2, @NonNull TextView tvAmount3,
      @NonNull TextView tvAmount4, @NonNull TextView tvRen, @NonNull TextView tvReward1,
      @NonNull TextView tvReward2, @NonNull TextView tvRmb1, @NonNull TextView tvRmb2,
      @NonNull TextView tvRmb3, @NonNull TextView tvRmb4, @NonNull TextView tvShareNum,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull View v11, @NonNull View v22, @NonNull View v33,
      @NonNull View v4, @NonNull View v44) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.header = header;
    this.tvReward1 = tvReward1;
    this.tvReward2 = tvReward2;
    this.tvShareNum = tvShareNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout for the final cast, and each id checked below must be found
   * among its descendants. Removing any of these views from the layout breaks binding, even if no
   * field refers to that view.
   */
  @NonNull
  public static ShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // bg1 must be an ImageView. A view of another type with this id causes ClassCastException at
      // the assignment, not the missing-view error.
      id = R.id.bg1;
      ImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      // bg2, bg3 and bg4 are looked up as plain View, so any widget type with these ids passes.
      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      View bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg4;
      View bg4 = ViewBindings.findChildViewById(rootView, id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The header is found as a plain View first, so the missing-view error can name it before
      // its contents are bound.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's own binding is built right after the header is found, before the remaining
      // lookups. If a later id is missing, this binding is dropped when bind throws.
      LayoutCommonTitleBinding headerBinding = LayoutCommonTitleBinding.bind(header);

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      // This id is written in snake case, unlike the camel-case ids around it, so the layout must
      // keep the name ll_content_layout.
      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      // qfl1 and qfl2 must be QMUIRoundFrameLayout views, since the assignment casts them to that
      // type.
      id = R.id.qfl1;
      QMUIRoundFrameLayout qfl1 = ViewBindings.findChildViewById(rootView, id);
      if (qfl1 == null) {
        break missingId;
      }

      id = R.id.qfl2;
      QMUIRoundFrameLayout qfl2 = ViewBindings.findChildViewById(rootView, id);
      if (qfl2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv33;
      TextView tv33 = ViewBindings.findChildViewById(rootView, id);
      if (tv33 == null) {
        break missingId;
      }

      id = R.id.tv41;
      TextView tv41 = ViewBindings.findChildViewById(rootView, id);
      if (tv41 == null) {
        break missingId;
      }

      id = R.id.tv42;
      TextView tv42 = ViewBindings.findChildViewById(rootView, id);
      if (tv42 == null) {
        break missingId;
      }

      id = R.id.tv44;
      TextView tv44 = ViewBindings.findChildViewById(rootView, id);
      if (tv44 == null) {
        break missingId;
      }

      id = R.id.tvAmount1;
      TextView tvAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount1 == null) {
        break missingId;
      }

      id = R.id.tvAmount2;
      TextView tvAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tvAmount3;
      TextView tvAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount3 == null) {
        break missingId;
      }

      id = R.id.tvAmount4;
      TextView tvAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount4 == null) {
        break missingId;
      }

      id = R.id.tvRen;
      TextView tvRen = ViewBindings.findChildViewById(rootView, id);
      if (tvRen == null) {
        break missingId;
      }

      id = R.id.tvReward1;
      TextView tvReward1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReward1 == null) {
        break missingId;
      }

      id = R.id.tvReward2;
      TextView tvReward2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReward2 == null) {
        break missingId;
      }

      id = R.id.tvRmb1;
      TextView tvRmb1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb1 == null) {
        break missingId;
      }

      id = R.id.tvRmb2;
      TextView tvRmb2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb2 == null) {
        break missingId;
      }

      id = R.id.tvRmb3;
      TextView tvRmb3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb3 == null) {
        break missingId;
      }

      id = R.id.tvRmb4;
      TextView tvRmb4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb4 == null) {
        break missingId;
      }

      // tvShareNum comes after the tvRmb group in the check order. For example, with tvRmb4 and
      // tvShareNum both absent, the message names tvRmb4.
      id = R.id.tvShareNum;
      TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.v11;
      View v11 = ViewBindings.findChildViewById(rootView, id);
      if (v11 == null) {
        break missingId;
      }

      id = R.id.v22;
      View v22 = ViewBindings.findChildViewById(rootView, id);
      if (v22 == null) {
        break missingId;
      }

      id = R.id.v33;
      View v33 = ViewBindings.findChildViewById(rootView, id);
      if (v33 == null) {
        break missingId;
      }

      // v4 sits between v33 and v44 in the check order, so it is reported before v44 when both are
      // absent.
      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v44;
      View v44 = ViewBindings.findChildViewById(rootView, id);
      if (v44 == null) {
        break missingId;
      }

      // The arguments follow the lookup order, with headerBinding in the header's slot in place of
      // the raw header view.
      return new ShareBinding((LinearLayout) rootView, bg1, bg2, bg3, bg4, btnShare, headerBinding,
          iv1, iv2, iv3, iv4, llContentLayout, qfl1, qfl2, tv1, tv11, tv22, tv33, tv41, tv42, tv44,
          tvAmount1, tvAmount2, tvAmount3, tvAmount4, tvRen, tvReward1, tvReward2, tvRmb1, tvRmb2,
          tvRmb3, tvRmb4, tvShareNum, tvTitle1, tvTitle2, tvTitle3, tvTitle4, v11, v22, v33, v4,
          v44);
    }
    // Builds a message of the form "Missing required view with ID: " followed by the
    // package:id/name resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
