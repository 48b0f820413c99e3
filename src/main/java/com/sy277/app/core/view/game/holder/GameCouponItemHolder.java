/*
 * Binds one game coupon row: amount, use condition, range and expiry, plus an action button. The
 * button's text, enabled state and color follow the coupon status. Tapping the button passes the
 * coupon id to the owning GameCouponListFragment through receiveCoupon.
 */
package com.sy277.app.core.view.game.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.allen.library.SuperButton;
import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.GameCouponListVo;
import com.sy277.app.core.view.game.GameCouponListFragment;

import com.sy277.app.base.holder.BaseItemHolder;

public class GameCouponItemHolder extends BaseItemHolder<GameCouponListVo.DataBean, GameCouponItemHolder.ViewHolder> {
    public GameCouponItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameCouponListVo.DataBean data) {
        holder.amountText.setText(String.valueOf(data.getAmount()));
        holder.stateButton.setText(data.getUse_cdt());
        holder.rangeText.setText(data.getRange());
        holder.expiryText.setText(data.getExpiry());
        // Status 1 gives an enabled red button with R.string.lingqu. Status 10 gives a disabled
        // grey button with R.string.yilingqu, and -1 gives a disabled grey button with
        // R.string.yilingwan. Any other status leaves the button as the row's previous bind set
        // it.
        if (data.getStatus() == 1) {
            holder.actionButton.setText(getString(R.string.lingqu));
            holder.actionButton.setEnabled(true);
            holder.actionButton.setShapeSolidColor(ContextCompat.getColor(mContext, R.color.color_ff4f4f)).setUseShape();
        } else if (data.getStatus() == 10) {
            holder.actionButton.setText(getString(R.string.yilingqu));
            holder.actionButton.setEnabled(false);
            holder.actionButton.setShapeSolidColor(ContextCompat.getColor(mContext, R.color.color_b2b2b2)).setUseShape();
        } else if (data.getStatus() == -1) {
            holder.actionButton.setText(getString(R.string.yilingwan));
            holder.actionButton.setEnabled(false);
            holder.actionButton.setShapeSolidColor(ContextCompat.getColor(mContext, R.color.color_b2b2b2)).setUseShape();
        }
        // The listener is attached for every status, but a disabled button does not deliver
        // clicks, so only status 1 can reach onCouponClick.
        holder.actionButton.setOnClickListener(v -> onCouponClick(data, v));
    }

    private void onCouponClick(GameCouponListVo.DataBean dataBean, View v) {
        // The cast assumes the holder belongs to a GameCouponListFragment; any other fragment type
        // would throw ClassCastException here.
        if (mFragment != null) {
            ((GameCouponListFragment) mFragment).receiveCoupon(dataBean.getCoupon_id());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_coupon;
    }

    public class ViewHolder extends AbsHolder {

        private TextView amountText, rangeText, expiryText;
        /**
         * stateButton only displays the use condition text, while actionButton is the one that
         * triggers receiveCoupon.
         */
        private SuperButton stateButton, actionButton;

        public ViewHolder(View itemView) {
            super(itemView);
            amountText = (TextView) itemView.findViewById(R.id.tv_amount);
            stateButton = (SuperButton) itemView.findViewById(R.id.sb_txt_1);
            rangeText = (TextView) itemView.findViewById(R.id.tv_text_1);
            expiryText = (TextView) itemView.findViewById(R.id.tv_text_2);
            actionButton = (SuperButton) itemView.findViewById(R.id.btn_action);
        }
    }
}
