/*
 * Binds a compact question row in the user's question-and-answer center: game icon and name, the
 * question's date, its text, and an answer-count line with the number colored. Tapping the row
 * opens GameQaDetailFragment for the question's qid through the host fragment. Without a host
 * fragment, the tap does nothing.
 */
package com.sy277.app.core.view.community.qa.holder;

import a8.ClipboardUtils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.community.qa.UserQaCenterInfoVo;
import com.sy277.app.core.view.community.qa.GameQaDetailFragment;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

public class QaCollapsingCenterItemHolder extends BaseItemHolder<UserQaCenterInfoVo.QaCenterQuestionVo, QaCollapsingCenterItemHolder.ViewHolder> {

    public QaCollapsingCenterItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_user_qa_center_collapsing;
    }

    @Override
    public ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserQaCenterInfoVo.QaCenterQuestionVo data) {
        ImageLoader.loadImage(mContext, data.getGameicon(), holder.gameIcon);
        holder.gameNameText.setText(data.getGamename());
        // add_time is multiplied by 1000L, so the long product cannot overflow an int. It is then
        // formatted with the R.string.mmdd pattern.
        String questionTimeStr = ClipboardUtils.formatTime(data.getAdd_time() * 1000L, getString(R.string.mmdd));
        holder.timeText.setText(questionTimeStr);
        String questionTitleStr = data.getContent();
        holder.questionTitleText.setText(questionTitleStr);
        // Only the count digits are colored. With a 4-character chakanquanbu prefix and a count of
        // 7, the span runs from index 4 to 5, just before the gehuida suffix.
        String answerCountStr = String.valueOf(data.getA_count());
        int colorStartIndex = getString(R.string.chakanquanbu).length();
        int colorEndIndex = getString(R.string.chakanquanbu).length() + answerCountStr.length();
        SpannableString spannableString = new SpannableString(getString(R.string.chakanquanbu) + answerCountStr + getString(R.string.gehuida));
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_main)), colorStartIndex, colorEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.allAnswerText.setText(spannableString);
        // Each bind replaces the old listener, so a reused row opens the question it now shows.
        holder.rootLayout.setOnClickListener(v -> openQuestionDetail(data, v));
    }

    private void openQuestionDetail(UserQaCenterInfoVo.QaCenterQuestionVo data, View view) {
        if (mFragment != null) {
            mFragment.start(GameQaDetailFragment.newInstance(data.getQid()));
        }
    }

    public class ViewHolder extends AbsHolder {

        /**
         * These are found in field initializers, which run after super(itemView), so the
         * constructor body has nothing left to do.
         */
        private TextView timeText = findView(R.id.tv_time);
        private LinearLayout rootLayout = findView(R.id.ll_rootView);
        private ImageView gameIcon = findView(R.id.iv_game_icon);
        private TextView gameNameText = findView(R.id.tv_game_name);
        private TextView questionTitleText = findView(R.id.tv_game_question_title);
        private TextView allAnswerText = findView(R.id.tv_all_answer);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
