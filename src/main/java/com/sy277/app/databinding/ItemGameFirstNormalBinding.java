/*
 * Holds typed references to views looked up by id in the item_game_first_normal layout, whose root
 * is a LinearLayout. The inflate methods build the view tree from that layout and pass its root to
 * bind. bind finds seventeen descendant views by id and hands them, with the root, to the private
 * constructor. If any view is absent, binding stops with a NullPointerException that names the id.
 * Callers keep the returned object and read its public final fields instead of calling
 * findViewById, and none of those references change after construction.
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

public final class ItemGameFirstNormalBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * returns this same instance on every call.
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
   * Looked up among the root's descendants, so it is a different view object from rootView even
   * though both are LinearLayouts.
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

  private ItemGameFirstNormalBinding(@NonNull LinearLayout rootView,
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
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemGameFirstNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because parent.addView is called
   * without a check.
   */
  @NonNull
  public static ItemGameFirstNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params for the root
    // that suit the parent's type without adding it. Attaching is done separately so that bind
    // always receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.item_game_first_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose descendants carry these ids. The root itself must be
   * a LinearLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ItemGameFirstNormalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. For example, if tv_game_intro
      // and tv_tag are both absent, id still holds R.id.tv_game_intro when the block is left, so
      // only that name appears in the message.
      id = R.id.flex_box_layout;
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

      // Reached only when all seventeen lookups have succeeded. The arguments must follow the
      // constructor's parameter order, because many parameters share a type and a swap would still
      // compile while binding fields to the wrong views.
      return new ItemGameFirstNormalBinding((LinearLayout) rootView, flexBoxLayout, gameIconIV,
          ivCoupon, ivSpeedTag, llGameDiscount, llGameTagContainer, llRootview, rlTopTitle,
          tvGameBtType, tvGameDetail, tvGameIntro, tvGameName, tvGameSize, tvGameType, tvTag,
          viewBottomLine, viewMidLine);
    }
    // Turns the numeric id into its package-qualified resource name for the message. This runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
