/*
 * Binds one trade listing into a list row: time, cover image, title, game name, price and a
 * recharge-total label. The time line's format and color depend on whether the item is marked sold
 * (isSelled 2). The recharge label's rounded pink background is fixed and so is set once when the
 * view holder is built.
 */
package com.sy277.app.core.view.transaction.holder;

import a8.ClipboardUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.transaction.TradeGoodInfoVo;
import com.sy277.app.widget.imageview.ClipRoundImageView;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

import util.DensityUtil;

public class TradeItemHolder extends BaseItemHolder<TradeGoodInfoVo, TradeItemHolder.ViewHolder> {
    /**
     * Protected so subclasses can size their own drawables in px.
     */
    protected float scale = DensityUtil.getDensity(context);

    public TradeItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(@NonNull ViewHolder holder, @NonNull TradeGoodInfoVo itemData) {
        // Reset on every bind so an unsold item doesn't keep the main color that an earlier sold
        // item set on this holder.
        holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.color_9b9b9b));
        String time_format;
        // Sold items show a label plus month-day time; all others show the full year-to-second
        // date.
        if (itemData.getIsSelled() == 2) {
            time_format = getString(R.string.chengjiaoshijian) + "：MM-dd HH:mm:ss";
            holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.color_main));
        } else
            time_format = "yyyy-MM-dd HH:mm:ss";
        // Show time is in seconds. Multiplying by 1000L keeps the math in long, since
        // 1,700,000,000 × 1000 would overflow an int.
        holder.timeText.setText(ClipboardUtils.formatTime(itemData.getShow_time() * 1000L, time_format));
        ImageLoader.loadImage(context, itemData.getGoods_pic(), holder.imageView, R.mipmap.ic_placeholder);
        holder.titleText.setText(itemData.getGoods_title());
        holder.gameNameText.setText(itemData.getGamename());
        holder.priceText.setText(itemData.getGoods_price());
        // Label text, formatted total and unit string are joined in that order.
        holder.rechargeText.setText(getString(R.string.xiaohaoleichong) + ClipboardUtils.formatAmount(itemData.getXh_pay_total()) + getString(R.string.yuan));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_transaction_list;
    }

    /**
     * Styling that never changes per item is done here instead of in bind.
     */
    public class ViewHolder extends AbsHolder {
        private TextView timeText, titleText, gameNameText, priceText, rechargeText;
        private ClipRoundImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            LinearLayout rootView = findViewById(R.id.rootView);
            this.timeText = findViewById(R.id.tv_transaction_time);
            this.imageView = findViewById(R.id.iv_transaction_image);
            this.titleText = (TextView) findViewById(R.id.tv_transaction_title);
            this.gameNameText = (TextView) findViewById(R.id.tv_transaction_game_name);
            this.priceText = (TextView) findViewById(R.id.tv_transaction_price);
            this.rechargeText = (TextView) findViewById(R.id.tv_transaction_xh_recharge);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // A 4 dp radius becomes 8 px at density 2.0.
            gradientDrawable.setCornerRadius(4.0f * scale);
            gradientDrawable.setColor(Color.parseColor("#FFF1F1"));
            rechargeText.setBackground(gradientDrawable);
            // The qualified TradeItemHolder.this reaches the outer holder's context from the inner
            // class.
            rechargeText.setTextColor(ContextCompat.getColor(TradeItemHolder.this.context, R.color.color_main));
        }
    }
}
