/*
 * Creates or wraps the new game card, holding a ViewPager, a title and a more TextView under a
 * LinearLayout root. Both inflate overloads end in bind, which finds viewPager, tvTitle and tvMore
 * in that order and throws a NullPointerException naming the first one absent.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bd91wan.lysy.R;

/**
 * Binding for the new-game card: a pager of games.
 */
public final class RecommendItemNewGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMore;

  private RecommendItemNewGameBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager, @NonNull TextView tvTitle, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tvTitle = tvTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemNewGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached card: null parent and no attach, so layout params come from whatever later
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_item_new_game, parent, false);
    // Adding by hand here needs parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child by its id; the first one missing fails the bind.
   */
  @NonNull
  public static RecommendItemNewGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // viewPager is checked first, so a layout missing both the pager and tvMore reports only the
      // pager.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The binding only keeps the views; any pager adapter is set by whoever holds it.
      return new RecommendItemNewGameBinding((LinearLayout) rootView, viewPager, tvTitle, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
