/*
 * Shows a header view above a two-column grid of transfer games that TransferViewModel loads page
 * by page. initView, onRefresh and onStateRefresh all go through reloadFirstPage, which resets the
 * page to 1. onLoadMore raises the page first. Both paths end in loadGames, whose callback reads
 * the page counter when the response arrives: it clears the list on page 1 and appends otherwise.
 * Tapping a game opens TransferGameListFragment for that game's id.
 */
package com.sy277.app.core.view.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.transfer.TransferGameListVo;
import com.sy277.app.core.view.transfer.holder.TransferMainHolder;
import com.sy277.app.core.vm.transfer.TransferViewModel;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

/**
 * 转游首页：说明头部 + 可转游游戏的两列网格，分页加载
 */
public class TransferMainFragment extends BaseListFragment<TransferViewModel> {

    /**
     * Page counter shared by the paging callbacks and the load callback. loadGames reads it when
     * the response comes back to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Requested page size. It is also returned from getPageSize and compared with the returned
     * count to detect the last page.
     */
    private int pageCount = 12;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.zhuanyou));

        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_transfer_main_header, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addHeaderView(headerView);

        setItemClickListener((view, position, data) -> {
            // The listener gets whatever item the adapter holds, so only game beans open the
            // game's transfer list.
            if (data instanceof TransferGameListVo.DataBean) {
                start(TransferGameListFragment.newInstance(((TransferGameListVo.DataBean) data).getGameid()));
            }
        });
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
        // The counter is raised before the request so it asks for the next page; after page 1 this
        // asks for page 2, and the callback appends the result.
        page++;
        loadGames();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        page = 1;
        loadGames();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(TransferGameListVo.DataBean.class, new TransferMainHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }

    /**
     * 两列：TransferMainHolder 按位置奇偶设左右边距
     */
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(_mActivity, 2);
    }

    private void loadGames() {
        if (mViewModel == null)
            return;

        mViewModel.getTransferGameList(page, pageCount, new BaseCallback<TransferGameListVo>() {
            @Override
            public void onSuccess(TransferGameListVo data) {
                if (data == null)
                    return;

                if (data.isStateOK()) {
                    // Page 1 replaces what is shown; any later page is added below it.
                    if (page == 1) {
                        clearAdapter();
                    }
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        setListData(data.getData());
                        // A short page marks the end: with 12 requested and 7 returned, load-more
                        // is turned off.
                        setNoMore(data.getData().size() < pageCount);
                    } else {
                        // An empty page also ends paging. On page 1 this leaves only the header,
                        // because the list was cleared above and no placeholder row is added here.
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
                // Closes the loading state and the refresh indicator once the request has
                // finished.
                showSuccess();
                finishRefresh();
            }
        });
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
