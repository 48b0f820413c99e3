/*
 * Binds one recycle record row and routes its two actions back to XhRecycleRecordListFragment.
 * can_ransom decides which action the row offers: the redeem text opens showRecycleConfirm and the
 * delete icon opens showDeleteConfirm, with only one of them visible at a time.
 */
package com.sy277.app.core.view.recycle.holder;

import a8.ClipboardUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.recycle.XhRecycleRecordVo;
import com.sy277.app.core.view.recycle.XhRecycleRecordListFragment;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

public class XhRecycleRecordHolder extends BaseItemHolder<XhRecycleRecordVo, XhRecycleRecordHolder.ViewHolder> {
    public XhRecycleRecordHolder(Context context) {
        super(context);
    }

    /**
     * Does nothing when the holder's fragment is not an XhRecycleRecordListFragment; onDeleteClick
     * makes the same check.
     */
    private void onRedeemClick(XhRecycleRecordVo vo, View v) {
        if (this.mFragment != null && this.mFragment instanceof XhRecycleRecordListFragment) {
            ((XhRecycleRecordListFragment) this.mFragment).showRecycleConfirm(vo);
        }
    }

    private void onDeleteClick(XhRecycleRecordVo vo, View v) {
        if (this.mFragment != null && this.mFragment instanceof XhRecycleRecordListFragment) {
            ((XhRecycleRecordListFragment) this.mFragment).showDeleteConfirm(vo);
        }
    }

    /**
     * add_time is multiplied by the long literal 1000L, so the product is computed as a long; for
     * example, 1 becomes 1000. The localized label is joined in front of the date pattern, so
     * formatTime receives it as part of the pattern string.
     */
    @Override
    protected void bindViewHolder(@NonNull ViewHolder holder, @NonNull XhRecycleRecordVo vo) {
        //回收时间
        holder.timeText.setText(ClipboardUtils.formatTime(vo.getAdd_time() * 1000L, getS(R.string.huishoushijian) + "：yyyy/MM/dd HH:mm"));
        //游戏图标
        ImageLoader.load(mContext, vo.getGameicon(), holder.gameIcon);
        //游戏名称
        holder.gameNameText.setText(vo.getGamename());
        //小号账号
        holder.accountText.setText(getS(R.string.xiaohaomao) + vo.getXh_showname());
        //获得实际充值
        holder.realRewardText.setText(getS(R.string.shijichongzhimao) + vo.getRmb_total());
        //获得奖励数量
        holder.rewardCountText.setText("+" + vo.getHs_gold_total());

        // Only the value 1 offers redemption, and any other value offers deletion instead.
        // INVISIBLE keeps each view's space, so the row layout does not shift between the two
        // cases. The hidden view's listener is set to null, so a reused row keeps no listener
        // bound to an earlier record.
        if (vo.getCan_ransom() == 1) {
            holder.redeemText.setVisibility(View.VISIBLE);
            holder.redeemText.setOnClickListener(v -> onRedeemClick(vo, v));
            holder.deleteIcon.setVisibility(View.INVISIBLE);
            holder.deleteIcon.setOnClickListener(null);
        } else {
            holder.redeemText.setVisibility(View.INVISIBLE);
            holder.redeemText.setOnClickListener(null);
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.deleteIcon.setOnClickListener(v -> onDeleteClick(vo, v));
        }
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_xh_recycle_record;
    }

    public class ViewHolder extends AbsHolder {
        //回收时间
        private TextView timeText;
        //删除按钮
        private ImageView deleteIcon;
        //游戏图标
        private ImageView gameIcon;
        //游戏名称
        private TextView gameNameText;
        //小号账号
        private TextView accountText;
        //获得实际充值
        private TextView realRewardText;
        //获得奖励数量
        private TextView rewardCountText;
        //赎回按钮
        private TextView redeemText;

        public ViewHolder(View itemView) {
            super(itemView);

            timeText = findView(R.id.tv_recycle_time);
            deleteIcon = findView(R.id.iv_delete_record);
            gameIcon = findView(R.id.iv_game_icon);
            gameNameText = findView(R.id.tv_game_name);
            accountText = findView(R.id.tv_xh_account);
            realRewardText = findView(R.id.tv_reward_real);
            rewardCountText = findView(R.id.tv_reward_count);
            redeemText = findView(R.id.tv_redemption);
        }
    }
}
