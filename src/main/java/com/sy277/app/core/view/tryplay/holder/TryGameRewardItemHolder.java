/*
 * Binds one reward task of a trial game: a line describing the task goal, a total/remaining stock
 * line with the remaining count in red, and a claim button. The button's text, colour, background
 * and enabled state follow the task's status code. Goal text is built for task types 1, 2 and 3;
 * when no stock remains, a marker string is appended and its first five characters are greyed. A
 * click reaches RewardListFragment.claimSingleReward only when the host fragment is that type and
 * its login check passes.
 */
package com.sy277.app.core.view.tryplay.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.tryplay.TryGameInfoVo;
import com.sy277.app.core.view.tryplay.chlid.RewardListFragment;

import com.sy277.app.base.holder.BaseItemHolder;

import util.DensityUtil;

public class TryGameRewardItemHolder extends BaseItemHolder<TryGameInfoVo.TaskListVo.DataBean, TryGameRewardItemHolder.ViewHolder> {
    /**
     * Screen density from DensityUtil, used to turn the 48-unit button radius into pixels.
     */
    private float scale;

    public TryGameRewardItemHolder(Context _mContext) {
        super(_mContext);
        scale = DensityUtil.getDensity(mContext);
    }

    private void onRewardClick(TryGameInfoVo.TaskListVo.DataBean data, View view) {
        // Because && short-circuits, checkLogin is only called when a fragment is set; a host
        // fragment of any other type does nothing even after a passing check.
        if ((mFragment != null) && mFragment.checkLogin()) {
            if (mFragment instanceof RewardListFragment) {
                ((RewardListFragment) mFragment).claimSingleReward(data);
            }
        }
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends AbsHolder {
        private TextView itemText;
        private TextView countText;
        private TextView rewardButton;

        public ViewHolder(View itemView) {
            super(itemView);
            itemText = findViewById(R.id.tv_try_game_reward_item);
            countText = findViewById(R.id.tv_try_game_reward_count);
            rewardButton = findViewById(R.id.tv_try_game_reward);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_try_game_reward;
    }

    @Override
    protected void bindData(@NonNull ViewHolder vh, @NonNull TryGameInfoVo.TaskListVo.DataBean dataBean) {
        // Remaining stock is clamped at zero: stock 10 with 12 already taken shows 0 rather than
        // -2.
        int count = dataBean.getTask_stock() - dataBean.getTask_got_num();
        if (count < 0) {
            count = 0;
        }

        StringBuilder tmp = new StringBuilder();
        tmp.append(getString(R.string.zongmao));
        tmp.append(dataBean.getTask_stock());
        tmp.append(" / ");
        tmp.append(getString(R.string.shengyumao));
        // firstLength marks where the count starts, so the red span covers only the count digits.
        // With a 9-character prefix and count 37, it spans characters 9 to 11.
        int firstLength = tmp.length();
        String countStr = String.valueOf(count);
        tmp.append(countStr);
        SpannableString spannableString = new SpannableString(tmp);

        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_ff4949));
        spannableString.setSpan(span, firstLength, firstLength + countStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        vh.countText.setText(spannableString);

        if (dataBean.getTask_type() == 2) {
            tmp = new StringBuilder();
            tmp.append(getString(R.string.juesezhanlidadao));
            // A non-empty task_level text is shown in place of task_val.
            if (!TextUtils.isEmpty(dataBean.getTask_level())) {
                tmp.append(dataBean.getTask_level());
            } else {
                tmp.append(dataBean.getTask_val());
            }
            if (count == 0) {
                int totalLength = tmp.length();
                tmp.append(getString(R.string.yiqiangguangkuo));
                spannableString = new SpannableString(tmp);

                span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_818181));
                // The grey span runs five characters from totalLength, so the appended string must
                // be at least five characters long or setSpan throws.
                spannableString.setSpan(span, totalLength, totalLength + 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                vh.itemText.setText(spannableString);
            } else {
                vh.itemText.setText(tmp);
            }
        } else if (dataBean.getTask_type() == 1) {
            tmp = new StringBuilder();
            tmp.append(getString(R.string.juesedengjidadao));
            if (!TextUtils.isEmpty(dataBean.getTask_level())) {
                tmp.append(dataBean.getTask_level());
            } else {
                // Without a level text, task_val is shown followed by R.string.ji.
                tmp.append(dataBean.getTask_val() + mContext.getString(R.string.ji));
            }
            if (count == 0) {
                int totalLength = tmp.length();
                tmp.append(getString(R.string.yiqiangguangkuo));
                spannableString = new SpannableString(tmp);

                span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_818181));
                spannableString.setSpan(span, totalLength, totalLength + 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                vh.itemText.setText(spannableString);
            } else {
                vh.itemText.setText(tmp);
            }
        } else if (dataBean.getTask_type() == 3) {
            tmp = new StringBuilder();
            tmp.append(getString(R.string.youxinei));
            // task_level "1" or "2" picks the wording inserted before the recharge amount; any
            // other value inserts nothing there.
            if ("1".equals(dataBean.getTask_level())) {
                tmp.append(getString(R.string.danbi));
            } else if ("2".equals(dataBean.getTask_level())) {
                tmp.append(getString(R.string.leiji));
            }
            tmp.append(getString(R.string.chongzhi));
            tmp.append(String.valueOf(dataBean.getTask_val()));
            tmp.append(getString(R.string.yuan));
            if (count == 0) {
                int totalLength = tmp.length();
                tmp.append(getString(R.string.yiqiangguangkuo));
                spannableString = new SpannableString(tmp);

                span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_818181));
                spannableString.setSpan(span, totalLength, totalLength + 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                vh.itemText.setText(spannableString);
            } else {
                vh.itemText.setText(tmp);
            }
        }

        int rv = dataBean.getTask_integral();

        // The button text starts as "+" plus the task's points and R.string.jifen; status 3 adds a
        // second line.
        tmp = new StringBuilder();
        tmp.append("+");
        tmp.append(String.valueOf(rv));
        tmp.append(getString(R.string.jifen));

        GradientDrawable gd = new GradientDrawable();

        // Each status sets the button's text colour, background colour and enabled flag together.
        switch (dataBean.getStatus()) {
            case 4:
                vh.rewardButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
                gd.setColor(ContextCompat.getColor(mContext, R.color.transparent));
                vh.rewardButton.setEnabled(true);
                break;
            case 3:
                // Status 3 shows a second line under the points and is the only status that
                // disables the button.
                tmp.append("\n");
                tmp.append(getString(R.string.yilingqu));
                vh.rewardButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
                gd.setColor(ContextCompat.getColor(mContext, R.color.transparent));
                vh.rewardButton.setEnabled(false);
                break;
            case 2:
                vh.rewardButton.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                gd.setColor(ContextCompat.getColor(mContext, R.color.color_main));
                // Only status 2 gets a filled, rounded background; the other statuses use a
                // transparent one.
                gd.setCornerRadius(48 * scale);
                vh.rewardButton.setEnabled(true);
                break;
            case 1:
                vh.rewardButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
                gd.setColor(ContextCompat.getColor(mContext, R.color.transparent));
                vh.rewardButton.setEnabled(true);
                break;
        }
        // For a status outside 1–4, the drawable has no colour set, and the text colour and
        // enabled flag are not changed here.
        vh.rewardButton.setBackground(gd);
        vh.rewardButton.setText(tmp);

        // setOnClickListener replaces the listener from an earlier bind, so a click always uses
        // the item now bound.
        vh.rewardButton.setOnClickListener(view -> onRewardClick(dataBean, view));
    }
}
