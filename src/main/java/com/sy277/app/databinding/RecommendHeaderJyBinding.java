/*
 * Wraps an already inflated recommend_header_jy view, whose LinearLayout root holds a single
 * RecyclerView, rlv. bind is the only factory and fails with a NullPointerException when rlv is
 * absent.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Binds an inflated recommend_header_jy row: a strip of trade goods.
 */
public final class RecommendHeaderJyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The holder only finds the RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rlv;

  private RecommendHeaderJyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlv) {
    this.rootView = rootView;
    this.rlv = rlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendHeaderJyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      return new RecommendHeaderJyBinding((LinearLayout) rootView, rlv);
    }
    // id is still R.id.rlv here, the only id this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
