/*
 * Binds the item_game_normal_recommend layout, whose root is a LinearLayout, to seventeen typed
 * child-view fields. inflate builds the view tree and passes its root to bind. bind looks up each
 * child under that root in a fixed order and builds the binding only if every child is present;
 * otherwise it throws, naming the first one not found. Most ids are snake_case and map to
 * camel-case fields, so R.id.flex_box_layout fills flexBoxLayout and R.id.iv_speed_tag fills
 * ivSpeedTag, while gameIconIV and ivCoupon keep their id spelling.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.sy277.app.R;

public final class ItemGameNormalRecommendBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexBoxLayout;

  @NonNull
  public final ImageView gameIconIV;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivSpeedTag;

  @NonNull
  public final LinearLayout llGameDiscount;

  @NonNull
  public final LinearLayout llGameTagContainer;

  /**
   * Looked up by R.id.ll_rootview beneath the root, like the other children. It is a separate
   * reference from rootView, which is what getRoot returns.
   */
  @NonNull
  public final LinearLayout llRootview;

  @NonNull
  public final LinearLayout rlTopTitle;

  @NonNull
  public final TextView tvGameBtType;

  @NonNull
  public final TextView tvGameDetail;

  @NonNull
  public final TextView tvGameIntro;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSize;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewMidLine;

  /**
   * Private, so the only way to get an instance is bind, after all seventeen lookups have
   * succeeded.
   */
  private ItemGameNormalRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexBoxLayout, @NonNull ImageView gameIconIV,
      @NonNull ImageView ivCoupon, @NonNull ImageView ivSpeedTag,
      @NonNull LinearLayout llGameDiscount, @NonNull LinearLayout llGameTagContainer,
      @NonNull LinearLayout llRootview, @NonNull LinearLayout rlTopTitle,
      @NonNull TextView tvGameBtType, @NonNull TextView tvGameDetail, @NonNull TextView tvGameIntro,
      @NonNull TextView tvGameName, @NonNull TextView tvGameSize, @NonNull TextView tvGameType,
      @NonNull TextView tvTag, @NonNull View viewBottomLine, @NonNull View viewMidLine) {
    this.rootView = rootView;
    this.flexBoxLayout = flexBoxLayout;
    this.gameIconIV = gameIconIV;
    this.ivCoupon = ivCoupon;
    this.ivSpeedTag = ivSpeedTag;
    this.llGameDiscount = llGameDiscount;
    this.llGameTagContainer = llGameTagContainer;
    this.llRootview = llRootview;
    this.rlTopTitle = rlTopTitle;
    this.tvGameBtType = tvGameBtType;
    this.tvGameDetail = tvGameDetail;
    this.tvGameIntro = tvGameIntro;
    this.tvGameName = tvGameName;
    this.tvGameSize = tvGameSize;
    this.tvGameType = tvGameType;
    this.tvTag = tvTag;
    this.viewBottomLine = viewBottomLine;
    this.viewMidLine = viewMidLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static ItemGameNormalRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameNormalRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. The parent supplies layout params
    // for the root, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_game_normal_recommend, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameNormalRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break carries out the id of the view that was not
    // found. For example, if the first four views are found but ll_game_discount is absent, id
    // equals R.id.ll_game_discount, the twelve later lookups are skipped, and the message names
    // ll_game_discount.
    missingId: {
      id = R.id.flex_box_layout;
      // The generic result is assigned to a FlexboxLayout. If a view with this id exists but is of
      // another class, a ClassCastException is thrown here instead of the null branch being taken;
      // the same holds for each later typed lookup.
      FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      id = R.id.gameIconIV;
      ImageView gameIconIV = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIV == null) {
        break missingId;
      }

      id = R.id.ivCoupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.iv_speed_tag;
      ImageView ivSpeedTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedTag == null) {
        break missingId;
      }

      id = R.id.ll_game_discount;
      LinearLayout llGameDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llGameDiscount == null) {
        break missingId;
      }

      id = R.id.ll_game_tag_container;
      LinearLayout llGameTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGameTagContainer == null) {
        break missingId;
      }

      id = R.id.ll_rootview;
      LinearLayout llRootview = ViewBindings.findChildViewById(rootView, id);
      if (llRootview == null) {
        break missingId;
      }

      id = R.id.rl_top_title;
      LinearLayout rlTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_game_bt_type;
      TextView tvGameBtType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameBtType == null) {
        break missingId;
      }

      id = R.id.tv_game_detail;
      TextView tvGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetail == null) {
        break missingId;
      }

      id = R.id.tv_game_intro;
      TextView tvGameIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvGameIntro == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_size;
      TextView tvGameSize = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSize == null) {
        break missingId;
      }

      id = R.id.tv_game_type;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_mid_line;
      View viewMidLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMidLine == null) {
        break missingId;
      }

      // Runs only after all seventeen views were found. The cast requires the layout's root to be
      // a LinearLayout.
      return new ItemGameNormalRecommendBinding((LinearLayout) rootView, flexBoxLayout, gameIconIV,
          ivCoupon, ivSpeedTag, llGameDiscount, llGameTagContainer, llRootview, rlTopTitle,
          tvGameBtType, tvGameDetail, tvGameIntro, tvGameName, tvGameSize, tvGameType, tvTag,
          viewBottomLine, viewMidLine);
    }
    // The full resource name is looked up only on this failure path, so a successful bind never
    // touches the Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
