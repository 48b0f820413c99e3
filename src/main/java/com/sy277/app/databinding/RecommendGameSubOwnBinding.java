/*
 * Gives typed access to the fourteen child views of the recommend_game_sub_own layout: linear
 * containers, a label flexbox, an icon, two plain views and seven text views. inflate creates the
 * view tree and passes its root to bind. bind can also be called alone on a tree inflated
 * elsewhere. bind looks up the children one at a time in a fixed order. It either returns a holder
 * with every field set or throws on the first id it cannot find, so code reading the fields never
 * sees null.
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

import com.bd91wan.lysy.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for a game row of a recommend page: icon, name, genre, labels, size, summary and its action.
 */
public final class RecommendGameSubOwnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers can change its visibility or size but need a cast for anything
   * specific to a subclass.
   */
  @NonNull
  public final View extraView;

  /**
   * A FlexboxLayout from the Google flexbox library, which wraps its children onto a new line when
   * a row is full.
   */
  @NonNull
  public final FlexboxLayout flexLabels;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final View sizeDivider;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvGenreInfo;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTag;

  /**
   * The arguments follow the same order as the lookups in bind. All are non-null because bind
   * checks each one before calling here.
   */
  private RecommendGameSubOwnBinding(@NonNull LinearLayout rootView, @NonNull View extraView, @NonNull FlexboxLayout flexLabels, @NonNull LinearLayout itemContainer, @NonNull ImageView ivGameIcon, @NonNull LinearLayout layoutInfo, @NonNull LinearLayout llLabels, @NonNull View sizeDivider, @NonNull TextView tvAction, @NonNull TextView tvGameName, @NonNull TextView tvGenre, @NonNull TextView tvGenreInfo, @NonNull TextView tvSize, @NonNull TextView tvSummary, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.extraView = extraView;
    this.flexLabels = flexLabels;
    this.itemContainer = itemContainer;
    this.ivGameIcon = ivGameIcon;
    this.layoutInfo = layoutInfo;
    this.llLabels = llLabels;
    this.sizeDivider = sizeDivider;
    this.tvAction = tvAction;
    this.tvGameName = tvGameName;
    this.tvGenre = tvGenre;
    this.tvGenreInfo = tvGenreInfo;
    this.tvSize = tvSize;
    this.tvSummary = tvSummary;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attaching. With no parent, the inflater creates no
   * layout params for the root.
   */
  @NonNull
  public static RecommendGameSubOwnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendGameSubOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the root itself. parent only supplies layout
    // params, and attaching happens below if it was requested.
    View root = inflater.inflate(R.layout.recommend_game_sub_own, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child by its id; the first one missing fails the bind.
   */
  @NonNull
  public static RecommendGameSubOwnBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.extraView;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.flexLabels;
      FlexboxLayout flexLabels = ViewBindings.findChildViewById(rootView, id);
      if (flexLabels == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.llLabels;
      LinearLayout llLabels = ViewBindings.findChildViewById(rootView, id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.sizeDivider;
      View sizeDivider = ViewBindings.findChildViewById(rootView, id);
      if (sizeDivider == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGenre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tvGenreInfo;
      TextView tvGenreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGenreInfo == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new RecommendGameSubOwnBinding((LinearLayout) rootView, extraView, flexLabels, itemContainer, ivGameIcon, layoutInfo, llLabels, sizeDivider, tvAction, tvGameName, tvGenre, tvGenreInfo, tvSize, tvSummary, tvTag);
    }
    // Example: if every view up to tvGenre exists but tvGenreInfo does not, id is
    // R.id.tvGenreInfo. The NullPointerException message is then the fixed prefix followed by that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
