/*
 * Binds one RebateRecordListVo.DataBean into R.layout.item_rebate_record. createViewHolder looks
 * up the four text views once per row view. onBindViewHolder fills them from the bean each time
 * the row is shown, formatting apply_time through DateFormatter.
 */
package com.sy277.app.core.view.rebate.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.AbsItemHolder;
import com.sy277.app.core.data.model.rebate.RebateRecordListVo;

import app.privacy.DateFormatter;

/**
 * One rebate request of the record list: game, time, top-up amount and state.
 */
public class RebateRecordItemHolder extends AbsItemHolder<RebateRecordListVo.DataBean, RebateRecordItemHolder.ViewHolder> {

    public RebateRecordItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_rebate_record;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Each bind overwrites all four texts, so a recycled row keeps nothing of the record it showed
     * before. For example, an apply_time of 60 becomes 60000 ms before formatting.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RebateRecordListVo.DataBean item) {
        holder.gameNameText.setText(item.getGamename());
        // apply_time is in seconds.
        holder.timeText.setText(DateFormatter.formatTime(item.getApply_time() * 1000L, "yyyy-MM-dd HH:mm"));
        holder.amountText.setText(item.getAmount());
        holder.statusText.setText(item.getStatus_str());
    }

    /**
     * Keeps the four text views found in the row layout, so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends AbsHolder {
        private TextView gameNameText;
        private TextView timeText;
        private TextView amountText;
        private TextView statusText;

        public ViewHolder(View itemView) {
            super(itemView);
            gameNameText = itemView.findViewById(R.id.tv_game_name);
            timeText = itemView.findViewById(R.id.tv_time);
            amountText = itemView.findViewById(R.id.tv_amount);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }
}
