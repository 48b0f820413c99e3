/*
 * Holds direct references to the views of the fragment_game_detail_info_new layout, so callers can
 * reach them without repeated ID lookups. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated tree to bind. Both paths end in bind, which
 * finds each required view by ID and hands all of them to the private constructor. Because bind is
 * the only caller of that constructor and it rejects any null lookup, every public field of an
 * instance refers to a view in the bound tree. The tree's root must itself be a
 * SwipeRefreshLayout, exposed both through getRoot and through the swipeRefreshLayout field.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JzvdStd;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sy277.app.R;

/**
 * Implements ViewBinding so code that only knows the interface can still call getRoot. Every field
 * is final, so an instance keeps pointing at the views it was bound to for its whole life; binding
 * a new tree means calling bind again and getting a new instance.
 */
public final class FragmentGameDetailInfoNewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that bind also stores in the
   * public swipeRefreshLayout field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final ConstraintLayout clServer;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final FrameLayout flTopDownload;

  @NonNull
  public final FlexboxLayout flexBoxLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoupon1;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivDownloadManager;

  @NonNull
  public final ImageView ivServerEmpty;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout ldld;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llGameTitle;

  /**
   * Typed as the video player widget from the cn.jzvd library, so the view with ID player in the
   * layout must be that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final JzvdStd player;

  /**
   * The binding holds four parallel sets of tab views numbered 1 to 4 (rlTab, tvTab, tvTabCount
   * and vTab). Nothing here ties the sets together; callers pair them by their shared number.
   */
  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final RelativeLayout rlTab2;

  @NonNull
  public final RelativeLayout rlTab3;

  @NonNull
  public final RelativeLayout rlTab4;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rlvServer;

  /**
   * Not a separate child: bind fills it by casting the root view, so it is identical to the object
   * returned by getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout trCoupon;

  @NonNull
  public final TableRow trDiscount;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvCouponNew;

  @NonNull
  public final TextView tvDiscount1;

  @NonNull
  public final TextView tvDiscount2;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadMore;

  @NonNull
  public final TextView tvGameDes;

  @NonNull
  public final TextView tvGameDetailFavorite;

  @NonNull
  public final TextView tvGameDetailShare;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSize;

  @NonNull
  public final TextView tvGetCoupon;

  @NonNull
  public final TextView tvLD1;

  @NonNull
  public final TextView tvLDVip;

  @NonNull
  public final TextView tvRmbTag;

  @NonNull
  public final TextView tvServerEmpty;

  @NonNull
  public final TextView tvServerTitle;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final TextView tvTabCount1;

  @NonNull
  public final TextView tvTabCount2;

  @NonNull
  public final TextView tvTabCount3;

  @NonNull
  public final TextView tvTabCount4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vServerLine;

  @NonNull
  public final View vStatus;

  @NonNull
  public final View vTab1;

  @NonNull
  public final View vTab2;

  @NonNull
  public final View vTab3;

  @NonNull
  public final View vTab4;

  @NonNull
  public final View viewDownloadTip;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so the only way to get an instance is through bind, which has already checked every
   * argument. Many parameters share a type (for example, seven ImageViews in a row), so swapping
   * two arguments at the call in bind would still compile but bind the wrong views. The order here
   * and at that call must stay in step.
   */
  private FragmentGameDetailInfoNewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clPlayer,
      @NonNull ConstraintLayout clServer, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull ProgressBar downloadProgress, @NonNull FrameLayout flDownload,
      @NonNull FrameLayout flStatusBar, @NonNull FrameLayout flTopDownload,
      @NonNull FlexboxLayout flexBoxLayout, @NonNull ImageView icon, @NonNull ImageView ivBack,
      @NonNull ImageView ivCoupon1, @NonNull ImageView ivDownload,
      @NonNull ImageView ivDownloadManager, @NonNull ImageView ivServerEmpty,
      @NonNull ImageView ivShare, @NonNull LinearLayout ldld, @NonNull LinearLayout llContentLayout,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llGameTitle, @NonNull JzvdStd player, @NonNull RelativeLayout rlTab1,
      @NonNull RelativeLayout rlTab2, @NonNull RelativeLayout rlTab3,
      @NonNull RelativeLayout rlTab4, @NonNull RelativeLayout rlTitleBar,
      @NonNull RecyclerView rlvServer, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout trCoupon, @NonNull TableRow trDiscount, @NonNull TextView tvBook,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvCouponCount,
      @NonNull TextView tvCouponNew, @NonNull TextView tvDiscount1, @NonNull TextView tvDiscount2,
      @NonNull TextView tvDownTime, @NonNull TextView tvDownload,
      @NonNull TextView tvDownloadMore, @NonNull TextView tvGameDes,
      @NonNull TextView tvGameDetailFavorite, @NonNull TextView tvGameDetailShare,
      @NonNull TextView tvGameName, @NonNull TextView tvGameSize, @NonNull TextView tvGetCoupon,
      @NonNull TextView tvLD1, @NonNull TextView tvLDVip, @NonNull TextView tvRmbTag,
      @NonNull TextView tvServerEmpty, @NonNull TextView tvServerTitle, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2, @NonNull TextView tvTab3, @NonNull TextView tvTab4,
      @NonNull TextView tvTabCount1, @NonNull TextView tvTabCount2, @NonNull TextView tvTabCount3,
      @NonNull TextView tvTabCount4, @NonNull TextView tvTitle, @NonNull View vServerLine,
      @NonNull View vStatus, @NonNull View vTab1, @NonNull View vTab2, @NonNull View vTab3,
      @NonNull View vTab4, @NonNull View viewDownloadTip, @NonNull ViewPager viewpager) {
    // No null checks happen here; the @NonNull guarantee for each field rests entirely on the
    // checks bind runs before calling this constructor.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clPlayer = clPlayer;
    this.clServer = clServer;
    this.collapsing = collapsing;
    this.downloadProgress = downloadProgress;
    this.flDownload = flDownload;
    this.flStatusBar = flStatusBar;
    this.flTopDownload = flTopDownload;
    this.flexBoxLayout = flexBoxLayout;
    this.icon = icon;
    this.ivBack = ivBack;
    this.ivCoupon1 = ivCoupon1;
    this.ivDownload = ivDownload;
    this.ivDownloadManager = ivDownloadManager;
    this.ivServerEmpty = ivServerEmpty;
    this.ivShare = ivShare;
    this.ldld = ldld;
    this.llContentLayout = llContentLayout;
    this.llDiscount = llDiscount;
    this.llDownload = llDownload;
    this.llGameTitle = llGameTitle;
    this.player = player;
    this.rlTab1 = rlTab1;
    this.rlTab2 = rlTab2;
    this.rlTab3 = rlTab3;
    this.rlTab4 = rlTab4;
    this.rlTitleBar = rlTitleBar;
    this.rlvServer = rlvServer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.trCoupon = trCoupon;
    this.trDiscount = trDiscount;
    this.tvBook = tvBook;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponCount = tvCouponCount;
    this.tvCouponNew = tvCouponNew;
    this.tvDiscount1 = tvDiscount1;
    this.tvDiscount2 = tvDiscount2;
    this.tvDownTime = tvDownTime;
    this.tvDownload = tvDownload;
    this.tvDownloadMore = tvDownloadMore;
    this.tvGameDes = tvGameDes;
    this.tvGameDetailFavorite = tvGameDetailFavorite;
    this.tvGameDetailShare = tvGameDetailShare;
    this.tvGameName = tvGameName;
    this.tvGameSize = tvGameSize;
    this.tvGetCoupon = tvGetCoupon;
    this.tvLD1 = tvLD1;
    this.tvLDVip = tvLDVip;
    this.tvRmbTag = tvRmbTag;
    this.tvServerEmpty = tvServerEmpty;
    this.tvServerTitle = tvServerTitle;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.tvTabCount1 = tvTabCount1;
    this.tvTabCount2 = tvTabCount2;
    this.tvTabCount3 = tvTabCount3;
    this.tvTabCount4 = tvTabCount4;
    this.tvTitle = tvTitle;
    this.vServerLine = vServerLine;
    this.vStatus = vStatus;
    this.vTab1 = vTab1;
    this.vTab2 = vTab2;
    this.vTab3 = vTab3;
    this.vTab4 = vTab4;
    this.viewDownloadTip = viewDownloadTip;
    this.viewpager = viewpager;
  }

  /**
   * Satisfies ViewBinding with the narrower SwipeRefreshLayout return type, so callers need no
   * cast to use refresh-specific methods on the root.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the root that bind received; no view is created or looked up here.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because LayoutInflater gets no parent, it
   * cannot resolve the root element's layout_ attributes into LayoutParams; they only take effect
   * once the caller adds the root to a container.
   */
  @NonNull
  public static FragmentGameDetailInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Two-step inflate-then-bind entry point used by both inflate overloads; the returned binding's
   * getRoot is the freshly inflated root, whether or not it was attached.
   */
  @NonNull
  public static FragmentGameDetailInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the new root, and bind needs the root
    // itself. Passing parent still lets the root's layout_ attributes be resolved against it.
    View root = inflater.inflate(R.layout.fragment_game_detail_info_new, parent, false);
    // Attaches by hand after inflation. If attachToParent is true while parent is null, addView is
    // called on null and throws a NullPointerException, so a parent is required whenever attaching
    // is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates the lookups to bind, so an inflated layout missing a required view fails here with
    // the same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of a tree built from this layout, and must be a
   * SwipeRefreshLayout. Lookups run in the same order as the fields are declared, so the error
   * names the first missing view in that order, not in layout order.
   */
  @NonNull
  public static FragmentGameDetailInfoNewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its ID.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the shared error
    // code below, without a separate throw for each of the 68 views.
    missingId: {
      // The ID is written to the shared variable before each lookup. After a break, it still holds
      // the ID that failed, which the error message after the block relies on.
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView and casts the match to the declared
      // type. A missing ID yields null, which is handled by the break. A view of the wrong class
      // surfaces as a ClassCastException on assignment instead.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clPlayer;
      ConstraintLayout clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.clServer;
      ConstraintLayout clServer = ViewBindings.findChildViewById(rootView, id);
      if (clServer == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      // IDs written with underscores map to camel-case field names. For example, download_progress
      // becomes downloadProgress and fl_download becomes flDownload; IDs already in camel case
      // keep their spelling.
      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.fl_download;
      FrameLayout flDownload = ViewBindings.findChildViewById(rootView, id);
      if (flDownload == null) {
        break missingId;
      }

      id = R.id.fl_status_bar;
      FrameLayout flStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (flStatusBar == null) {
        break missingId;
      }

      id = R.id.fl_top_download;
      FrameLayout flTopDownload = ViewBindings.findChildViewById(rootView, id);
      if (flTopDownload == null) {
        break missingId;
      }

      id = R.id.flexBoxLayout;
      FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCoupon1;
      ImageView ivCoupon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon1 == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_download_manager;
      ImageView ivDownloadManager = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadManager == null) {
        break missingId;
      }

      id = R.id.ivServerEmpty;
      ImageView ivServerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivServerEmpty == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ldld;
      LinearLayout ldld = ViewBindings.findChildViewById(rootView, id);
      if (ldld == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_game_title;
      LinearLayout llGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGameTitle == null) {
        break missingId;
      }

      // Same lookup pattern; the result is cast to the jzvd player type, so a plain view under
      // this ID in the layout would fail here rather than later in the fragment.
      id = R.id.player;
      JzvdStd player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rlTab1;
      RelativeLayout rlTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab1 == null) {
        break missingId;
      }

      id = R.id.rlTab2;
      RelativeLayout rlTab2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab2 == null) {
        break missingId;
      }

      id = R.id.rlTab3;
      RelativeLayout rlTab3 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab3 == null) {
        break missingId;
      }

      id = R.id.rlTab4;
      RelativeLayout rlTab4 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab4 == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      // The server list's RecyclerView is only located here; its adapter and layout manager are
      // left for the caller to set.
      id = R.id.rlvServer;
      RecyclerView rlvServer = ViewBindings.findChildViewById(rootView, id);
      if (rlvServer == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, because findChildViewById searches
      // beneath rootView and would not return rootView itself. This step cannot yield null, so it
      // needs no break. A root of any other class throws a ClassCastException at this point.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Lookups resume after the root cast; its position in the middle of the sequence only
      // mirrors the field order and has no effect on which views are checked.
      id = R.id.trCoupon;
      ConstraintLayout trCoupon = ViewBindings.findChildViewById(rootView, id);
      if (trCoupon == null) {
        break missingId;
      }

      id = R.id.trDiscount;
      TableRow trDiscount = ViewBindings.findChildViewById(rootView, id);
      if (trDiscount == null) {
        break missingId;
      }

      id = R.id.tvBook;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tvCouponAmount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tvCouponCount;
      TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tvCouponNew;
      TextView tvCouponNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNew == null) {
        break missingId;
      }

      id = R.id.tvDiscount1;
      TextView tvDiscount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount1 == null) {
        break missingId;
      }

      id = R.id.tvDiscount2;
      TextView tvDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount2 == null) {
        break missingId;
      }

      id = R.id.tvDownTime;
      TextView tvDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTime == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_more;
      TextView tvDownloadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadMore == null) {
        break missingId;
      }

      id = R.id.tvGameDes;
      TextView tvGameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDes == null) {
        break missingId;
      }

      id = R.id.tv_game_detail_favorite;
      TextView tvGameDetailFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetailFavorite == null) {
        break missingId;
      }

      id = R.id.tv_game_detail_share;
      TextView tvGameDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetailShare == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameSize;
      TextView tvGameSize = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSize == null) {
        break missingId;
      }

      // As with every other entry, a layout variant that drops this view makes bind throw rather
      // than leave the field null; any view that should be optional would need to be removed from
      // this method and the constructor together.
      id = R.id.tvGetCoupon;
      TextView tvGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoupon == null) {
        break missingId;
      }

      id = R.id.tvLD1;
      TextView tvLD1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLD1 == null) {
        break missingId;
      }

      id = R.id.tvLDVip;
      TextView tvLDVip = ViewBindings.findChildViewById(rootView, id);
      if (tvLDVip == null) {
        break missingId;
      }

      id = R.id.tvRmbTag;
      TextView tvRmbTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbTag == null) {
        break missingId;
      }

      id = R.id.tvServerEmpty;
      TextView tvServerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvServerEmpty == null) {
        break missingId;
      }

      id = R.id.tvServerTitle;
      TextView tvServerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTitle == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tvTab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tvTab4;
      TextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab4 == null) {
        break missingId;
      }

      id = R.id.tvTabCount1;
      TextView tvTabCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCount1 == null) {
        break missingId;
      }

      id = R.id.tvTabCount2;
      TextView tvTabCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCount2 == null) {
        break missingId;
      }

      id = R.id.tvTabCount3;
      TextView tvTabCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCount3 == null) {
        break missingId;
      }

      id = R.id.tvTabCount4;
      TextView tvTabCount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCount4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vServerLine;
      View vServerLine = ViewBindings.findChildViewById(rootView, id);
      if (vServerLine == null) {
        break missingId;
      }

      id = R.id.vStatus;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.vTab1;
      View vTab1 = ViewBindings.findChildViewById(rootView, id);
      if (vTab1 == null) {
        break missingId;
      }

      id = R.id.vTab2;
      View vTab2 = ViewBindings.findChildViewById(rootView, id);
      if (vTab2 == null) {
        break missingId;
      }

      id = R.id.vTab3;
      View vTab3 = ViewBindings.findChildViewById(rootView, id);
      if (vTab3 == null) {
        break missingId;
      }

      id = R.id.vTab4;
      View vTab4 = ViewBindings.findChildViewById(rootView, id);
      if (vTab4 == null) {
        break missingId;
      }

      // The ID is view_download_tip while the field is viewDownloadTip, following the same
      // underscore-to-camel-case mapping as the other snake-case IDs.
      id = R.id.view_download_tip;
      View viewDownloadTip = ViewBindings.findChildViewById(rootView, id);
      if (viewDownloadTip == null) {
        break missingId;
      }

      // Last lookup. Reaching the return after it means all 67 child lookups succeeded and the
      // root cast did not throw.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast again here for the constructor's first parameter, so rootView and
      // swipeRefreshLayout end up as the same instance in the new binding.
      return new FragmentGameDetailInfoNewBinding((SwipeRefreshLayout) rootView, appBarLayout,
          clPlayer, clServer, collapsing, downloadProgress, flDownload, flStatusBar, flTopDownload,
          flexBoxLayout, icon, ivBack, ivCoupon1, ivDownload, ivDownloadManager, ivServerEmpty,
          ivShare, ldld, llContentLayout, llDiscount, llDownload, llGameTitle, player, rlTab1,
          rlTab2, rlTab3, rlTab4, rlTitleBar, rlvServer, swipeRefreshLayout, trCoupon, trDiscount,
          tvBook, tvCouponAmount, tvCouponCount, tvCouponNew, tvDiscount1, tvDiscount2, tvDownTime,
          tvDownload, tvDownloadMore, tvGameDes, tvGameDetailFavorite, tvGameDetailShare, tvGameName,
          tvGameSize, tvGetCoupon, tvLD1, tvLDVip, tvRmbTag, tvServerEmpty, tvServerTitle, tvTab1,
          tvTab2, tvTab3, tvTab4, tvTabCount1, tvTabCount2, tvTabCount3, tvTabCount4, tvTitle,
          vServerLine, vStatus, vTab1, vTab2, vTab3, vTab4, viewDownloadTip, viewpager);
    }
    // Reached only through a break. getResourceName turns the failing ID into its full name. For
    // example, if the clServer lookup returned null, id still equals R.id.clServer and the name
    // has the form package:id/clServer. An ID unknown to the resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly with a NullPointerException naming the view rather than returning a partial
    // binding, so callers never see a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
