/*
 * Binds a ConstraintLayout root and six required children (a rounded button, a rounded image, an
 * image, two text views and a plain view), each kept as a public field. bind resolves them by id
 * one after another, building the binding only when all are found and otherwise throwing with the
 * resource name of the first missing id.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class RecommendGameSubCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnDownload;

  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final ImageView ivDes;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vAction;

  private RecommendGameSubCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnDownload, @NonNull QMUIRadiusImageView icon,
      @NonNull ImageView ivDes, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull View vAction) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.icon = icon;
    this.ivDes = ivDes;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.vAction = vAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendGameSubCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDownload;
      QMUIRoundButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // This id comes from androidx.media's R class rather than the app's own, so the child must
      // carry that library-defined id to be found.
      id = androidx.media.R.id.icon;
      QMUIRadiusImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivDes;
      ImageView ivDes = ViewBindings.findChildViewById(rootView, id);
      if (ivDes == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vAction;
      // vAction is typed as a plain View, so any view class with this id satisfies the lookup.
      View vAction = ViewBindings.findChildViewById(rootView, id);
      if (vAction == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a layout with another root type fails with
      // ClassCastException after all lookups pass.
      return new RecommendGameSubCustomBinding((ConstraintLayout) rootView, btnDownload, icon, ivDes,
          tvDes, tvName, vAction);
    }
    // id still holds the failed lookup's value here, which getResourceName converts for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
