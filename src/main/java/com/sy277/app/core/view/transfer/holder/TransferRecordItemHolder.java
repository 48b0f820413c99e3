/*
 * Binds one transfer record row. It formats the record time, colours and shows the points change,
 * and shows the balance and game name. Tapping the game name branches on the record type: type 2
 * opens a detail screen for that application, and any other type shows the record's remark in a
 * floating popup anchored to the name. Both actions go through mFragment, and the row holds the
 * record and view holder it was bound with.
 */
package com.sy277.app.core.view.transfer.holder;

import app.privacy.DateFormatter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.transfer.TransferRecordListVo;
import com.sy277.app.core.view.transfer.TransferRecordFragment;

import com.sy277.app.base.holder.BaseItemHolder;

public class TransferRecordItemHolder extends BaseItemHolder<TransferRecordListVo.DataBean, TransferRecordItemHolder.ViewHolder> {

    public TransferRecordItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_transfer_record_list;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull TransferRecordListVo.DataBean item) {
        // add_time is in seconds and is scaled to milliseconds with a long literal, so the
        // multiplication runs in long arithmetic. For example, 1,000,000,000 seconds times 1000
        // would overflow an int. The pattern puts the date and the time on separate lines.
        holder.timeText.setText(DateFormatter.formatTime(item.getAdd_time() * 1000L, "yyyy-MM-dd\nHH:mm"));
        // Only strictly positive points get the first colour, while zero and negative values both
        // get the second.
        if (item.getPoints() > 0) {
            holder.balancePaymentsText.setTextColor(ContextCompat.getColor(mContext, R.color.color_007aff));
        } else {
            holder.balancePaymentsText.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff0000));
        }
        // The cast drops any fraction before display. If points is floating, 12.7 shows as 12 and
        // -3.9 as -3, because the cast truncates toward zero.
        holder.balancePaymentsText.setText(String.valueOf((int) item.getPoints()));
        holder.balanceText.setText(item.getBalance());
        holder.gameNameText.setText(item.getGamename());
        // Each bind replaces the listener, so a recycled row always acts on the record it
        // currently shows.
        holder.gameNameText.setOnClickListener(v -> handleItemClick(item, holder, v));
    }

    private void handleItemClick(TransferRecordListVo.DataBean model, ViewHolder holder, View v) {
        // Type 2 passes the apply id and game name to the detail screen. Every other type falls
        // through to the remark popup.
        if (model.getType() == 2) {
            mFragment.start(TransferRecordFragment.newInstance(model.getApply_id(), model.getGamename()));
        } else {
            mFragment.showFloatPopView(model.getRemark(), holder.gameNameText);
        }
    }

    public class ViewHolder extends AbsHolder {
        private TextView timeText;
        private TextView balancePaymentsText;
        private TextView balanceText;
        private TextView gameNameText;

        public ViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            balancePaymentsText = itemView.findViewById(R.id.tv_balance_payments);
            balanceText = itemView.findViewById(R.id.tv_balance);
            gameNameText = itemView.findViewById(R.id.tv_game_name);
        }
    }
}
