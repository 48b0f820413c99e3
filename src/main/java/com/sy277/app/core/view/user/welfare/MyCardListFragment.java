/*
 * Loads the user's claimed gift cards page by page from MyGiftCardViewModel. initView,
 * pull-to-refresh, state retry and re-login all reset to page 1 through refreshList. onLoadMore
 * moves to the next page unless pageIndex has been marked -1. The fragment works both as a tab
 * inside GameWelfareFragment and on its own. It adds a title bar only in the second case, and in
 * the first it passes the parent fragment to the item holders.
 */
package com.sy277.app.core.view.user.welfare;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.data.model.welfare.MyGiftCardListVo;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.view.user.welfare.holder.MyCardItemHolder;
import com.sy277.app.core.vm.user.welfare.MyGiftCardViewModel;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

/**
 * Paged list of the gift cards the user has claimed, 12 per page.
 */
public class MyCardListFragment extends BaseListFragment<MyGiftCardViewModel> {

    // -1 means no further pages are available
    private int pageIndex = 1;
    /**
     * Sent with each request and returned from getPageSize.
     */
    private int pageSize = 12;

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // Started on its own (not as a tab) it has its own title bar.
        if (getParentFragment() == null) {
            initActionBackBarAndTitle(getS(R.string.libao));
        }
        refreshList();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // As a tab, the holders get the enclosing pager fragment under tag_fragment; on its own,
        // they get this fragment.
        BaseFragment fragment = (getParentFragment() == null) ? this : (BaseFragment) getParentFragment();
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(MyGiftCardListVo.DataBean.class, new MyCardItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, fragment);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Once an empty later page has set -1, load-more does nothing until refreshList resets the
        // index to 1.
        if (pageIndex < 0) return;
        // For example, 1 becomes 2, and the callback then appends that page's cards.
        pageIndex++;
        loadList();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        refreshList();
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        // The list is fetched again after a re-login so it matches the new session.
        refreshList();
    }

    private void refreshList() {
        pageIndex = 1;
        loadList();
    }

    private void loadList() {
        if (mViewModel != null) {
            mViewModel.loadGiftCards(pageIndex, pageSize, new BaseCallback<MyGiftCardListVo>() {
                @Override
                public void onSuccess(MyGiftCardListVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            if (vo.getData() == null || vo.getData().isEmpty()) {
                                // An empty first page is cleared and shows the placeholder instead
                                // of cards.
                                if (pageIndex == 1) {
                                    clearAdapter();
                                    addItem(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                } else {
                                    // An empty later page marks that no further pages remain and
                                    // keeps the rows already shown.
                                    pageIndex = -1;
                                }
                                setNoMore(true);
                                notifyDataChanged();
                                return;
                            }
                            // Clearing on page 1 also removes a placeholder left by an earlier
                            // empty load.
                            if (pageIndex == 1) {
                                clearAdapter();
                            }
                            // Cards are appended without comparing the count to pageSize, so
                            // paging stops only when a later request returns no cards.
                            setListData(vo.getData());
                        } else {
                            // When the state is not OK, the server message is shown and the list
                            // is left as it was.
                            ToastT.show(_mActivity, vo.getMsg());
                        }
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
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }
}
