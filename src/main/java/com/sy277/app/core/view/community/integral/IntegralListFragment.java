/*
 * Shows a paged list of point records, making one request per page through requestRecords. The
 * first load waits for lazyLoad; lazyLoad, pull-to-refresh and the state view's refresh all go
 * through reloadFirstPage, while load-more raises the shared page field first. loadRecords then
 * reads page in its callback to decide whether to clear the list and whether to add the empty row.
 * The record type comes from the arguments. requestRecords is the one method a subclass overrides
 * to fetch a different record set while keeping the same rows and paging.
 */
package com.sy277.app.core.view.community.integral;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.community.integral.IntegralDetailVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.view.community.integral.holder.IntegralDetailItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.community.CommunityViewModel;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

/**
 * One tab of IntegralDetailFragment: the user's point records of one type (1 income, 2
 * spending), a page at a time.
 */
public class IntegralListFragment extends BaseListFragment<CommunityViewModel> {

    /**
     * Read from the arguments and left at 0 when none were given; only the default requestRecords
     * sends it.
     */
    private int type;
    private int page = 1;
    /**
     * Page size for the request and for the end test: a page with fewer items ends the list.
     */
    private int pageCount = 12;

    public static IntegralListFragment newInstance(int type) {
        IntegralListFragment fragment = new IntegralListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read before super.initView, so the type is set before the base setup runs.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        super.initView(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first load happens here and not in initView, so the tab waits for lazyLoad before it
        // requests anything.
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
        // Raised before the request, so the callback sees the page that was asked for.
        page++;
        loadRecords();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        reloadFirstPage();
    }

    /**
     * Resetting page to 1 makes the callback clear the list before it adds the results.
     */
    private void reloadFirstPage() {
        page = 1;
        loadRecords();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(IntegralDetailVo.DataBean.class, new IntegralDetailItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    /** Asks for one page of the records this list shows. */
    protected void requestRecords(int page, int pageCount, BaseCallback<IntegralDetailVo> callback) {
        // mViewModel is non-null here because loadRecords checks it before calling.
        mViewModel.getIntegralList(type, page, pageCount, callback);
    }

    /** The first page replaces the list (an empty one shows the empty row); later pages append. */
    private void loadRecords() {
        if (mViewModel == null)
            return;

        requestRecords(page, pageCount, new BaseCallback<IntegralDetailVo>() {
            @Override
            public void onSuccess(IntegralDetailVo data) {
                if (data == null)
                    return;

                if (data.isStateOK()) {
                    if (page == 1) {
                        clearAdapter();
                    }
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        setListData(data.getData());
                        // For example, 12 records keep load-more on, while 5 records end the list.
                        setNoMore(data.getData().size() < pageCount);
                    } else {
                        if (page == 1) {
                            addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                        }
                        setNoMore(true);
                        notifyDataChanged();
                    }
                } else {
                    // A rejected response leaves the current rows as they were and only shows the
                    // server message.
                    ToastT.show(_mActivity, data.getMsg());
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Placed in onAfter, so the early return in onSuccess on a null response does not
                // leave the refresh or load-more state running.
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
