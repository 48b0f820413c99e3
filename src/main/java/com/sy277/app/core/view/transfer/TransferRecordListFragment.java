/*
 * Pages through the user's transfer records under a header of column names. The API takes a limit
 * and an offset, so the page counter is turned into an offset on each request. initView, onRefresh
 * and onStateRefresh reset the counter to 1, and onLoadMore raises it. The callback replaces the
 * list on page 1 and appends otherwise. An empty first page shows a placeholder row.
 */
package com.sy277.app.core.view.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.data.model.transfer.TransferRecordListVo;
import com.sy277.app.core.view.transfer.holder.TransferRecordItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.transfer.TransferViewModel;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

/**
 * 我的转游记录：列名头部 + 分页记录（limit/offset）
 */
public class TransferRecordListFragment extends BaseListFragment<TransferViewModel> {

    /**
     * One-based page counter that loadRecords turns into an offset. The callback also reads it to
     * choose between replacing and appending.
     */
    private int page = 1;
    private int pageCount = 12;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.zhuanyoujilu));

        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_transfer_record_list_header, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addHeaderView(headerView);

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
        loadRecords();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        page = 1;
        loadRecords();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The placeholder and the record beans are both registered, so the placeholder row can
        // share the adapter with the records.
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(TransferRecordListVo.DataBean.class, new TransferRecordItemHolder(_mActivity))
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

        // Offset equals (page − 1) × page size. Page 3 with 12 per page sends limit 12 and offset
        // 24, which asks for records 25 to 36.
        mViewModel.loadTransferRecords(pageCount, (page - 1) * pageCount, new BaseCallback<TransferRecordListVo>() {
            @Override
            public void onSuccess(TransferRecordListVo data) {
                if (data == null)
                    return;

                if (data.isStateOK()) {
                    if (page == 1) {
                        // Clearing on page 1 also removes a placeholder left by an earlier empty
                        // load.
                        clearAdapter();
                    }
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        setListData(data.getData());
                        // Fewer than 12 records means there is no further page, so load-more is
                        // turned off.
                        setNoMore(data.getData().size() < pageCount);
                    } else {
                        if (page == 1) {
                            // The placeholder appears only on the first page. An empty later page
                            // just ends paging under the rows already shown.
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
}
