/*
 * Shows NoMoreDataVo items in a fixed layout with a plain AbsHolder, so the row looks the same
 * each time.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.view.View;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.BaseItemHolder;
import com.sy277.app.core.data.model.nodata.NoMoreDataVo;

/**
 * The "no more data" row at the end of a list.
 */
public class GameNoMoreItemHolder extends BaseItemHolder<NoMoreDataVo, AbsHolder> {

    public GameNoMoreItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_no_more_data;
    }

    @Override
    public AbsHolder createViewHolder(View itemView) {
        // A plain AbsHolder is enough, since nothing from the item is bound.
        return new AbsHolder(itemView);
    }
}
