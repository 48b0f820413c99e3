/*
 * Binds the fragment_transaction_sell_deal layout to typed fields. inflate creates the tree and
 * passes its root to bind, which finds eighteen descendant views by id in a fixed order. It builds
 * the holder only when all are present, and otherwise throws a NullPointerException naming the
 * first missing id. getRoot returns the LinearLayout at the top of that tree.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class FragmentTransactionSellDealBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. It is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmSell;

  /**
   * EditText, like etTransactionPrice, so bind requires the views at these ids to be editable text
   * fields. A plain TextView there would throw ClassCastException during lookup.
   */
  @NonNull
  public final EditText etTransactionGameServer;

  @NonNull
  public final EditText etTransactionPrice;

  @NonNull
  public final ImageView ivArrowGame;

  @NonNull
  public final ImageView ivArrowXhName;

  @NonNull
  public final LinearLayout llAddGame;

  @NonNull
  public final LinearLayout llAddXhName;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final LinearLayout llWriteDescription;

  @NonNull
  public final LinearLayout llWriteSecondaryPassword;

  @NonNull
  public final LinearLayout llWriteTitle;

  @NonNull
  public final RecyclerView recyclerViewThumbnail;

  @NonNull
  public final TextView tvTransactionDescription;

  @NonNull
  public final TextView tvTransactionGamename;

  @NonNull
  public final TextView tvTransactionGotGold;

  @NonNull
  public final TextView tvTransactionSecondaryPassword;

  @NonNull
  public final TextView tvTransactionTitle;

  @NonNull
  public final TextView tvTransactionXhName;

  private FragmentTransactionSellDealBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmSell, @NonNull EditText etTransactionGameServer,
      @NonNull EditText etTransactionPrice, @NonNull ImageView ivArrowGame,
      @NonNull ImageView ivArrowXhName, @NonNull LinearLayout llAddGame,
      @NonNull LinearLayout llAddXhName, @NonNull LinearLayout llContentLayout,
      @NonNull LinearLayout llWriteDescription, @NonNull LinearLayout llWriteSecondaryPassword,
      @NonNull LinearLayout llWriteTitle, @NonNull RecyclerView recyclerViewThumbnail,
      @NonNull TextView tvTransactionDescription, @NonNull TextView tvTransactionGamename,
      @NonNull TextView tvTransactionGotGold,
      @NonNull TextView tvTransactionSecondaryPassword, @NonNull TextView tvTransactionTitle,
      @NonNull TextView tvTransactionXhName) {
    this.rootView = rootView;
    this.btnConfirmSell = btnConfirmSell;
    this.etTransactionGameServer = etTransactionGameServer;
    this.etTransactionPrice = etTransactionPrice;
    this.ivArrowGame = ivArrowGame;
    this.ivArrowXhName = ivArrowXhName;
    this.llAddGame = llAddGame;
    this.llAddXhName = llAddXhName;
    this.llContentLayout = llContentLayout;
    this.llWriteDescription = llWriteDescription;
    this.llWriteSecondaryPassword = llWriteSecondaryPassword;
    this.llWriteTitle = llWriteTitle;
    this.recyclerViewThumbnail = recyclerViewThumbnail;
    this.tvTransactionDescription = tvTransactionDescription;
    this.tvTransactionGamename = tvTransactionGamename;
    this.tvTransactionGotGold = tvTransactionGotGold;
    this.tvTransactionSecondaryPassword = tvTransactionSecondaryPassword;
    this.tvTransactionTitle = tvTransactionTitle;
    this.tvTransactionXhName = tvTransactionXhName;
  }

  /**
   * Returns the LinearLayout type instead of View, sparing callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no LayoutParams from inflation and its layout_ attributes are
   * lost. Nothing is attached.
   */
  @NonNull
  public static FragmentTransactionSellDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionSellDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when parent is given,
    // which bind needs to search the right tree.
    View root = inflater.inflate(R.layout.fragment_transaction_sell_deal, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so a missing id throws after the root is already in parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all eighteen ids, but the root must be a
   * LinearLayout for the final cast.
   */
  @NonNull
  public static FragmentTransactionSellDealBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // id is updated before each search, so on a break it names the failed lookup. Statements after
    // the block run only when a break occurred.
    missingId: {
      // Lookup order decides which id is reported when several are missing. For example, if
      // btn_confirm_sell and tv_transaction_title are both absent, only btn_confirm_sell is
      // reported.
      id = R.id.btn_confirm_sell;
      Button btnConfirmSell = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSell == null) {
        break missingId;
      }

      id = R.id.et_transaction_game_server;
      EditText etTransactionGameServer = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionGameServer == null) {
        break missingId;
      }

      id = R.id.et_transaction_price;
      EditText etTransactionPrice = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionPrice == null) {
        break missingId;
      }

      id = R.id.iv_arrow_game;
      ImageView ivArrowGame = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowGame == null) {
        break missingId;
      }

      id = R.id.iv_arrow_xh_name;
      ImageView ivArrowXhName = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowXhName == null) {
        break missingId;
      }

      id = R.id.ll_add_game;
      LinearLayout llAddGame = ViewBindings.findChildViewById(rootView, id);
      if (llAddGame == null) {
        break missingId;
      }

      id = R.id.ll_add_xh_name;
      LinearLayout llAddXhName = ViewBindings.findChildViewById(rootView, id);
      if (llAddXhName == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_write_description;
      LinearLayout llWriteDescription = ViewBindings.findChildViewById(rootView, id);
      if (llWriteDescription == null) {
        break missingId;
      }

      id = R.id.ll_write_secondary_password;
      LinearLayout llWriteSecondaryPassword = ViewBindings.findChildViewById(rootView, id);
      if (llWriteSecondaryPassword == null) {
        break missingId;
      }

      id = R.id.ll_write_title;
      LinearLayout llWriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWriteTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView_thumbnail;
      RecyclerView recyclerViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_transaction_description;
      TextView tvTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDescription == null) {
        break missingId;
      }

      id = R.id.tv_transaction_gamename;
      TextView tvTransactionGamename = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionGamename == null) {
        break missingId;
      }

      id = R.id.tv_transaction_got_gold;
      TextView tvTransactionGotGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionGotGold == null) {
        break missingId;
      }

      id = R.id.tv_transaction_secondary_password;
      TextView tvTransactionSecondaryPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionSecondaryPassword == null) {
        break missingId;
      }

      id = R.id.tv_transaction_title;
      TextView tvTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_xh_name;
      TextView tvTransactionXhName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionXhName == null) {
        break missingId;
      }

      // Runs only when every lookup found its view. The cast fails if the layout's root is not a
      // LinearLayout.
      return new FragmentTransactionSellDealBinding((LinearLayout) rootView, btnConfirmSell,
          etTransactionGameServer, etTransactionPrice, ivArrowGame, ivArrowXhName, llAddGame,
          llAddXhName, llContentLayout, llWriteDescription, llWriteSecondaryPassword, llWriteTitle,
          recyclerViewThumbnail, tvTransactionDescription, tvTransactionGamename,
          tvTransactionGotGold, tvTransactionSecondaryPassword, tvTransactionTitle,
          tvTransactionXhName);
    }
    // Converts the int id to its full resource name for the message. An id outside the resource
    // table makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
