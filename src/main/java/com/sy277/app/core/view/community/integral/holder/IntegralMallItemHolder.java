package com.sy277.app.core.view.community.integral.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.BaseItemHolder;
import com.sy277.app.core.data.model.community.integral.IntegralMallListVo;
import com.sy277.app.glide.GlideUtils;

/**
 * One goods row of the points mall: picture, name, price in points and use condition; a tap on
 * the row goes to the mall's item click listener, which opens the exchange dialog.
 */
public class IntegralMallItemHolder extends BaseItemHolder<IntegralMallListVo.CouponInfoVo, IntegralMallItemHolder.ViewHolder> {

    public IntegralMallItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IntegralMallListVo.CouponInfoVo item) {
        GlideUtils.loadNormalImage(mContext, item.getGoods_pic(), holder.goodsImage, R.mipmap.ic_placeholder);
        holder.titleText.setText(item.getCoupon_name());
        // Goods of type 4 cost no points, so no price is shown for them.
        if (item.getGoods_type() == 4) {
            // GONE rather than INVISIBLE, so the row closes the gap left by the price.
            holder.integralText.setVisibility(View.GONE);
        } else {
            holder.integralText.setVisibility(View.VISIBLE);
            // Built as prefix, number, then unit. For example, 300 points shows as the prefix,
            // "300" and the points word.
            holder.integralText.setText(getS(R.string.xuxiaohao) + item.getIntegral() + getS(R.string.jifen));
        }
        setText(holder.usageText, item.getUse_cdt());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_integral_mall;
    }

    public class ViewHolder extends AbsHolder {
        private ImageView goodsImage;
        private TextView titleText;
        private TextView integralText;
        private TextView usageText;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsImage = findViewById(R.id.iv_good_image);
            titleText = findViewById(R.id.tv_good_title);
            integralText = findViewById(R.id.tv_good_integral);
            usageText = findViewById(R.id.tv_coupon_usage);
        }
    }
}
