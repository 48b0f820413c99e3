/*
 * Shows each currency name in the recharge dialog list and disables the row whose position equals
 * the selected currency index held in RechargeFragment's companion, so the current choice takes
 * its disabled state.
 */
package com.sy277.app.core.view.pay;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sy277.app.databinding.DlgItemCurrencyBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CurrencyTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CurrencyTypeAdapter(int layoutResId, @NotNull List<String> data, @Nullable RechargeFragment fragment) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable String item) {
        if (item == null) {
            return;
        }
        DlgItemCurrencyBinding binding = DlgItemCurrencyBinding.bind(helper.itemView);
        binding.tv.setText(item);
        // The index is read from shared static state, so rows show a new choice only when they are
        // bound again after it changes.
        binding.tv.setEnabled(RechargeFragment.Companion.getSelectedCurrencyIndex() != helper.getAdapterPosition());
        binding.getRoot().setEnabled(RechargeFragment.Companion.getSelectedCurrencyIndex() != helper.getAdapterPosition());
    }
}
