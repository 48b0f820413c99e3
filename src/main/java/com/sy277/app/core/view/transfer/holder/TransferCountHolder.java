/*
 * Shows a transfer count in a list row and makes the row's transfer area open the transfer record
 * list when tapped. bindData writes the count and attaches the click handler, and openRecordList
 * navigates through the holder's mFragment reference.
 */
package com.sy277.app.core.view.transfer.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.transfer.TransferCountVo;
import com.sy277.app.core.view.transfer.TransferRecordListFragment;

import com.sy277.app.base.holder.BaseItemHolder;

public class TransferCountHolder extends BaseItemHolder<TransferCountVo, TransferCountHolder.ViewHolder> {

    public TransferCountHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_transfer_count;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull TransferCountVo item) {
        // The count is turned into a String before setText, because passing a raw int would select
        // the overload that takes a string resource id.
        holder.countText.setText(String.valueOf(item.getTransferCount()));
        holder.transfersLayout.setOnClickListener(v -> openRecordList(v));
    }

    private void openRecordList(View v) {
        // When no fragment reference is available the tap is ignored instead of throwing.
        if (mFragment != null) {
            mFragment.start(new TransferRecordListFragment());
        }
    }

    /**
     * Finds the count text and the clickable transfers layout once per row view, so bindData only
     * has to fill them in.
     */
    public class ViewHolder extends AbsHolder {
        private TextView countText;
        private LinearLayout transfersLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.tv_transfer_count);
            transfersLayout = findView(R.id.ll_my_transfers);
        }
    }
}
