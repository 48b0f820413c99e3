/*
 * Connects the item_new_game_free layout, rooted in a ConstraintLayout, to an object holding
 * fourteen child views. Among them are a QMUIRadiusImageView from the QMUI library, a ViewPager2,
 * and vAction, which is kept as a plain View. Creation runs through inflate into bind, or straight
 * into bind for a root made elsewhere. bind calls the private constructor only after every lookup
 * succeeds, and the finished object keeps those references for its lifetime and adds no state of
 * its own.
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
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.sy277.app.R;

public final class ItemNewGameFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Declared with its library type, so the lookup in bind must find that class under R.id.ivPic.
   */
  @NonNull
  public final QMUIRadiusImageView ivPic;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvGetAndDownload;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvSong;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view class under R.id.vAction passes the lookup.
   */
  @NonNull
  public final View vAction;

  /**
   * bind only finds this ViewPager2; nothing here sets its adapter, so it shows pages only once a
   * caller supplies one.
   */
  @NonNull
  public final ViewPager2 vp;

  private ItemNewGameFreeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView iv1, @NonNull ImageView ivLeft, @NonNull QMUIRadiusImageView ivPic,
      @NonNull ImageView ivRight, @NonNull TextView tv1, @NonNull TextView tvDownload,
      @NonNull TextView tvGenre, @NonNull TextView tvGetAndDownload, @NonNull TextView tvOnline,
      @NonNull TextView tvSong, @NonNull TextView tvTitle, @NonNull View vAction,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.icon = icon;
    this.iv1 = iv1;
    this.ivLeft = ivLeft;
    this.ivPic = ivPic;
    this.ivRight = ivRight;
    this.tv1 = tv1;
    this.tvDownload = tvDownload;
    this.tvGenre = tvGenre;
    this.tvGetAndDownload = tvGetAndDownload;
    this.tvOnline = tvOnline;
    this.tvSong = tvSong;
    this.tvTitle = tvTitle;
    this.vAction = vAction;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewGameFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false so the root still gets parent's layout params,
   * and attaches afterwards with addView only when asked; a true flag needs a non-null parent.
   */
  @NonNull
  public static ItemNewGameFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_game_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewGameFreeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups follow the constructor's order. Breaking out of this block skips the return, so
    // execution reaches the throw with id naming the first child not found, e.g. R.id.ivLeft when
    // icon and iv1 exist but ivLeft does not.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivPic;
      // findChildViewById is generic, so if a view with another class sits under this id, the
      // assignment throws ClassCastException before the null check runs.
      QMUIRadiusImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvGenre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tvGetAndDownload;
      TextView tvGetAndDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAndDownload == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvSong;
      TextView tvSong = ViewBindings.findChildViewById(rootView, id);
      if (tvSong == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vAction;
      View vAction = ViewBindings.findChildViewById(rootView, id);
      if (vAction == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemNewGameFreeBinding((ConstraintLayout) rootView, icon, iv1, ivLeft, ivPic,
          ivRight, tv1, tvDownload, tvGenre, tvGetAndDownload, tvOnline, tvSong, tvTitle, vAction,
          vp);
    }
    // getResourceName maps the failed id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
