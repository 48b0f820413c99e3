/*
 * Adapter for a list of limit-discount games. It fills each row's icon, name and discount texts
 * from a RecommendLimitDiscountGameItem. A flash sale shows the flash discount with the regular
 * discount beside it struck through; otherwise only the regular discount is shown.
 */
package com.sy277.app.core.view.main.holder;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sy277.app.core.data.model.RecommendLimitDiscountGameItem;
import com.sy277.app.databinding.RecommendLimitDiscountItemBinding;

import app.image.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LimitDiscountAdapter extends BaseQuickAdapter<RecommendLimitDiscountGameItem, BaseViewHolder> {
    public LimitDiscountAdapter(@NotNull List<RecommendLimitDiscountGameItem> d) {
        super(R.layout.recommend_limit_discount_item, d);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable RecommendLimitDiscountGameItem item) {
        RecommendLimitDiscountItemBinding binding = RecommendLimitDiscountItemBinding.bind(helper.itemView);
        // A null item or a null field becomes an empty string, so the row still binds.
        String gameicon = item == null ? null : item.getGameicon();
        ImageLoader.INSTANCE.loadNormal(gameicon == null ? "" : gameicon, binding.image);
        String gamename = item == null ? null : item.getGamename();
        binding.name.setText(gamename == null ? "" : gamename);

        Integer flash = item == null ? null : item.is_flash();
        // A null item or a null is_flash counts as not flashing.
        boolean isFlash = flash != null && flash == 1;
        // Used whenever a discount string is null, so the text reads 10.0折.
        String str = "10.0";
        if (isFlash) {
            binding.detail2.setVisibility(View.VISIBLE);
            // item is non-null here because isFlash needs a non-null flag read from it. Example:
            // flash_discount 3.5 and discount 5.0 show 3.5折 and a struck-through 5.0折.
            String flashDiscount = item.getFlash_discount();
            binding.detail1.setText((flashDiscount == null ? str : flashDiscount) + "折");
            String discount = item.getDiscount();
            binding.detail2.setText((discount == null ? str : discount) + "折");
        } else {
            String discount = item == null ? null : item.getDiscount();
            binding.detail1.setText((discount == null ? str : discount) + "折");
            binding.detail2.setVisibility(View.GONE);
        }
        // strike through the regular discount
        TextView discountText = binding.detail2;
        // OR-ing keeps the existing paint flags.
        discountText.setPaintFlags(discountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
