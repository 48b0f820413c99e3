/*
 * Shows a fixed list holding a single empty-data placeholder and never loads anything. initView
 * switches straight to the content state, turns off pull refresh and load more, and adds the
 * placeholder item.
 */
package com.sy277.app.core.view.tryplay.chlid;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;

public class ChildFragment extends BaseListFragment {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();
        // Both paging gestures are disabled because this list has no data source to refresh or
        // extend.
        setPullRefreshEnabled(false);
        setLoadMoreEnabled(false);
        addItemAndNotify(new EmptyDataVo(R.mipmap.img_empty_data_1));
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // EmptyDataVo is the only registered type, so the placeholder is the only item this
        // adapter can display.
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }
}
