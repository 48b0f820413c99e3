/*
 * Shows payment method tiles with icon and name, and forwards a tap on a tile to the recharge
 * fragment given at construction through onPayTypeClick.
 */
package com.sy277.app.core.view.pay;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sy277.app.core.data.model.pay.PayTypeBean;
import com.sy277.app.databinding.ItemGridStoreTypeBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {
    /**
     * May be null; taps are then ignored.
     */
    @Nullable
    private RechargeFragment fragment;

    public StoreTypeAdapter(int layoutResId, @NotNull List<PayTypeBean> data, @Nullable RechargeFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    /**
     * Static bridge for the click lambda; it reads the fragment through the getter and does
     * nothing when it is null.
     */
    private static final void onItemClick(StoreTypeAdapter adapter, PayTypeBean item, View view) {
        RechargeFragment fragment = adapter.getFragment();
        if (fragment != null) {
            fragment.onPayTypeClick(item);
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable PayTypeBean item) {
        if (item == null) {
            return;
        }
        ItemGridStoreTypeBinding binding = ItemGridStoreTypeBinding.bind(helper.itemView);
        binding.ivIcon.setImageResource(item.getIcon());
        binding.tvName.setText(item.getName());
        // The listener is replaced on every bind, so a reused tile always reports the item it now
        // shows.
        binding.getRoot().setOnClickListener(view -> onItemClick(StoreTypeAdapter.this, item, view));
    }

    @Nullable
    public final RechargeFragment getFragment() {
        return fragment;
    }
}
