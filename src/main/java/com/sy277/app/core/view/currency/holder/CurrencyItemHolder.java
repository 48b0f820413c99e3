/*
 * Binds one currency log entry to a list row, showing its time, its signed amount and its remark.
 * When the entry has content, the remark gets an arrow icon. Tapping the remark then asks the
 * holder's fragment to show that content in a floating popup next to it.
 */
package com.sy277.app.core.view.currency.holder;

import a8.ClipboardUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.user.CurrencyListVo;

import com.sy277.app.base.holder.BaseItemHolder;

public class CurrencyItemHolder extends BaseItemHolder<CurrencyListVo.DataBean, CurrencyItemHolder.ViewHolder> {

    public CurrencyItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CurrencyListVo.DataBean data) {
        try {
            // logtime is in seconds
            long lay_out_time = data.getLogtime() * 1000L;
            // The pattern splits date and time over two lines. If this throws, the trace is
            // printed and the view keeps its previous text.
            holder.timeText.setText(ClipboardUtils.formatTime(lay_out_time, "yyyy-MM-dd\nHH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            float change = data.getJiapingtaibi();
            // A positive change gets a "+" prefix, so 5.0 shows as "+5.0". Zero and negative
            // values go through String.valueOf, so -3.5 shows as "-3.5" and 0 as "0.0". Both
            // branches use the same color.
            if (change > 0) {
                holder.amountText.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
                holder.amountText.setText("+" + change);
            } else {
                holder.amountText.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
                holder.amountText.setText(String.valueOf(change));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.markText.setText(data.getRemark());
        // Each branch sets both the listener and the drawable, so a recycled row never keeps the
        // arrow or click handler from an earlier entry.
        if (!TextUtils.isEmpty(data.getContent())) {
            holder.markText.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_user_currency_arrow), null);
            holder.markText.setOnClickListener(v -> showDetailPopup(data, holder, v));
        } else {
            holder.markText.setOnClickListener(null);
            holder.markText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void showDetailPopup(CurrencyListVo.DataBean data, ViewHolder holder, View v) {
        // Without a fragment the tap does nothing.
        if (mFragment != null) {
            mFragment.showFloatPopView(data.getContent(), holder.markText);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_user_currency;
    }

    /**
     * Looks up the time, amount and remark views from item_user_currency.
     */
    public class ViewHolder extends AbsHolder {
        private TextView timeText;
        private TextView amountText;
        private TextView markText;

        public ViewHolder(View itemView) {
            super(itemView);
            timeText = findView(R.id.tv_currency_time);
            amountText = findView(R.id.tv_currency_amount);
            markText = findView(R.id.tv_currency_mark);
        }
    }
}
