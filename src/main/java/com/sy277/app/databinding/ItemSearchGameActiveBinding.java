/*
 * Wraps the item_search_game_active layout. inflate builds the LinearLayout tree, and bind
 * collects its ImageView, inner LinearLayout, two TextViews and separator View into final fields.
 * Lookups run in a fixed order and stop at the first absent ID, which the thrown
 * NullPointerException names. The root is returned both by getRoot and as the public rootView
 * field.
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

import com.sy277.app.R;

public final class ItemSearchGameActiveBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout as rootView; getRoot returns it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFabuTime;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final View viewLine;

  private ItemSearchGameActiveBinding(@NonNull LinearLayout root, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llItem, @NonNull LinearLayout rootView,
      @NonNull TextView tvFabuTime, @NonNull TextView tvGameName, @NonNull View viewLine) {
    this.root = root;
    this.ivSearch = ivSearch;
    this.llItem = llItem;
    this.rootView = rootView;
    this.tvFabuTime = tvFabuTime;
    this.tvGameName = tvGameName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchGameActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGameActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view even when a parent is given; addView below does that,
    // so attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_search_game_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGameActiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so the error below can name its ID.
    int id;
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      // Reusing the root for rootView skips a lookup; a root of any other class throws
      // ClassCastException before any later child is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // findChildViewById returns null rather than throwing when tv_fabu_time is not under
      // rootView, which is what sends control to the break.
      id = R.id.tv_fabu_time;
      TextView tvFabuTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFabuTime == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemSearchGameActiveBinding((LinearLayout) rootView, ivSearch, llItem, rootView_,
          tvFabuTime, tvGameName, viewLine);
    }
    // Reached only after a break, so id holds exactly the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
