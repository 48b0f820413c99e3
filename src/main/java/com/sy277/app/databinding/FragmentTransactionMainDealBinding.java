/*
 * Binds the views of the fragment_transaction_main_deal layout to typed fields so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, and a caller that
 * already has the inflated root can call bind directly. bind looks up every required child by id
 * in a fixed order and builds the object only when all thirty-one are found. The first missing id
 * stops the lookups and ends in a NullPointerException naming that resource. The root itself is
 * cast to LinearLayout, so the layout's top element must be one.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sy277.app.R;

/**
 * Instances come only from bind, so every public field refers to a view that was found under the
 * same root and is final for the binding's lifetime.
 */
public final class FragmentTransactionMainDealBinding implements ViewBinding {
  /**
   * The view handed to bind, not a child lookup; getRoot returns it so the whole hierarchy can be
   * attached or returned as one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final ImageView ivContactKefu;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final ImageView ivTransactionNeedToKnow;

  @NonNull
  public final ImageView ivTransactionRecord;

  @NonNull
  public final ImageView ivTransactionScreeningPrice;

  @NonNull
  public final ImageView ivTransactionSellAccount;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llContactKefu;

  @NonNull
  public final LinearLayout llContactKefu1;

  /**
   * Typed as CoordinatorLayout although the neighbouring ll fields are LinearLayouts; bind assigns
   * the lookup to this type, so if the layout element with this id had a different class, bind
   * would fail with a ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final CoordinatorLayout llContentLayout;

  @NonNull
  public final LinearLayout llMenuIcons;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llTransactionIvs;

  @NonNull
  public final LinearLayout llTransactionList;

  @NonNull
  public final LinearLayout llTransactionNeedToKnow;

  @NonNull
  public final LinearLayout llTransactionNeedToKnow1;

  @NonNull
  public final LinearLayout llTransactionRecord;

  @NonNull
  public final LinearLayout llTransactionRecord1;

  @NonNull
  public final LinearLayout llTransactionSellAccount;

  @NonNull
  public final LinearLayout llTransactionSellAccount1;

  @NonNull
  public final RecyclerView rlv;

  /**
   * A TableRow, as is tabTransactionScreeningPrice, while tabTransactionNew and
   * tabTransactionScreening are plain TextViews; code that treats these four alike must use only
   * methods shared by the two types.
   */
  @NonNull
  public final TableRow tabFilter;

  @NonNull
  public final TextView tabTransactionNew;

  @NonNull
  public final TextView tabTransactionScreening;

  @NonNull
  public final TableRow tabTransactionScreeningPrice;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionNeedToKnow;

  /**
   * A second list alongside rlv, using the XRecyclerView library type rather than the plain
   * RecyclerView; the two are separate views with separate ids.
   */
  @NonNull
  public final XRecyclerView xrecyclerView;

