/*
 * Binds the pager_item_videio layout, a ConstraintLayout root holding thirty required children:
 * two ConstraintLayout Groups, a DMView, a JzvdStdWifi player, four ImageViews, nineteen TextViews
 * and four plain Views. bind runs thirty id lookups in the same order as the constructor
 * parameters, stops at the first miss and throws with that id's resource name. Only when all
 * thirty succeed does it return a holder whose public final fields expose each view. The inflate
 * overloads build the tree from the layout and then call bind, so a holder made by inflating and
 * one made by binding an existing view are built the same way.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStdWifi;

import com.sy277.app.R;
import com.sy277.v21.ui.danmu.DMView;

public final class PagerItemVideioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility is applied to the views it
   * references in the layout, so changing coupon1's visibility shows or hides its members
   * together.
   */
  @NonNull
  public final Group coupon1;

  /**
   * Works like coupon1 for its own set of referenced views, and the two Groups are toggled
   * independently.
   */
  @NonNull
  public final Group coupon2;

  @NonNull
  public final DMView dmView;

  @NonNull
  public final ImageView ivDanMuSwitch;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as JzvdStdWifi from the cn.jzvd library, so callers reach that class's methods without a
   * cast.
   */
  @NonNull
  public final JzvdStdWifi player;

  @NonNull
  public final TextView tvActionComment;

  @NonNull
  public final TextView tvActionLike;

  @NonNull
  public final TextView tvActionShare;

  /**
   * tvC1 to tvC4 and tvC21 to tvC24 are eight separate TextViews with their own ids; in the lookup
   * order tvC21 to tvC24 come after tvC2 and before tvC3.
   */
  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvC2;

  @NonNull
  public final TextView tvC21;

  @NonNull
  public final TextView tvC22;

  @NonNull
  public final TextView tvC23;

  @NonNull
  public final TextView tvC24;

  @NonNull
  public final TextView tvC3;

  @NonNull
  public final TextView tvC4;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final View v;

  /**
   * vAction, vCoupon1 and vCoupon2 are typed as plain View, so only View methods are reachable
   * through these fields without casting.
   */
  @NonNull
  public final View vAction;

  /**
   * Declared as ImageView, unlike the plain View fields that share its v prefix, so image methods
   * are available directly.
   */
  @NonNull
  public final ImageView vActionCoupon;

  @NonNull
  public final View vCoupon1;

  @NonNull
  public final View vCoupon2;

  /**
   * Thirty-one parameters, the root and thirty children, whose order must match the call at the
   * end of bind. Because nineteen of them are TextView, swapping two arguments would still compile
   * and silently attach the wrong views to fields.
   */
  private PagerItemVideioBinding(@NonNull ConstraintLayout rootView, @NonNull Group coupon1,
      @NonNull Group coupon2, @NonNull DMView dmView, @NonNull ImageView ivDanMuSwitch,
      @NonNull ImageView ivIcon, @NonNull JzvdStdWifi player, @NonNull TextView tvActionComment,
      @NonNull TextView tvActionLike, @NonNull TextView tvActionShare, @NonNull TextView tvC1,
      @NonNull TextView tvC2, @NonNull TextView tvC21, @NonNull TextView tvC22,
      @NonNull TextView tvC23, @NonNull TextView tvC24, @NonNull TextView tvC3,
      @NonNull TextView tvC4, @NonNull TextView tvDes, @NonNull TextView tvDownload,
      @NonNull TextView tvGenre, @NonNull TextView tvName, @NonNull TextView tvSize,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTag3, @NonNull View v,
      @NonNull View vAction, @NonNull ImageView vActionCoupon, @NonNull View vCoupon1,
      @NonNull View vCoupon2) {
    this.rootView = rootView;
    this.coupon1 = coupon1;
    this.coupon2 = coupon2;
    this.dmView = dmView;
    this.ivDanMuSwitch = ivDanMuSwitch;
    this.ivIcon = ivIcon;
    this.player = player;
    this.tvActionComment = tvActionComment;
    this.tvActionLike = tvActionLike;
    this.tvActionShare = tvActionShare;
    this.tvC1 = tvC1;
    this.tvC2 = tvC2;
    this.tvC21 = tvC21;
    this.tvC22 = tvC22;
    this.tvC23 = tvC23;
    this.tvC24 = tvC24;
    this.tvC3 = tvC3;
    this.tvC4 = tvC4;
    this.tvDes = tvDes;
    this.tvDownload = tvDownload;
    this.tvGenre = tvGenre;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.v = v;
    this.vAction = vAction;
    this.vActionCoupon = vActionCoupon;
    this.vCoupon1 = vCoupon1;
    this.vCoupon2 = vCoupon2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemVideioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemVideioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the root gets that parent's
    // layout params, and adding it to the parent is done by hand below.
    View root = inflater.inflate(R.layout.pager_item_videio, parent, false);
    // When this is true, parent must not be null, or parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemVideioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so breaking out of this labelled block leaves id holding the
    // first id that was not found. Every later view is skipped, which means at most one missing id
    // is reported per call.
    missingId: {
      id = R.id.coupon1;
      Group coupon1 = ViewBindings.findChildViewById(rootView, id);
      if (coupon1 == null) {
        break missingId;
      }

      id = R.id.coupon2;
      Group coupon2 = ViewBindings.findChildViewById(rootView, id);
      if (coupon2 == null) {
        break missingId;
      }

      id = R.id.dmView;
      DMView dmView = ViewBindings.findChildViewById(rootView, id);
      if (dmView == null) {
        break missingId;
      }

      id = R.id.ivDanMuSwitch;
      ImageView ivDanMuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivDanMuSwitch == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Example: if both player and tvC3 are missing, the break happens here at player, and the
      // message names R.id.player; tvC3 is only reported after player is restored.
      id = R.id.player;
      JzvdStdWifi player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tvActionComment;
      TextView tvActionComment = ViewBindings.findChildViewById(rootView, id);
      if (tvActionComment == null) {
        break missingId;
      }

      id = R.id.tvActionLike;
      TextView tvActionLike = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLike == null) {
        break missingId;
      }

      id = R.id.tvActionShare;
      TextView tvActionShare = ViewBindings.findChildViewById(rootView, id);
      if (tvActionShare == null) {
        break missingId;
      }

      id = R.id.tvC1;
      TextView tvC1 = ViewBindings.findChildViewById(rootView, id);
      if (tvC1 == null) {
        break missingId;
      }

      id = R.id.tvC2;
      TextView tvC2 = ViewBindings.findChildViewById(rootView, id);
      if (tvC2 == null) {
        break missingId;
      }

      id = R.id.tvC21;
      TextView tvC21 = ViewBindings.findChildViewById(rootView, id);
      if (tvC21 == null) {
        break missingId;
      }

      id = R.id.tvC22;
      TextView tvC22 = ViewBindings.findChildViewById(rootView, id);
      if (tvC22 == null) {
        break missingId;
      }

      id = R.id.tvC23;
      TextView tvC23 = ViewBindings.findChildViewById(rootView, id);
      if (tvC23 == null) {
        break missingId;
      }

      id = R.id.tvC24;
      TextView tvC24 = ViewBindings.findChildViewById(rootView, id);
      if (tvC24 == null) {
        break missingId;
      }

      id = R.id.tvC3;
      TextView tvC3 = ViewBindings.findChildViewById(rootView, id);
      if (tvC3 == null) {
        break missingId;
      }

      id = R.id.tvC4;
      TextView tvC4 = ViewBindings.findChildViewById(rootView, id);
      if (tvC4 == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.vAction;
      View vAction = ViewBindings.findChildViewById(rootView, id);
      if (vAction == null) {
        break missingId;
      }

      id = R.id.vActionCoupon;
      ImageView vActionCoupon = ViewBindings.findChildViewById(rootView, id);
      if (vActionCoupon == null) {
        break missingId;
      }

      id = R.id.vCoupon1;
      View vCoupon1 = ViewBindings.findChildViewById(rootView, id);
      if (vCoupon1 == null) {
        break missingId;
      }

      id = R.id.vCoupon2;
      View vCoupon2 = ViewBindings.findChildViewById(rootView, id);
      if (vCoupon2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown. The
      // argument order must match the private constructor's parameter order one for one.
      return new PagerItemVideioBinding((ConstraintLayout) rootView, coupon1, coupon2, dmView,
          ivDanMuSwitch, ivIcon, player, tvActionComment, tvActionLike, tvActionShare, tvC1, tvC2,
          tvC21, tvC22, tvC23, tvC24, tvC3, tvC4, tvDes, tvDownload, tvGenre, tvName, tvSize,
          tvTag1, tvTag2, tvTag3, v, vAction, vActionCoupon, vCoupon1, vCoupon2);
    }
    // getResourceName turns the int id into its full resource name, so the NullPointerException
    // message identifies which of the thirty views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
