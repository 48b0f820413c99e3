/*
 * Shows a read-only list of exchange records taken straight from the static
 * UserViewModel.exchangeItems list. No network request is made, and pull-to-refresh and load-more
 * are both switched off. initView builds the page and then calls loadData once. Each
 * ExchangeItemDataVo row is drawn by ExchangeRecordHolder, and an EmptyDataVo row by the shared
 * empty-item holder.
 */
package com.sy277.app.core.view.me;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.vm.user.UserViewModel;
import com.sy277.app1.model.exchange.ExchangeItemDataVo;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExchangeRecordFragment extends BaseListFragment<UserViewModel> {
    private final void loadData() {
        // Clearing first means a repeat call replaces the rows instead of appending to them; the
        // adapter is told of the change only after the new list is set.
        clearAdapter();
        setListData(UserViewModel.exchangeItems);
        notifyDataChanged();
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        super.initView(bundle);
        showSuccess();
        initActionBackBarAndTitle(getS(R.string.duihuanjilu));
        recyclerView.setBackgroundColor(Color.parseColor("#f3f3f3"));
        setPullRefreshEnabled(false);
        setLoadMoreEnabled(false);
        // With refresh and load-more disabled, this is the only call that fills the list, so items
        // added to exchangeItems later appear only when the view is initialised again.
        loadData();
    }

    @Override
    @NotNull
    protected BaseRecyclerAdapter<?> createAdapter() {
        BaseRecyclerAdapter<?> adapter = new BaseRecyclerAdapter.AdapterBuilder<Object>()
                .register(ExchangeItemDataVo.class, new ExchangeRecordHolder(_mActivity))
                .register(EmptyDataVo.class, new com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
        Intrinsics.checkNotNullExpressionValue(adapter, "Builder<Any>()\n         …(R.id.tag_fragment, this)");
        return adapter;
    }

    @Override
    @NotNull
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    @Nullable
    public Void getStateEventKey() {
        return null;
    }

    @Override
    protected boolean hasStatusBarView() {
        return true;
    }
}
