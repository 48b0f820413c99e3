/*
 * Binds recharge amount tiles. The tile at the selected store index held in RechargeFragment's
 * companion is disabled and drawn in the main colour with fake bold text; every other tile is
 * enabled, grey and normal weight. Both branches set every one of these properties, so a reused
 * tile never keeps the previous tile's styling.
 */
package com.sy277.app.core.view.pay;

import android.graphics.Color;
import android.view.View;

import com.bd91wan.lysy.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sy277.app.core.data.model.pay.StoreBean;
import com.sy277.app.databinding.ItemGridStoreBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {

    public StoreAdapter(int layoutResId, @NotNull List<StoreBean> data, @Nullable RechargeFragment fragment) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable StoreBean item) {
        if (item == null) {
            return;
        }
        ItemGridStoreBinding binding = ItemGridStoreBinding.bind(helper.itemView);
        binding.qmuiTag.setVisibility(View.GONE);

        // getAdapterPosition returns -1 while the holder has no position, and -1 matches no
        // selected index other than -1.
        if (helper.getAdapterPosition() == RechargeFragment.Companion.getSelectedStoreIndex()) {
            binding.llBtnStore.setEnabled(false);
            binding.getRoot().setEnabled(false);
            binding.tvAmount.setTextColor(mContext.getResources().getColor(R.color.color_main));
            binding.tvAmount.getPaint().setFakeBoldText(true);
            binding.tvCurrency.setTextColor(mContext.getResources().getColor(R.color.color_main));
            binding.tvCurrency.getPaint().setFakeBoldText(true);
        } else {
            binding.llBtnStore.setEnabled(true);
            binding.getRoot().setEnabled(true);
            binding.tvAmount.setTextColor(Color.parseColor("#8A9099"));
            binding.tvAmount.getPaint().setFakeBoldText(false);
            binding.tvCurrency.setTextColor(Color.parseColor("#8A9099"));
            binding.tvCurrency.getPaint().setFakeBoldText(false);
        }

        // transformStr runs on every bind, just before the amount string is read for display.
        item.transformStr();
        binding.tvAmount.setText(item.getAmountStr());
        binding.tvCurrency.setText(item.getCurrency());
    }
}
