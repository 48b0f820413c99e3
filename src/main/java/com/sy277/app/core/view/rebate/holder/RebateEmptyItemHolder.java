/*
 * Renders the RebateEmptyDataVo row that RebateRecordListFragment adds when the first page has no
 * records, inflating R.layout.empty_data_view into a plain AbsHolder with nothing to bind.
 */
package com.sy277.app.core.view.rebate.holder;

import android.content.Context;
import android.view.View;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.AbsItemHolder;
import com.sy277.app.core.data.model.rebate.RebateEmptyDataVo;

/**
 * The empty row of the rebate list: the empty-data picture.
 */
public class RebateEmptyItemHolder extends AbsItemHolder<RebateEmptyDataVo, AbsHolder> {

    public RebateEmptyItemHolder(Context context) {
        super(context);
    }

    @Override
    public AbsHolder createViewHolder(View itemView) {
        // No views are looked up here, because the row carries no data.
        return new AbsHolder(itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.empty_data_view;
    }
}
