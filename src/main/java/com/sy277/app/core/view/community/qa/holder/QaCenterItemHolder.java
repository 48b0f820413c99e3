/*
 * Binds one question row in a user's question-and-answer center: game icon and name, the question
 * text after an inline icon, a reward badge, a date and an answer count. The mode given to the
 * constructor adds behavior. Mode 1 shows the last answer time in place of the question date. Mode
 * 2 masks and disables rows whose verify status is -1. Any other mode adds nothing. Tapping an
 * enabled row opens GameQaDetailFragment for the question's qid.
 */
package com.sy277.app.core.view.community.qa.holder;

import a8.ClipboardUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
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

import util.DensityUtil;

public class QaCenterItemHolder extends BaseItemHolder<UserQaCenterInfoVo.QaCenterQuestionVo, QaCenterItemHolder.ViewHolder> {

    /**
     * Read once from DensityUtil in the constructor. It sets the pixel sizes of each ViewHolder's
     * backgrounds.
     */
    private float density;
    /**
     * Set by whoever creates this holder. Only the values 1 and 2 change how a row is bound.
     */
    private int mode;

    public QaCenterItemHolder(Context context, int mode) {
        super(context);
        this.mode = mode;
        density = DensityUtil.getDensity(mContext);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_user_qa_center;
    }

    @Override
    public ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserQaCenterInfoVo.QaCenterQuestionVo data) {
        ImageLoader.loadImage(mContext, data.getGameicon(), holder.gameIcon);
        holder.gameNameText.setText(data.getGamename());
        // The leading space is a one-character slot where the ImageSpan over indices 0 to 1 draws
        // the icon, so the question text starts at index 1. setBounds gives the drawable its
        // intrinsic size, which ImageSpan uses to measure it.
        String leftIconPlaceHolder = " " + data.getContent();
        SpannableStringBuilder builder = new SpannableStringBuilder(leftIconPlaceHolder);
        Drawable markDrawable = mContext.getResources().getDrawable(R.mipmap.ic_game_question_ask);
        markDrawable.setBounds(0, 0, markDrawable.getIntrinsicWidth(), markDrawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(markDrawable);
        builder.setSpan(imageSpan, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.questionTitleText.setText(builder);
        // The badge is hidden for a zero reward and shown otherwise, so a reused row keeps the
        // right state.
        if (data.getReward_integral() == 0) {
            holder.integralLayout.setVisibility(View.GONE);
        } else {
            holder.integralLayout.setVisibility(View.VISIBLE);
        }
        // The date defaults to the question's add time, scaled by 1000L into a long. Mode 1
        // overwrites it below.
        String questionDateStr = ClipboardUtils.formatTime(data.getAdd_time() * 1000L, getString(R.string.mmdd));
        holder.dateText.setText(questionDateStr);
        // The count is inserted into a string resource that is parsed as HTML, so markup in that
        // resource can style the number.
        holder.allAnswerText.setText(Html.fromHtml(mContext.getResources().getString(R.string.string_game_answer_info_count, String.valueOf(data.getA_count()))));
        // These two views are hidden on every bind, whatever the mode.
        holder.questionCompleteIcon.setVisibility(View.GONE);
        holder.needAnswerLayout.setVisibility(View.GONE);
        //展示最后回答时间
        if (mode == 1) {
            String answerDateStr = ClipboardUtils.formatTime(data.getLast_answer_time() * 1000L, getString(R.string.mmdd));
            holder.dateText.setText(answerDateStr);
        } else if (mode == 2) {
            // A status of -1 means rejected: a mask covers the row and the root is disabled, so
            // taps do not open detail. The else branch enables the root again, so a recycled
            // row responds to taps.
            if (data.getVerify_status() == -1) {
                holder.notApprovedMask.setVisibility(View.VISIBLE);
                holder.allAnswerText.setVisibility(View.GONE);
                holder.rootLayout.setEnabled(false);
            } else {
                holder.notApprovedMask.setVisibility(View.GONE);
                holder.allAnswerText.setVisibility(View.VISIBLE);
                holder.rootLayout.setEnabled(true);
            }
        }
        // The listener is set on every row, including disabled ones, but a disabled root does not
        // run it.
        holder.rootLayout.setOnClickListener(v -> openQuestionDetail(data, v));
    }

    private void openQuestionDetail(UserQaCenterInfoVo.QaCenterQuestionVo data, View view) {
        if (mFragment != null) {
            mFragment.start(GameQaDetailFragment.newInstance(data.getQid()));
        }
    }

    public class ViewHolder extends AbsHolder {

        private LinearLayout rootLayout = findView(R.id.ll_rootView);
        private ImageView gameIcon = findView(R.id.iv_game_icon);
        private ImageView questionCompleteIcon = findView(R.id.iv_question_complete);
        private TextView gameNameText = findView(R.id.tv_game_name);
        private LinearLayout integralLayout = findView(R.id.fl_user_integral);
        private TextView integralGainText = findView(R.id.tv_integral_gain);
        private TextView questionTitleText = findView(R.id.tv_game_question_title);
        private TextView dateText = findView(R.id.tv_date);
        private TextView allAnswerText = findView(R.id.tv_all_answer);
        private FrameLayout notApprovedMask = findView(R.id.fl_not_approved_mask_layer);
        private LinearLayout needAnswerLayout = findView(R.id.ll_need_answer);
        private FrameLayout writeAnswerLayout = findView(R.id.fl_write_answer);

        /**
         * The views were already found by the field initializers, and density is read from the
         * enclosing holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            GradientDrawable integralGainBg = new GradientDrawable();
            integralGainBg.setShape(GradientDrawable.RECTANGLE);// 设置形状,RECTANGLE矩形（默认）。
            integralGainBg.setCornerRadius(density * 16);// 圆角半径
            integralGainBg.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);// 渐变的方向
            integralGainBg.setColors(new int[]{Color.parseColor("#ff8a19"), Color.parseColor("#ff6119")});
            integralGainText.setBackground(integralGainBg);

            // The write-answer frame gets a rounded outline in color_main. The stroke width is
            // density times 0.8, cut to an int, so it is 1 pixel at 2.0 and 0 at 1.0.
            GradientDrawable writeAnswerBg = new GradientDrawable();
            writeAnswerBg.setCornerRadius(density * 16);
            writeAnswerBg.setStroke((int) (density * 0.8), ContextCompat.getColor(mContext, R.color.color_main));
            writeAnswerLayout.setBackground(writeAnswerBg);
        }
    }
}
