/*
 * Binds one row in a list of questions offered for answering: game icon and name, a date, the
 * question text, and an answer-count line whose number is colored. Tapping the row opens
 * GameQaDetailFragment for the question's qid through the host fragment. The answer button's
 * rounded, tinted background is set once, when each ViewHolder is created.
 */
package com.sy277.app.core.view.community.qa.holder;

import a8.ClipboardUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.sy277.app.core.data.model.community.qa.UserQaCanAnswerInfoVo;
import com.sy277.app.core.view.community.qa.GameQaDetailFragment;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

import util.DensityUtil;

public class QaCanAnswerItemHolder extends BaseItemHolder<UserQaCanAnswerInfoVo.AnswerInviteInfoVo, QaCanAnswerItemHolder.ViewHolder> {

    public QaCanAnswerItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_qa_can_answer;
    }

    @Override
    public ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserQaCanAnswerInfoVo.AnswerInviteInfoVo data) {
        ImageLoader.loadImage(mContext, data.getGameicon(), holder.gameIcon);
        holder.gameNameText.setText(data.getGamename());
        // The count sits between the chakanquanbu and gehuida strings, and only its digits are
        // colored. If the prefix has 4 characters and the count is 12, the span covers indices 4
        // to 6. SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the span's start would join it,
        // and text inserted at its end would not.
        String answerCountStr = String.valueOf(data.getA_count());
        int colorStartIndex = getString(R.string.chakanquanbu).length();
        int colorEndIndex = getString(R.string.chakanquanbu).length() + answerCountStr.length();
        SpannableString spannableString = new SpannableString(getString(R.string.chakanquanbu) + answerCountStr + getString(R.string.gehuida));
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_main)), colorStartIndex, colorEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.answerCountText.setText(spannableString);
        // This uses a fixed "MM-dd" pattern rather than R.string.mmdd. The time is first scaled by
        // 1000L into a long.
        holder.timeText.setText(ClipboardUtils.formatTime(data.getAdd_time() * 1000L, "MM-dd"));
        holder.questionText.setText(data.getContent());
        holder.itemLayout.setOnClickListener(v -> openQuestionDetail(data, v));
    }

    /**
     * Does nothing when no host fragment is set; otherwise it pushes the detail page for this
     * invite's qid.
     */
    private void openQuestionDetail(UserQaCanAnswerInfoVo.AnswerInviteInfoVo answerInviteInfo, View view) {
        if (mFragment != null) {
            mFragment.start(GameQaDetailFragment.newInstance(answerInviteInfo.getQid()));
        }
    }

    public class ViewHolder extends AbsHolder {

        private LinearLayout itemLayout = findView(R.id.ll_item);
        private ImageView gameIcon = findView(R.id.iv_game_icon);
        private TextView gameNameText = findView(R.id.tv_game_name);
        private TextView timeText = findView(R.id.tv_time);
        private TextView questionText = findView(R.id.tv_qa_question);
        private TextView answerCountText = findView(R.id.tv_qa_answer_count);
        private TextView actionButton = findView(R.id.btn_action_answer);

        public ViewHolder(View itemView) {
            super(itemView);

            GradientDrawable gradientDrawable = new GradientDrawable();
            // The corner radius is getDensity times 48 pixels, which is 144 at 3.0. The button
            // text is given color_main.
            gradientDrawable.setCornerRadius(DensityUtil.getDensity(mContext) * 48);
            gradientDrawable.setColor(Color.parseColor("#14FF8F19"));
            actionButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
            actionButton.setBackground(gradientDrawable);
        }
    }
}
