/*
 * Wraps the item_video_page layout, whose ConstraintLayout root holds two ImageViews, a JzvdStd
 * player, three TextViews and a plain View. inflate builds the tree and hands it to bind, which
 * finds each child in a fixed order and returns an object with them as final fields. The first
 * child not found halts the lookups, and its ID is named in the thrown NullPointerException. The
 * root is exposed only through getRoot.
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

import cn.jzvd.JzvdStd;

import com.sy277.app.R;

public final class ItemVideoPageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field repeats it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final JzvdStd player;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vAction;

  private ItemVideoPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView ivRight, @NonNull JzvdStd player, @NonNull TextView tvDiscount,
      @NonNull TextView tvGenre, @NonNull TextView tvName, @NonNull View vAction) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivRight = ivRight;
    this.player = player;
    this.tvDiscount = tvDiscount;
    this.tvGenre = tvGenre;
    this.tvName = tvName;
    this.vAction = vAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent supplies layout parameters, and addView below
    // does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_video_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so the error below can name its ID.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The result is assigned as JzvdStd, so a view of another class under this ID throws
      // ClassCastException rather than breaking out.
      id = R.id.player;
      JzvdStd player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvGenre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Example: if every other child is found but vAction is not, id stays R.id.vAction and the
      // message names it.
      id = R.id.vAction;
      View vAction = ViewBindings.findChildViewById(rootView, id);
      if (vAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this happens
      // only after every child lookup has passed.
      return new ItemVideoPageBinding((ConstraintLayout) rootView, icon, ivRight, player,
          tvDiscount, tvGenre, tvName, vAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
