/*
 * Holds typed references to views looked up by id in the item_game_normal_ld layout, whose root is
 * a LinearLayout. Compared with ItemGameFirstNormalBinding in this package, it has no ivCoupon,
 * tvGameSize or viewMidLine, and it adds tvDiscount1 and tvIntro1. The inflate methods build the
 * tree and pass its root to bind. bind finds sixteen descendants by id in a fixed order and passes
 * them to the private constructor. The first view that is absent stops binding with a
 * NullPointerException naming its id. All references are final once the object exists.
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

public final class ItemGameNormalLdBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is reachable only through getRoot, which always returns this
   * same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexBoxLayout;

  @NonNull
  public final ImageView gameIconIV;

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
  public final TextView tvDiscount1;

  @NonNull
  public final TextView tvGameBtType;

  @NonNull
  public final TextView tvGameDetail;

  @NonNull
  public final TextView tvGameIntro;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvIntro1;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View viewBottomLine;

  /**
   * Private so that the only path to an instance is bind, which has already ruled out null for
   * every argument.
   */
  private ItemGameNormalLdBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexBoxLayout, @NonNull ImageView gameIconIV,
      @NonNull ImageView ivSpeedTag, @NonNull LinearLayout llGameDiscount,
      @NonNull LinearLayout llGameTagContainer, @NonNull LinearLayout llRootview,
      @NonNull LinearLayout rlTopTitle, @NonNull TextView tvDiscount1,
      @NonNull TextView tvGameBtType, @NonNull TextView tvGameDetail, @NonNull TextView tvGameIntro,
      @NonNull TextView tvGameName, @NonNull TextView tvGameType, @NonNull TextView tvIntro1,
      @NonNull TextView tvTag, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.flexBoxLayout = flexBoxLayout;
    this.gameIconIV = gameIconIV;
    this.ivSpeedTag = ivSpeedTag;
    this.llGameDiscount = llGameDiscount;
    this.llGameTagContainer = llGameTagContainer;
    this.llRootview = llRootview;
    this.rlTopTitle = rlTopTitle;
    this.tvDiscount1 = tvDiscount1;
    this.tvGameBtType = tvGameBtType;
    this.tvGameDetail = tvGameDetail;
    this.tvGameIntro = tvGameIntro;
    this.tvGameName = tvGameName;
    this.tvGameType = tvGameType;
    this.tvIntro1 = tvIntro1;
    this.tvTag = tvTag;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and stays detached until the caller
   * adds getRoot() somewhere.
   */
  @NonNull
  public static ItemGameNormalLdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, because parent.addView is called
   * unchecked.
   */
  @NonNull
  public static ItemGameNormalLdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root itself rather than the
    // parent. The parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_game_normal_ld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree with these ids below its root. The root itself must be a
   * LinearLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ItemGameNormalLdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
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

      // Order matters for the error message. If tvDiscount1 and tvIntro1 are both missing, the
      // block exits here with id set to R.id.tvDiscount1, and the later tvIntro1 lookup never
      // runs.
      id = R.id.tvDiscount1;
      TextView tvDiscount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount1 == null) {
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

      id = R.id.tv_game_type;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvIntro1;
      TextView tvIntro1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro1 == null) {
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

      // Reached only when all sixteen lookups have succeeded. Many parameters share TextView or
      // LinearLayout, so the argument order must match the constructor exactly; a swap would
      // compile and bind the wrong views.
      return new ItemGameNormalLdBinding((LinearLayout) rootView, flexBoxLayout, gameIconIV,
          ivSpeedTag, llGameDiscount, llGameTagContainer, llRootview, rlTopTitle, tvDiscount1,
          tvGameBtType, tvGameDetail, tvGameIntro, tvGameName, tvGameType, tvIntro1, tvTag,
          viewBottomLine);
    }
    // Runs only on failure and converts the numeric id left in id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
