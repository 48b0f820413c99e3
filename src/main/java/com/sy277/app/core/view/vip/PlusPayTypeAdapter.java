/*
 * Binds each PlusPayTypeBean to an icon, a name and a price. The one row whose payType equals
 * PlusPurchaseFragment's PLUS_CHOOSE_PAY_TYPE is marked selected and shows its price.
 */
package com.sy277.app.core.view.vip;

import android.view.View;

import com.bd91wan.lysy.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sy277.app.databinding.ItemPlusPayTypeBinding;

import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class PlusPayTypeAdapter extends BaseQuickAdapter<PlusPayTypeBean, BaseViewHolder> {

    public PlusPayTypeAdapter(int i, @NotNull List<PlusPayTypeBean> data) {
        super(i, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull PlusPayTypeBean plusPayTypeBean) {
        ItemPlusPayTypeBinding bind = ItemPlusPayTypeBinding.bind(baseViewHolder.itemView);
        bind.ivIcon.setImageResource(plusPayTypeBean.getIcon());
        bind.tvName.setText(mContext.getText(plusPayTypeBean.getName()));
        // Joins amount and currency with a space, then removes every comma. For example, an amount
        // of "1,280.00" with currency "USD" shows as "1280.00 USD".
        bind.tvPrice.setText(StringsKt.replace(plusPayTypeBean.getAmountString() + " " + plusPayTypeBean.getCurrency(), ",", "", false));
        if (plusPayTypeBean.getPayType() == PlusPurchaseFragment.Companion.getPLUS_CHOOSE_PAY_TYPE()) {
            bind.tvPrice.setVisibility(View.VISIBLE);
            bind.ivSelect.setImageResource(R.mipmap.plus_pt_c1);
        } else {
            // INVISIBLE rather than GONE keeps the price's space, so selected and unselected rows
            // keep the same layout.
            bind.tvPrice.setVisibility(View.INVISIBLE);
            bind.ivSelect.setImageResource(R.mipmap.plus_pt_c2);
        }
    }
}
