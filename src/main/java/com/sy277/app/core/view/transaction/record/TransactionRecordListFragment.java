/*
 * Keeps a one-based page number and builds every request from it. Pull-to-refresh, the state
 * view's retry and an OK result from a page a row opened all reset it to 1, while load-more raises
 * it first. Each answer goes into the list through the base list fragment, and a first page
 * replaces what was shown. A failed request switches to the error state, and the refresh and
 * load-more indicators are stopped after every request, successful or not.
 */
package com.sy277.app.core.view.transaction.record;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.data.model.transaction.TradeGoodInfoListVo;
import com.sy277.app.core.data.model.transaction.TradeGoodInfoVo;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.view.transaction.holder.TradeRecordItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.transaction.TransactionViewModel;

import java.util.TreeMap;

import app.pay.callback.BaseCallback;

/**
 * My trade records: the user's listings in every state and the goods the user bought or is paying
 * for, paged; each row's actions (take off, delete, cancel, change price, pay) reload the list.
 */
public class TransactionRecordListFragment extends BaseListFragment<TransactionViewModel> {

    /**
     * Page the next request asks for; 1 means the list is replaced rather than extended.
     */
    private int page = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.jiaoyijilu));
        refreshData();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Rows are record items, or the single empty placeholder shown when the first page is
        // empty; the holders reach this fragment through the adapter's extras.
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(TradeGoodInfoVo.class, new TradeRecordItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this)
                .putExtra(R.id.tag_sub_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Raised before loading, so page 2 follows page 1; a failed request does not lower it
        // again.
        page++;
        loadRecords();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        refreshData();
    }

    /** The pay and edit pages a row opens answer OK once something changed. */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) refreshData();
    }

    /** Loads the first page again. */
    public void refreshData() {
        page = 1;
        loadRecords();
    }

    private void loadRecords() {
        // Without a view model nothing is requested, and the indicators are left as they are.
        if (mViewModel == null) return;
        TreeMap<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(getPageCount()));
        mViewModel.getTradeRecordList(params, new BaseCallback<TradeGoodInfoListVo>() {
            @Override
            public void onSuccess(TradeGoodInfoListVo data) {
                // The content state is shown even for a null or refused answer, which leaves the
                // list untouched.
                showSuccess();
                if (data == null) return;
                if (!data.isStateOK()) {
                    ToastT.show(_mActivity, data.getMsg());
                    return;
                }
                // Cleared only after the answer arrives, so the old rows stay visible while page 1
                // reloads.
                if (page == 1) clearAdapter();
                if (data.getData() != null && !data.getData().isEmpty()) {
                    addAllData(data.getData());
                    // A short page ends paging: with a page count of 10, 7 rows mean there is
                    // nothing after this page.
                    setNoMore(data.getData().size() < getPageCount());
                } else {
                    // A later page that comes back empty adds no placeholder; it only stops
                    // further loading.
                    if (page == 1) addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                    setNoMore(true);
                }
                notifyData();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                showErrorTag1();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                refreshAndLoadMoreComplete();
            }
        });
    }
}
