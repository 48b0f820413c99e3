/*
 * Wraps the item_transaction_list_new layout, whose root is a ConstraintLayout holding a
 * ClipRoundImageView and five TextViews. inflate builds the tree and passes it to bind, which
 * finds each child in a fixed order and returns an object holding them as final fields. A missing
 * child stops the lookups at once, and its ID is named in the thrown NullPointerException. getRoot
 * and the public rootView field both return the root ConstraintLayout.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;
import com.sy277.app.widget.imageview.ClipRoundImageView;

public final class ItemTransactionListNewBinding implements ViewBinding {
  /**
   * Always the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ClipRoundImageView ivTransactionImage;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTransactionGameName;

  @NonNull
  public final TextView tvTransactionPrice;

  @NonNull
  public final TextView tvTransactionTime;

  @NonNull
  public final TextView tvTransactionTitle;

  @NonNull
  public final TextView tvTransactionXhRecharge;

  private ItemTransactionListNewBinding(@NonNull ConstraintLayout root,
      @NonNull ClipRoundImageView ivTransactionImage, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvTransactionGameName, @NonNull TextView tvTransactionPrice,
      @NonNull TextView tvTransactionTime, @NonNull TextView tvTransactionTitle,
      @NonNull TextView tvTransactionXhRecharge) {
    this.root = root;
    this.ivTransactionImage = ivTransactionImage;
    this.rootView = rootView;
    this.tvTransactionGameName = tvTransactionGameName;
    this.tvTransactionPrice = tvTransactionPrice;
    this.tvTransactionTime = tvTransactionTime;
    this.tvTransactionTitle = tvTransactionTitle;
    this.tvTransactionXhRecharge = tvTransactionXhRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTransactionListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached, for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transaction_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionListNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so the error below can name its ID.
    int id;
    missingId: {
      id = R.id.iv_transaction_image;
      // The generic lookup returns the view as ClipRoundImageView; a view of another class under
      // that ID throws ClassCastException at this assignment.
      ClipRoundImageView ivTransactionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionImage == null) {
        break missingId;
      }

      // Not looked up: the root is reused, so a root that is not a ConstraintLayout throws
      // ClassCastException before the text views are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_transaction_game_name;
      TextView tvTransactionGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionGameName == null) {
        break missingId;
      }

      id = R.id.tv_transaction_price;
      TextView tvTransactionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionPrice == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time;
      TextView tvTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTime == null) {
        break missingId;
      }

      id = R.id.tv_transaction_title;
      TextView tvTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTitle == null) {
        break missingId;
      }

      // This is the last lookup; if only this view is absent, the message names
      // tv_transaction_xh_recharge even though every other field was found.
      id = R.id.tv_transaction_xh_recharge;
      TextView tvTransactionXhRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionXhRecharge == null) {
        break missingId;
      }

      return new ItemTransactionListNewBinding((ConstraintLayout) rootView, ivTransactionImage,
          rootView_, tvTransactionGameName, tvTransactionPrice, tvTransactionTime,
          tvTransactionTitle, tvTransactionXhRecharge);
    }
    // id holds the failed lookup, because each step sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
