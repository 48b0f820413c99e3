/*
 * Wraps an already inflated recommend_item_genre view and exposes a title TextView and a
 * RecyclerView. bind finds tvTitle first, then rlv. It throws on the first one that is absent
 * rather than returning a holder with a null field.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Binds an inflated recommend_item_genre row: its title and the grid of genres.
 */
public final class RecommendItemGenreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rlv;

  private RecommendItemGenreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull RecyclerView rlv) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rlv = rlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemGenreBinding bind(@NonNull View rootView) {
    // The title is checked before the list, so when both are missing the message names
    // R.id.tvTitle.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RecommendItemGenreBinding((LinearLayout) rootView, tvTitle, rlv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
