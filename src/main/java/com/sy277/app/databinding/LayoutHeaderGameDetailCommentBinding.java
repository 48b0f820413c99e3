/*
 * Exposes a LinearLayout as this layout's root through the ViewBinding contract, holding no child
 * views of its own.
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

public final class LayoutHeaderGameDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askQuestions;

  @NonNull
  public final TextView questionCountSolved;

  @NonNull
  public final TextView userCountPlayedGame;

  /**
   * bind requires the ImageView and the inner LinearLayout to exist, but the constructor does not
   * store them; only the root and the three TextViews are kept.
   */
  private LayoutHeaderGameDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv, @NonNull LinearLayout llGameDetailQa,
      @NonNull TextView askQuestions, @NonNull TextView questionCountSolved,
      @NonNull TextView userCountPlayedGame) {
    this.rootView = rootView;
    this.askQuestions = askQuestions;
    this.questionCountSolved = questionCountSolved;
    this.userCountPlayedGame = userCountPlayedGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderGameDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the returned root to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderGameDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterward. Passing parent still lets the
    // inflater build layout params from it. If attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_header_game_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderGameDetailCommentBinding bind(@NonNull View rootView) {
    // id holds the ID currently being checked, so after a break out of the labeled block the code
    // below knows which view was missing.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_game_detail_qa;
      LinearLayout llGameDetailQa = ViewBindings.findChildViewById(rootView, id);
      if (llGameDetailQa == null) {
        break missingId;
      }

      id = R.id.tv_ask_questions;
      TextView askQuestions = ViewBindings.findChildViewById(rootView, id);
      if (askQuestions == null) {
        break missingId;
      }

      id = R.id.tv_question_count_solved;
      TextView questionCountSolved = ViewBindings.findChildViewById(rootView, id);
      if (questionCountSolved == null) {
        break missingId;
      }

      id = R.id.tv_user_count_played_game;
      TextView userCountPlayedGame = ViewBindings.findChildViewById(rootView, id);
      if (userCountPlayedGame == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root view of any other type throws a
      // ClassCastException here.
      return new LayoutHeaderGameDetailCommentBinding((LinearLayout) rootView, iv, llGameDetailQa,
          askQuestions, questionCountSolved, userCountPlayedGame);
    }
    // Example: if tv_ask_questions is absent, the iv and ll_game_detail_qa lookups pass, id is
    // left at R.id.tv_ask_questions, and the message names that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
