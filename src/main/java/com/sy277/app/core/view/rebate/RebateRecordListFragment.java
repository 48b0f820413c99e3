/*
 * Shows the user's rebate request records as a paged list filled from
 * RebateViewModel.requestRebateRecords. Several calls reset page to 1 and call loadRecords:
 * refresh, pull-to-refresh, the state view's retry and each return to visibility. Load-more raises
 * page by one first. The page field is shared by the request and its callback, which reads it to
 * decide whether to clear the adapter and whether an empty answer adds the empty row. A page
 * shorter than pageCount ends load-more.
 */
package com.sy277.app.core.view.rebate;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.rebate.RebateEmptyDataVo;
import com.sy277.app.core.data.model.rebate.RebateRecordListVo;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.view.rebate.holder.RebateEmptyItemHolder;
import com.sy277.app.core.view.rebate.holder.RebateRecordItemHolder;
import com.sy277.app.core.vm.rebate.RebateViewModel;

import app.pay.callback.BaseCallback;

/**
 * The user's rebate requests, a page at a time; a tab of NewRebateMainFragment or a screen of its
 * own (then with a title bar).
 */
public class RebateRecordListFragment extends BaseListFragment<RebateViewModel> {

    /**
     * The page asked for next. At 1 the callback clears the list before adding rows.
     */
    private int page = 1;
    /**
     * Rows per page, also returned by getPageSize and used as the bar for a full page. For
     * example, 12 rows keep load-more on and 7 rows turn it off.
     */
    private int pageCount = 12;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // With a parent fragment no title bar is set, since the parent shows this list inside its
        // own screen.
        if (getParentFragment() == null) {
            initActionBackBarAndTitle(getS(R.string.shengqingjilu));
        }
    }

    /**
     * Reloads each time the list shows, so a request made meanwhile is in it.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        refreshList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page++;
        loadRecords();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        refreshList();
    }

    /**
     * Loads the first page again.
     */
    public void refreshList() {
        page = 1;
        loadRecords();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(RebateEmptyDataVo.class, new RebateEmptyItemHolder(_mActivity))
                .register(RebateRecordListVo.DataBean.class, new RebateRecordItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    private void loadRecords() {
        if (mViewModel == null)
            return;

        mViewModel.requestRebateRecords(page, new BaseCallback<RebateRecordListVo>() {
            @Override
            public void onSuccess(RebateRecordListVo data) {
                if (data == null)
                    return;

                if (data.isStateOK()) {
                    // Only the first page replaces what is shown; later pages go through
                    // setListData without a clear.
                    if (page == 1) {
                        clearAdapter();
                    }
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        setListData(data.getData());
                        setNoMore(data.getData().size() < pageCount);
                    } else {
                        // The empty row is added only when page 1 is empty. An empty later page
                        // just ends load-more and leaves the rows already shown.
                        if (page == 1) {
                            addItem(new RebateEmptyDataVo());
                        }
                        setNoMore(true);
                        notifyDataChanged();
                    }
                } else {
                    ToastT.show(_mActivity, data.getMsg());
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Ends the loading state and stops both the refresh and the load-more indicators
                // once the request is over.
                showSuccess();
                refreshAndLoadMoreComplete();
            }
        });
    }

    @Override
    public int getPageSize() {
        return pageCount;
    }
}