  /**
   * Private and fed only by bind, which passes the views in the same order as the parameters, so
   * reordering either side silently swaps same-typed views.
   */
  private FragmentTransactionMainDealBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull ImageView ivContactKefu, @NonNull ImageView ivSearchClose,
      @NonNull ImageView ivTransactionNeedToKnow, @NonNull ImageView ivTransactionRecord,
      @NonNull ImageView ivTransactionScreeningPrice, @NonNull ImageView ivTransactionSellAccount,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llContactKefu,
      @NonNull LinearLayout llContactKefu1, @NonNull CoordinatorLayout llContentLayout,
      @NonNull LinearLayout llMenuIcons, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayout llTransactionIvs, @NonNull LinearLayout llTransactionList,
      @NonNull LinearLayout llTransactionNeedToKnow, @NonNull LinearLayout llTransactionNeedToKnow1,
      @NonNull LinearLayout llTransactionRecord, @NonNull LinearLayout llTransactionRecord1,
      @NonNull LinearLayout llTransactionSellAccount,
      @NonNull LinearLayout llTransactionSellAccount1, @NonNull RecyclerView rlv,
      @NonNull TableRow tabFilter, @NonNull TextView tabTransactionNew,
      @NonNull TextView tabTransactionScreening,
      @NonNull TableRow tabTransactionScreeningPrice, @NonNull TextView tvMore,
      @NonNull TextView tvTitle, @NonNull TextView tvTransactionNeedToKnow,
      @NonNull XRecyclerView xrecyclerView) {
    // Stores references only; no view is copied or modified here.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsing = collapsing;
    this.ivContactKefu = ivContactKefu;
    this.ivSearchClose = ivSearchClose;
    this.ivTransactionNeedToKnow = ivTransactionNeedToKnow;
    this.ivTransactionRecord = ivTransactionRecord;
    this.ivTransactionScreeningPrice = ivTransactionScreeningPrice;
    this.ivTransactionSellAccount = ivTransactionSellAccount;
    this.ll1 = ll1;
    this.llContactKefu = llContactKefu;
    this.llContactKefu1 = llContactKefu1;
    this.llContentLayout = llContentLayout;
    this.llMenuIcons = llMenuIcons;
    this.llRecommend = llRecommend;
    this.llTransactionIvs = llTransactionIvs;
    this.llTransactionList = llTransactionList;
    this.llTransactionNeedToKnow = llTransactionNeedToKnow;
    this.llTransactionNeedToKnow1 = llTransactionNeedToKnow1;
    this.llTransactionRecord = llTransactionRecord;
    this.llTransactionRecord1 = llTransactionRecord1;
    this.llTransactionSellAccount = llTransactionSellAccount;
    this.llTransactionSellAccount1 = llTransactionSellAccount1;
    this.rlv = rlv;
    this.tabFilter = tabFilter;
    this.tabTransactionNew = tabTransactionNew;
    this.tabTransactionScreening = tabTransactionScreening;
    this.tabTransactionScreeningPrice = tabTransactionScreeningPrice;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.tvTransactionNeedToKnow = tvTransactionNeedToKnow;
    this.xrecyclerView = xrecyclerView;
  }

  /**
   * Returns the same object that was passed to bind, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so the root's layout
   * attributes from the XML are not applied until it is added somewhere.
   */
  @NonNull
  public static FragmentTransactionMainDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given it supplies the layout params for the inflated root even if
   * attachToParent is false.
   */
  @NonNull
  public static FragmentTransactionMainDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent instead
    // of the new root when attaching, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_transaction_main_deal, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a missing view is reported only after the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the inflated root of this layout and a LinearLayout; any other
   * view either misses children and throws here or fails the cast at construction.
   */
  @NonNull
  public static FragmentTransactionMainDealBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A labeled block: each failed lookup breaks out with id still set to the view that was
    // missing, and only a full pass reaches the return inside the block, so the throw below runs
    // only on failure.
    missingId: {
      // Lookups run in constructor order and stop at the first null, so if both collapsing and
      // tvMore were absent only collapsing would be reported.
      id = R.id.appBarLayout;
      // The result is cast to the declared variable type on assignment, so a view with the right
      // id but the wrong class throws ClassCastException here rather than being treated as
      // missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.iv_contact_kefu;
      ImageView ivContactKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivContactKefu == null) {
        break missingId;
      }

      id = R.id.ivSearchClose;
      ImageView ivSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.iv_transaction_need_to_know;
      ImageView ivTransactionNeedToKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionNeedToKnow == null) {
        break missingId;
      }

      id = R.id.iv_transaction_record;
      ImageView ivTransactionRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionRecord == null) {
        break missingId;
      }

      id = R.id.iv_transaction_screening_price;
      ImageView ivTransactionScreeningPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionScreeningPrice == null) {
        break missingId;
      }

      id = R.id.iv_transaction_sell_account;
      ImageView ivTransactionSellAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionSellAccount == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_contact_kefu;
      LinearLayout llContactKefu = ViewBindings.findChildViewById(rootView, id);
      if (llContactKefu == null) {
        break missingId;
      }

      id = R.id.ll_contact_kefu1;
      LinearLayout llContactKefu1 = ViewBindings.findChildViewById(rootView, id);
      if (llContactKefu1 == null) {
        break missingId;
      }

      // Same id-prefix pattern as the LinearLayout lookups, but the expected class here is
      // CoordinatorLayout.
      id = R.id.ll_content_layout;
      CoordinatorLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_menu_icons;
      LinearLayout llMenuIcons = ViewBindings.findChildViewById(rootView, id);
      if (llMenuIcons == null) {
        break missingId;
      }

      id = R.id.llRecommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_transaction_ivs;
      LinearLayout llTransactionIvs = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionIvs == null) {
        break missingId;
      }

      id = R.id.ll_transaction_list;
      LinearLayout llTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionList == null) {
        break missingId;
      }

      id = R.id.ll_transaction_need_to_know;
      LinearLayout llTransactionNeedToKnow = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionNeedToKnow == null) {
        break missingId;
      }

      id = R.id.ll_transaction_need_to_know1;
      LinearLayout llTransactionNeedToKnow1 = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionNeedToKnow1 == null) {
        break missingId;
      }

      id = R.id.ll_transaction_record;
      LinearLayout llTransactionRecord = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionRecord == null) {
        break missingId;
      }

      id = R.id.ll_transaction_record1;
      LinearLayout llTransactionRecord1 = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionRecord1 == null) {
        break missingId;
      }

      id = R.id.ll_transaction_sell_account;
      LinearLayout llTransactionSellAccount = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionSellAccount == null) {
        break missingId;
      }

      id = R.id.ll_transaction_sell_account1;
      LinearLayout llTransactionSellAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionSellAccount1 == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.tabFilter;
      TableRow tabFilter = ViewBindings.findChildViewById(rootView, id);
      if (tabFilter == null) {
        break missingId;
      }

      id = R.id.tab_transaction_new;
      TextView tabTransactionNew = ViewBindings.findChildViewById(rootView, id);
      if (tabTransactionNew == null) {
        break missingId;
      }

      id = R.id.tab_transaction_screening;
      TextView tabTransactionScreening = ViewBindings.findChildViewById(rootView, id);
      if (tabTransactionScreening == null) {
        break missingId;
      }

      id = R.id.tab_transaction_screening_price;
      TableRow tabTransactionScreeningPrice = ViewBindings.findChildViewById(rootView, id);
      if (tabTransactionScreeningPrice == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_need_to_know;
      TextView tvTransactionNeedToKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionNeedToKnow == null) {
        break missingId;
      }

      // Last required view; passing this check means all thirty-one lookups succeeded.
      id = R.id.xrecyclerView;
      XRecyclerView xrecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xrecyclerView == null) {
        break missingId;
      }

      // The cast is unchecked until here, so a root that is not a LinearLayout fails only after
      // every child was found.
      return new FragmentTransactionMainDealBinding((LinearLayout) rootView, appBarLayout,
          collapsing, ivContactKefu, ivSearchClose, ivTransactionNeedToKnow, ivTransactionRecord,
          ivTransactionScreeningPrice, ivTransactionSellAccount, ll1, llContactKefu,
          llContactKefu1, llContentLayout, llMenuIcons, llRecommend, llTransactionIvs,
          llTransactionList, llTransactionNeedToKnow, llTransactionNeedToKnow1, llTransactionRecord,
          llTransactionRecord1, llTransactionSellAccount, llTransactionSellAccount1, rlv, tabFilter,
          tabTransactionNew, tabTransactionScreening, tabTransactionScreeningPrice, tvMore, tvTitle,
          tvTransactionNeedToKnow, xrecyclerView);
    }
    // Reached only through a break; getResourceName turns the recorded int id into its
    // package:type/entry form, e.g. a missing tvTitle yields a name ending in id/tvTitle, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null or a partial binding, so no caller can hold a binding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
