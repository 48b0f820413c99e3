/*
 * Draws each payment-method row with its icon, name, and amount followed by the currency code.
 * Only the row whose pay type equals TransactionBuyFragment.selectedPayType shows its price and
 * the selected icon.
 */
package com.sy277.app.core.view.transaction.buy;

import android.view.View;

import com.bd91wan.lysy.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sy277.app.core.data.model.pay.TransactionPayTypeBean;
import com.sy277.app.databinding.ItemTransactionPayTypeBinding;

import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class TransactionBuyPayTypeAdapter extends BaseQuickAdapter<TransactionPayTypeBean, BaseViewHolder> {
    public TransactionBuyPayTypeAdapter(int layoutResId, @NotNull List<TransactionPayTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull TransactionPayTypeBean item) {
        ItemTransactionPayTypeBinding binding = ItemTransactionPayTypeBinding.bind((helper.itemView));
        binding.ivIcon.setImageResource(item.getIcon());
        binding.tvName.setText(mContext.getText(item.getName()));
        // Commas from the grouped format are removed, so "43,500.00 MYR" shows as "43500.00 MYR".
        binding.tvPrice.setText(StringsKt.replace(item.getAmountString() + " " + item.getCurrency(), ",", "", false));
        // Compares against the fragment's static field, so the highlight changes only when that
        // field changes and the list is notified.
        if (item.getPayType() == TransactionBuyFragment.selectedPayType) {
            binding.tvPrice.setVisibility(View.VISIBLE);
            binding.ivSelect.setImageResource(R.mipmap.ic_transaction_pay_select);
        } else {
            binding.tvPrice.setVisibility(View.INVISIBLE);
            binding.ivSelect.setImageResource(R.mipmap.ic_transaction_pay_normal);
        }
    }
}
