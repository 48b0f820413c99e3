/*
 * Binds one record row of the point lists: a two-line date and time, the signed amount in a colour
 * chosen by its sign, and the remark. The ViewHolder looks up its three text views once, and
 * onBindViewHolder fills them for each record.
 */
package com.sy277.app.core.view.community.integral.holder;

import a8.ClipboardUtils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.BaseItemHolder;
import com.sy277.app.core.data.model.community.integral.IntegralDetailVo;

/**
 * One point or activity-value record: time, signed change and remark.
 */
public class IntegralDetailItemHolder extends BaseItemHolder<IntegralDetailVo.DataBean, IntegralDetailItemHolder.ViewHolder> {

    public IntegralDetailItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IntegralDetailVo.DataBean data) {
        // logtime is in seconds
        holder.timeText.setText(ClipboardUtils.formatTime(data.getLogtime() * 1000L, "yyyy-MM-dd\nHH:mm:ss"));
        // Zero falls into the else branch and shows as "0" in red; for example, 5 shows "+5" in
        // the theme colour and -3 shows "-3" in red.
        int change = data.getNum();
        // Gains get a plus sign and the theme colour; spending shows its own minus sign.
        if (change > 0) {
            holder.amountText.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
            holder.amountText.setText("+" + change);
        } else {
            holder.amountText.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff0000));
            holder.amountText.setText(String.valueOf(change));
        }
        holder.remarkText.setText(data.getRemark());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_integral_detail;
    }

    public class ViewHolder extends AbsHolder {
        private TextView timeText;
        private TextView amountText;
        private TextView remarkText;

        /**
         * The three views are found once per row view, so each bind only sets text and colour.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            timeText = findViewById(R.id.tv_time);
            amountText = findViewById(R.id.tv_amount);
            remarkText = findViewById(R.id.tv_content);
        }
    }
}
