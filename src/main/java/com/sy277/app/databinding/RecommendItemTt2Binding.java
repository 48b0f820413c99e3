/*
 * Creates or wraps a recommend card whose root is a ConstraintLayout holding two ImageViews and
 * two TextViews. inflate builds the layout and passes the root to bind, which finds ivIcon, ivPic,
 * tvLabels and tvTitle in that order and throws naming the first one missing. Unlike the
 * LinearLayout cards here, getRoot returns ConstraintLayout, so callers can use constraint APIs on
 * it directly.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Binding for a recommend card with a picture, an icon, a title and its labels.
 */
public final class RecommendItemTt2Binding implements ViewBinding {
  /**
   * Typed as ConstraintLayout; bind's cast fails if the layout's root changes to another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvLabels;

  @NonNull
  public final TextView tvTitle;

  private RecommendItemTt2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull ImageView ivPic, @NonNull TextView tvLabels, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPic = ivPic;
    this.tvLabels = tvLabels;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemTt2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemTt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to resolve the root's layout params; attaching
    // waits on the flag.
    View root = inflater.inflate(R.layout.recommend_item_tt2, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child by its id; the first one missing fails the bind.
   */
  @NonNull
  public static RecommendItemTt2Binding bind(@NonNull View rootView) {
    int id;
    // ivIcon is searched first, so if both images are absent the message names ivIcon.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvLabels;
      TextView tvLabels = ViewBindings.findChildViewById(rootView, id);
      if (tvLabels == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecommendItemTt2Binding((ConstraintLayout) rootView, ivIcon, ivPic, tvLabels, tvTitle);
    }
    // A missing tvLabels, for instance, yields a message ending in id/tvLabels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
