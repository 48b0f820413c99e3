/*
 * Binds each payment type's icon resource and name into a dialog row through view binding; a null
 * item returns early and leaves the row as it was.
 */
package com.sy277.app.core.view.pay;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sy277.app.core.data.model.pay.PayTypeBean;
import com.sy277.app.databinding.DlgItemPaytypeBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {

    public PayTypeAdapter(int layoutResId, @NotNull List<PayTypeBean> data, @Nullable RechargeFragment fragment) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable PayTypeBean item) {
        if (item == null) {
            return;
        }
        DlgItemPaytypeBinding binding = DlgItemPaytypeBinding.bind(helper.itemView);
        binding.iv.setImageResource(item.getIcon());
        binding.tv.setText(item.getName());
    }
}
