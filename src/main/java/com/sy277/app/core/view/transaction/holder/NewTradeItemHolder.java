/*
 * Renders one row of the trading list: it inflates the row layout, keeps the row's views in
 * ViewHolder, and on each bind fills in the time, image, title, game name, price and a highlighted
 * summary line from a TradeGoodInfoVo. The time label changes when the sale state equals 2. The
 * summary line is built by plain concatenation, so fixed character offsets can mark the day count
 * and the amount for coloring.
 */
package com.sy277.app.core.view.transaction.holder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import a8.ClipboardUtils;
import com.sy277.app.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.AbsItemHolder;
import com.sy277.app.core.data.model.transaction.TradeGoodInfoVo;
import screen.ScreenUtils;
import com.sy277.app.glide.GlideUtils;
import com.sy277.app.utils.BTUtils;
import com.sy277.app.widget.imageview.ClipRoundImageView;

/**
 * @desc 新交易中心列表item
 */
public class NewTradeItemHolder extends AbsItemHolder<TradeGoodInfoVo, NewTradeItemHolder.ViewHolder> {
    /**
     * Screen density, read once when the holder is constructed.
     */
    protected float density;

    public NewTradeItemHolder(Context context) {
        super(context);
        density = ScreenUtils.getScreenDensity(mContext);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_transaction_list_new;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, TradeGoodInfoVo itemData) {
        String info = getS(R.string.shangjiashijian) + ": MM-dd HH:mm:ss";
        holder.mTvTransactionTime.setTextColor(ContextCompat.getColor(mContext, R.color.c9));
        // A sale state of 2 swaps only the label text. The MM-dd HH:mm:ss pattern passed to the
        // formatter stays the same.
        if (itemData.getIsSelled() == 2) {
            //交易成功，上架时间变为成交时间
            info = getS(R.string.chengjiaoshijian) + "：MM-dd HH:mm:ss";
        }
        // The stored time is multiplied by the long literal 1000L, so the product is computed in
        // long arithmetic (for example, 5 becomes 5000) before it is formatted with the chosen
        // pattern.
        holder.mTvTransactionTime.setText(BTUtils.INSTANCE.formatTimeStamp(itemData.getShow_time() * 1000L, info));

        GlideUtils.loadRoundImage(mContext,itemData.getGoods_pic(),holder.mIvTransactionImage,R.mipmap.ic_placeholder);
        holder.mTvTransactionTitle.setText(itemData.getGoods_title());
        holder.mTvTransactionGameName.setText(itemData.getGamename());
        holder.mTvTransactionPrice.setText(itemData.getGoods_price());

        //拼接小号创建天数与累计充值金额，并高亮其中的数字
        String saveTwoSizePointXHPayTotal = ClipboardUtils.formatAmount(itemData.getXh_pay_total());
        // The amount is formatted before concatenation because the highlight is placed using the
        // formatted string's length, not the raw value's length.
        String xhinfo = getS(R.string.cixiaohaoyichuangjian) +
                itemData.getCdays() +
                getS(R.string.tianleijichongzhi) +
                saveTwoSizePointXHPayTotal +
                getS(R.string.yuan);

        SpannableStringBuilder ssb = new SpannableStringBuilder(xhinfo);
        // These offsets assume the label before the day count is exactly 6 characters and the
        // trailing unit is exactly 1 character. For example, a cdays of 15 has length 2, which
        // gives a first span from 6 to 8.
        int startLength1 = itemData.getCdays().toString().length();
        int length2 = saveTwoSizePointXHPayTotal.length();
        int totalLength = xhinfo.length();
        ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main)), 6, startLength1 + 6,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The amount sits just before the last character, so it spans totalLength - length2 - 1 to
        // totalLength - 1. For example, a 20-character string ending in "12.50" plus the unit
        // colors offsets 14 to 19.
        ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main)), totalLength - length2 - 1,
                totalLength - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.mTvTransactionXhRecharge.setText(ssb);
    }

    /**
     * Looks up the six row views by id once, so later binds reuse them instead of searching the
     * tree again.
     */
    public class ViewHolder extends AbsHolder {

        private TextView mTvTransactionTime;
        private ClipRoundImageView mIvTransactionImage;
        private TextView mTvTransactionTitle;
        private TextView mTvTransactionGameName;
        private TextView mTvTransactionPrice;
        private TextView mTvTransactionXhRecharge;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTransactionTime = findViewById(R.id.tv_transaction_time);
            mIvTransactionImage = findViewById(R.id.iv_transaction_image);
            mTvTransactionTitle = findViewById(R.id.tv_transaction_title);
            mTvTransactionGameName = findViewById(R.id.tv_transaction_game_name);
            mTvTransactionPrice = findViewById(R.id.tv_transaction_price);
            mTvTransactionXhRecharge = findViewById(R.id.tv_transaction_xh_recharge);
        }

    }

}
