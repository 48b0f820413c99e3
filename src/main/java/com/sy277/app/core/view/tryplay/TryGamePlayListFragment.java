/*
 * Lists try-play games, loading 12 per page through TryGameViewModel. initView, onRefresh and
 * onStateRefresh reset to page 1, and onLoadMore moves to the next page; all of them load through
 * loadTryGames. When a page arrives, each item's remaining seconds are turned into an absolute end
 * time before the items are shown. An empty first page shows a placeholder row. Tapping a game
 * opens its detail by tid.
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

/**
 * 试玩游戏列表：分页加载（每页 12 个），点开进入试玩详情
 */
public class TryGamePlayListFragment extends BaseListFragment<TryGameViewModel> {

    /**
     * One-based page counter. The callback reads it to decide whether to clear the list.
     */
    private int page = 1;
    /**
     * The request sends only the page number. This size is used only to detect a short last page
     * and is returned from getPageSize.
     */
    private int pageCount = 12;

    public static TryGamePlayListFragment newInstance() {
        return new TryGamePlayListFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.shiwanzhuanjifenhailiangdengnina));
        // Clicks are routed to onTryGameClick, which filters by item type.
        setItemClickListener((view, viewType, data) -> onTryGameClick(view, viewType, data));
        reloadFirstPage();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        reloadFirstPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page++;
        loadTryGames();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        page = 1;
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

    private void loadTryGames() {
        if (mViewModel == null)
            return;

        mViewModel.loadTryGameList(page, new BaseCallback<TryGameListVo>() {
            @Override
            public void onSuccess(TryGameListVo data) {
                if (data == null)
                    return;

                if (data.isStateOK()) {
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        if (page == 1) {
                            clearAdapter();
                        }
                        // 剩余秒数换成结束时刻
                        long currentTime = System.currentTimeMillis();
                        for (TryGameItemVo.DataBean item : data.getData()) {
                            // End time equals now plus count_down × 1000. A count_down of 90 gives
                            // an end 90000 ms after currentTime; the long literal keeps the
                            // product in long arithmetic.
                            item.setEndTime(currentTime + item.getCount_down() * 1000L);
                        }
                        setListData(data.getData());
                        // 不满一页即已到底
                        setNoMore(data.getData().size() < pageCount);
                    } else {
                        // An empty first page is cleared and gets the placeholder. An empty later
                        // page only ends paging.
                        if (page == 1) {
                            clearAdapter();
                            addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                        }
                        setNoMore(true);
                        notifyDataChanged();
                    }
                } else {
                    // When the state is not OK, the server message is shown and the list is left
                    // as it was.
                    ToastT.show(_mActivity, data.getMsg());
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                finishRefresh();
            }
        });
    }

    private void onTryGameClick(View view, int viewType, Object data) {
        // Only game beans open the detail; tapping the placeholder row does nothing.
        if (data instanceof TryGameItemVo.DataBean) {
            start(TryGameDetailFragment.newInstance(((TryGameItemVo.DataBean) data).getTid()));
        }
    }

    @Override
    public int getPageSize() {
        return pageCount;
    }

    @Override
    protected boolean hasStatusBarView() {
        return true;
    }
}
