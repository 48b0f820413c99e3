/*
 * Binds one answer row in a question-and-answer list: the author's avatar, nickname and level from
 * the nested community info, the answer text, a date, a reward badge and a like counter.
 * BaseItemHolder inflates item_qa_answer, createViewHolder wraps it in ViewHolder, and
 * onBindViewHolder fills it for each item. Taps on the avatar or nickname open that user's
 * community page. A tap on the like counter is passed to the host fragment when it is a
 * GameQaDetailFragment. With no host fragment, all three taps do nothing.
 */
package com.sy277.app.core.view.community.qa.holder;

import a8.ClipboardUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.community.CommunityInfoVo;
import com.sy277.app.core.data.model.community.qa.AnswerInfoVo;
import com.sy277.app.core.view.community.qa.GameQaDetailFragment;
import com.sy277.app.core.view.community.user.CommunityUserFragment;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.widget.imageview.ClipRoundImageView;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

import util.DensityUtil;

public class AnswerItemHolder extends BaseItemHolder<AnswerInfoVo, AnswerItemHolder.ViewHolder> {

    public AnswerItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_qa_answer;
    }

    @Override
    public ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AnswerInfoVo data) {
        // Author fields come from the nested community info. When it is null, the avatar, nickname
        // and level views are skipped.
        CommunityInfoVo communityInfo = data.getCommunity_info();
        if (communityInfo != null) {
            //设置用户头像
            ImageLoader.loadWithPlaceholder(mContext, communityInfo.getUser_icon(), holder.avatarImage, R.mipmap.ic_user_login);
            holder.nicknameText.setText(communityInfo.getUser_nickname());
            holder.levelLayout.setVisibility(View.VISIBLE);
            UserInfoModel.setUserLevel(communityInfo.getUser_level(), holder.levelImage, holder.levelText);
        }
        holder.answerText.setText(data.getContent());
        // The add time is multiplied by 1000L, so the product is a long: 1700000000 becomes
        // 1700000000000 with no int overflow. It is then formatted with the pattern from
        // R.string.mmdd.
        String answerTimeStr = ClipboardUtils.formatTime(data.getAdd_time() * 1000L, getString(R.string.mmdd));
        holder.answerTimeText.setText(answerTimeStr);
        // The badge is hidden for a zero reward and shown otherwise, so a reused row never keeps
        // the previous item's state.
        if (data.getReward_integral() == 0) {
            holder.integralLayout.setVisibility(View.GONE);
        } else {
            holder.integralLayout.setVisibility(View.VISIBLE);
        }
        holder.avatarImage.setOnClickListener(v -> openAvatarUser(data, v));
        holder.nicknameText.setOnClickListener(v -> openNicknameUser(data, v));
        holder.likeCountText.setText(String.valueOf(data.getLike_count()));
        // A me_like of 1 shows the selected icon and color and disables the counter. A disabled
        // view does not run its click listener, so likeAnswer is not reached again for this row.
        // Both branches set color, icon and enabled state, so a reused row drops the previous
        // item's look.
        if (data.getMe_like() == 1) {
            holder.likeCountText.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
            holder.likeCountText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_new_game_comment_like_select), null, null, null);
            holder.likeCountText.setEnabled(false);
        } else {
            holder.likeCountText.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.likeCountText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_new_game_comment_like), null, null, null);
            holder.likeCountText.setEnabled(true);
        }
        holder.likeCountText.setOnClickListener(v -> likeAnswer(holder, data, v));
    }

    /**
     * Both the avatar and the nickname open CommunityUserFragment for the answer's uid, pushed
     * through the host fragment's start.
     */
    private void openAvatarUser(AnswerInfoVo item, View v) {
        if (mFragment != null) {
            CommunityUserFragment fragment = CommunityUserFragment.newInstance(item.getUid());
            mFragment.start(fragment);
        }
    }

    private void openNicknameUser(AnswerInfoVo item, View v) {
        if (mFragment != null) {
            CommunityUserFragment fragment = CommunityUserFragment.newInstance(item.getUid());
            mFragment.start(fragment);
        }
    }

    /**
     * The instanceof check also rejects null. The fragment receives the counter view itself along
     * with the answer's aid.
     */
    private void likeAnswer(ViewHolder holder, AnswerInfoVo item, View v) {
        if (mFragment != null && mFragment instanceof GameQaDetailFragment) {
            ((GameQaDetailFragment) mFragment).requestLikeAnswer(holder.likeCountText, item.getAid());
        }
    }

    public class ViewHolder extends AbsHolder {

        /**
         * Field initializers run after super(itemView) returns, so findView can already search the
         * inflated row.
         */
        private ClipRoundImageView avatarImage = findView(R.id.profile_image);
        private TextView nicknameText = findView(R.id.tv_user_nickname);
        private LinearLayout integralLayout = findView(R.id.ll_integral_gain);
        private TextView integralGainText = findView(R.id.tv_integral_gain);
        private TextView answerText = findView(R.id.tv_game_user_answer);
        private TextView answerTimeText = findView(R.id.tv_answer_time);
        private TextView likeCountText = findView(R.id.tv_like_count);
        private FrameLayout levelLayout = findView(R.id.fl_user_level);
        private ImageView levelImage = findView(R.id.iv_user_level);
        private TextView levelText = findView(R.id.tv_user_level);

        public ViewHolder(View itemView) {
            super(itemView);

            // The badge background is built once per ViewHolder, not on each bind. It is a
            // rectangle with a left-to-right two-color gradient. Its corner radius is
            // DensityUtil.getDensity times 16 pixels, so 48 px at 3.0. mContext is read from the
            // enclosing holder because ViewHolder is an inner class.
            GradientDrawable integralGainBg = new GradientDrawable();
            integralGainBg.setShape(GradientDrawable.RECTANGLE);// 设置形状,RECTANGLE矩形（默认）。
            integralGainBg.setCornerRadius(DensityUtil.getDensity(mContext) * 16);// 圆角半径
            integralGainBg.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);// 渐变的方向
            integralGainBg.setColors(new int[]{Color.parseColor("#ff8a19"), Color.parseColor("#ff6119")});
            integralGainText.setBackground(integralGainBg);
        }
    }
}
