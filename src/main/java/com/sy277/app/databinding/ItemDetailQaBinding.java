/*
 * Exposes the three TextViews of the item_detail_qa layout, found under a ConstraintLayout root,
 * as public final fields. Inflation flows through bind, which looks up the snake_case ids
 * tv_ask_questions, tv_question_count_solved and tv_user_count_played_game and stores them in
 * camelCase fields of the same words. Construction happens only in bind, after every lookup has
 * succeeded, so a returned instance always has all three views.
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

public final class ItemDetailQaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAskQuestions;

    @NonNull
    public final TextView tvQuestionCountSolved;

    @NonNull
    public final TextView tvUserCountPlayedGame;

    private ItemDetailQaBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvAskQuestions, @NonNull TextView tvQuestionCountSolved,
            @NonNull TextView tvUserCountPlayedGame) {
        this.rootView = rootView;
        this.tvAskQuestions = tvAskQuestions;
        this.tvQuestionCountSolved = tvQuestionCountSolved;
        this.tvUserCountPlayedGame = tvUserCountPlayedGame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailQaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root even when
        // a parent is given; attaching afterwards needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_detail_qa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailQaBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            // Each id is written to the shared variable before its lookup so that, after a break,
            // it still holds the id that failed.
            id = R.id.tv_ask_questions;
            TextView tvAskQuestions = ViewBindings.findChildViewById(rootView, id);
            if (tvAskQuestions == null) {
                break missingId;
            }

            // If tv_ask_questions is present but this one is not, the message reports
            // tv_question_count_solved and the third lookup never runs.
            id = R.id.tv_question_count_solved;
            TextView tvQuestionCountSolved = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionCountSolved == null) {
                break missingId;
            }

            id = R.id.tv_user_count_played_game;
            TextView tvUserCountPlayedGame = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCountPlayedGame == null) {
                break missingId;
            }

            // Reaching here means none of the three lookups broke out of the block.
            return new ItemDetailQaBinding((ConstraintLayout) rootView, tvAskQuestions,
                    tvQuestionCountSolved, tvUserCountPlayedGame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
