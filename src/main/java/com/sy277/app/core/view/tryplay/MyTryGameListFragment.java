/*
 * Pages through the user's try-play games. Initial load, pull refresh and state refresh all reset
 * to page 1, and load-more advances pageNum before requesting. The response handler reads the
 * shared pageNum to decide between replacing and appending. It also converts each item's countdown
 * into an absolute end time. An empty first page shows a placeholder, and any empty page stops
 * further paging. Tapping a game row opens its detail after a login check.
 */
package com.sy277.app.core.view.tryplay;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.data.model.tryplay.TryGameItemVo;
import com.sy277.app.core.data.model.tryplay.TryGameListVo;
import com.sy277.app.core.view.tryplay.holder.TryAllGameItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.tryplay.TryGameViewModel;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

public class MyTryGameListFragment extends BaseListFragment<TryGameViewModel> {

    /**
     * This value is shared between the request and its callback. The callback reads it when the
     * response arrives, not when the request was sent.
     */
    private int pageNum = 1;
    /**
     * The same value is sent as the request size and returned by getPageSize.
     */
    private int pageSize5 = 12;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.wodeshiwan));
        reloadFirstPage();
        setItemClickListener((view, viewType, data) -> onTryGameClick(view, viewType, data));
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page is advanced before loading, so loadTryGames sends the next page number.
        pageNum++;
        loadTryGames();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        reloadFirstPage();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        // Resetting to 1 makes the callback clear the adapter instead of appending to the old
        // rows.
        pageNum = 1;
        loadTryGames();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(TryGameItemVo.DataBean.class, new TryAllGameItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    private void loadTryGames(){
        // With no view model, no request is made and the callback never runs.
        if (mViewModel == null)
            return;

        mViewModel.submitTryGameFeedback(pageNum, pageSize5, new BaseCallback<TryGameListVo>() {
            @Override
            public void onSuccess(TryGameListVo data) {
                if (data == null)
                    return;

                if (data.isStateOK()) {
                    if (data.getData() != null) {
                        // Only the first page clears the list, so pages 2 and later are added
                        // after the existing rows.
                        if (pageNum == 1) {
                            clearAdapter();
                        }

                        // Turn the remaining seconds into an absolute end time
                        long currentTime = System.currentTimeMillis();
                        for(TryGameItemVo.DataBean item : data.getData()){
                            // For example, a count_down of 90 gives currentTime + 90000 ms.
                            // Storing an absolute end time lets the remaining time be computed
                            // correctly whenever a row is bound later.
                            long endTime = currentTime + item.getCount_down()*1000L;
                            item.setEndTime(endTime);
                        }

                        setListData(data.getData());
                    } else {
                        //没有数据了
                        if (pageNum == 1) {
                            // The placeholder appears only on the first page, so an empty later
                            // page keeps the rows already loaded.
                            clearAdapter();
                            addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                        }
                        // This marks the list as exhausted so load-more stops requesting further
                        // pages.
                        setNoMore(true);
                        notifyDataChanged();
                    }
                } else {
                    // When the response state is not OK, the server message is shown and the list
                    // is left unchanged.
                    ToastT.show(_mActivity, data.getMsg());
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Doing this in onAfter rather than onSuccess means the content state is shown and
                // refresh ends even when data is null or the state is not OK.
                showSuccess();
                finishRefresh();
            }
        });
    }

    private void onTryGameClick(View view, int viewType, Object data) {
        // Returns early without navigating when checkLogin reports false.
        if (!checkLogin())
            return;

        if (data == null)
            return;

        // Only game rows navigate, so taps on the empty placeholder do nothing.
        if (data instanceof TryGameItemVo.DataBean) {
            TryGameItemVo.DataBean itemVo = (TryGameItemVo.DataBean) data;
            start(TryGameDetailFragment.newInstance(itemVo.getTid()));
        }
    }

    @Override
    public int getPageSize() {
        return pageSize5;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected boolean hasStatusBarView() {
        return true;
    }
}
