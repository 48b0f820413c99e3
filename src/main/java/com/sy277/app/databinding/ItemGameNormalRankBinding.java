/*
 * Holds typed references to the thirteen child views of the item_game_normal_rank layout, so
 * callers can reach them without repeated id lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds every child by id under that root and only then calls the
 * private constructor, so every instance has all of its fields set. A layout that lacks any
 * expected id makes bind throw instead of returning a partial binding.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.sy277.app.R;

public final class ItemGameNormalRankBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout there; it is private, so callers reach it
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final FlexboxLayout flex;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final ImageView ivSpeedTag;

  @NonNull
  public final TextView tvFuli;

  @NonNull
  public final TextView tvGameIntro;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSize;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View viewMidLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ItemGameNormalRankBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull FlexboxLayout flex, @NonNull ImageView icon, @NonNull AppCompatImageView ivRank,
      @NonNull ImageView ivSpeedTag, @NonNull TextView tvFuli, @NonNull TextView tvGameIntro,
      @NonNull TextView tvGameName, @NonNull TextView tvGameSize, @NonNull TextView tvGameType,
      @NonNull TextView tvRank, @NonNull TextView tvTag, @NonNull View viewMidLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.flex = flex;
    this.icon = icon;
    this.ivRank = ivRank;
    this.ivSpeedTag = ivSpeedTag;
    this.tvFuli = tvFuli;
    this.tvGameIntro = tvGameIntro;
    this.tvGameName = tvGameName;
    this.tvGameSize = tvGameSize;
    this.tvGameType = tvGameType;
    this.tvRank = tvRank;
    this.tvTag = tvTag;
    this.viewMidLine = viewMidLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no parent from which to build
   * layout params for the root.
   */
  @NonNull
  public static ItemGameNormalRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameNormalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the root gets layout params that
    // suit it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_game_normal_rank, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameNormalRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its search, so when a view is absent the break leaves id holding
    // that view's id. The lookups run in field order, so the first absent view is the one
    // reported. For example, if bottomLine through ivSpeedTag are found but tvFuli is not, id
    // equals R.id.tvFuli, tvGameIntro and the later views are never searched, and the exception
    // names tvFuli.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.flex;
      FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivRank;
      AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivSpeedTag;
      ImageView ivSpeedTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedTag == null) {
        break missingId;
      }

      id = R.id.tvFuli;
      TextView tvFuli = ViewBindings.findChildViewById(rootView, id);
      if (tvFuli == null) {
        break missingId;
      }

      id = R.id.tvGameIntro;
      TextView tvGameIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvGameIntro == null) {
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

      id = R.id.tvGameType;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.viewMidLine;
      View viewMidLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMidLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new ItemGameNormalRankBinding((ConstraintLayout) rootView, bottomLine, flex, icon,
          ivRank, ivSpeedTag, tvFuli, tvGameIntro, tvGameName, tvGameSize, tvGameType, tvRank,
          tvTag, viewMidLine);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
