/*
 * Binds a LinearLayout root whose subtree must contain eighteen named children, including a nested
 * header that is wrapped in its own LayoutCommonTitleBinding. bind looks each child up by id in a
 * fixed sequence and stops at the first absent one, throwing with that id's resource name; only
 * when every lookup succeeds is the binding built. Of all the views checked, only the root and
 * btnGet are kept on the instance, so getRoot and btnGet are the access points callers get.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class NewUserFuliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGet;

  /**
   * Receives every looked-up view, so construction happens only after bind has confirmed all of
   * them, but it stores just rootView and btnGet.
   */
  private NewUserFuliBinding(@NonNull LinearLayout rootView, @NonNull Button btnGet,
      @NonNull ConstraintLayout cl1, @NonNull QMUIRoundFrameLayout cl2, @NonNull Guideline gl,
      @NonNull LayoutCommonTitleBinding header, @NonNull ImageView ivBg,
      @NonNull LinearLayout llContentLayout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvAmount, @NonNull TextView tvAmount1, @NonNull TextView tvAmount2,
      @NonNull TextView tvAmount3, @NonNull TextView tvAmount4, @NonNull TextView tvRMB1,
      @NonNull TextView tvRMB2, @NonNull TextView tvRMB3, @NonNull TextView tvRMB4) {
    this.rootView = rootView;
    this.btnGet = btnGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserFuliBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recently attempted id, so a break reports the first missing child;
    // e.g. with btnGet, cl1 and cl2 present but gl absent, the block exits with id equal to
    // R.id.gl.
    missingId: {
      id = R.id.btnGet;
      Button btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      QMUIRoundFrameLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View because it is handed to
      // LayoutCommonTitleBinding.bind, which builds the nested binding from it before the
      // remaining lookups run.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutCommonTitleBinding headerBinding = LayoutCommonTitleBinding.bind(header);

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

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

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tvRMB1;
      TextView tvRMB1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRMB1 == null) {
        break missingId;
      }

      id = R.id.tvRMB2;
      TextView tvRMB2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRMB2 == null) {
        break missingId;
      }

      id = R.id.tvRMB3;
      TextView tvRMB3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRMB3 == null) {
        break missingId;
      }

      id = R.id.tvRMB4;
      TextView tvRMB4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRMB4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of any other type fails with
      // ClassCastException even when all children exist.
      return new NewUserFuliBinding((LinearLayout) rootView, btnGet, cl1, cl2, gl, headerBinding,
          ivBg, llContentLayout, tv1, tv2, tvAmount, tvAmount1, tvAmount2, tvAmount3, tvAmount4,
          tvRMB1, tvRMB2, tvRMB3, tvRMB4);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
