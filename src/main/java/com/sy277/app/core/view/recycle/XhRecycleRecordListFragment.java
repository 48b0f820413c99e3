/*
 * Shows a paged list of recycle records under a header with two totals, and lets the user delete
 * or redeem a record through confirm dialogs. initView adds the header and loads page 1.
 * loadRecords fills the list through the view model, and onLoadMore, onRefresh and onStateRefresh
 * drive it by setting pageIndex first. The record holder calls showDeleteConfirm or
 * showRecycleConfirm, and a confirmed action sends a request and, on success, dismisses the dialog
 * and reloads from page 1. pageIndex is the shared paging state: it is 1 on every reload, goes up
 * by one per load-more, and becomes -1 once a later page returns no list.
 */
package com.sy277.app.core.view.recycle;

import com.sy277.app.core.ui.dialog.CustomDialog;

import a8.ClipboardUtils;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.data.model.recycle.XhRecycleRecordListVo;
import com.sy277.app.core.data.model.recycle.XhRecycleRecordVo;
import com.sy277.app.core.view.recycle.holder.XhRecycleRecordHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.recycle.RecycleViewModel;

import java.util.List;

import app.pay.callback.BaseCallback;
import app.pay.callback.ItemSelectionListener;

import com.sy277.app.core.tool.ToastT;

public class XhRecycleRecordListFragment extends BaseListFragment<RecycleViewModel> {

    /**
     * Page to request next, starting at 1. -1 marks that a page after the first came back with no
     * list, which makes onLoadMore stop. Only reloadFirstPage sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Rows requested per page. getPageSize returns the same value, so the base list and the
     * request both use 12.
     */
    private int pageSize4 = 12;

    //已回收小号
    private TextView recycledCountText;
    //获得奖励
    private TextView benefitText;

    /**
     * The header is inflated with a null parent, so its layout params are set here to full width
     * and content height before it is added above the rows. This must run before the first load,
     * because loadRecords writes into the two header views.
     */
    private void initHeaderView() {
        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_header_xh_recycle_record, null);
        recycledCountText = headerView.findViewById(R.id.xh_recycled_count);
        benefitText = headerView.findViewById(R.id.xh_get_benefit);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addHeaderView(headerView);
    }

    /**
     * Requests the page held in pageIndex and applies it in onSuccess. Nothing is drawn when the
     * response or its data is null, and a response that is not OK only shows its message.
     */
    private void loadRecords() {
        if (this.mViewModel != null) {
            this.mViewModel.submitRecycle(pageIndex, pageSize4, new BaseCallback<XhRecycleRecordListVo>() {
                @Override
                public void onSuccess(XhRecycleRecordListVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            XhRecycleRecordListVo.DataBean data = vo.getData();
                            if (data != null) {
                                // Header totals are taken only from the first page, so later pages
                                // leave them as they are.
                                if (pageIndex == 1) {
                                    recycledCountText.setText(String.valueOf(data.getXh_total()));
                                    benefitText.setText(String.valueOf(data.getGold_total()));
                                }
                                List<XhRecycleRecordVo> vos = data.getXh_list();
                                if (vos != null) {
                                    // Page 1 replaces the rows so a refresh does not append to the
                                    // old list; later pages are added after the existing rows.
                                    if (pageIndex == 1) {
                                        clearAdapter();
                                    }
                                    setListData(vos);
                                } else {
                                    // A null list on page 1 means there are no records, so the
                                    // empty item is shown. On a later page it means the end: for
                                    // example, page 3 coming back with no list sets pageIndex to
                                    // -1, and the next onLoadMore returns before sending another
                                    // request.
                                    if (pageIndex == 1) {
                                        clearAdapter();
                                        addItem(new EmptyDataVo(R.mipmap.img_empty_data_1).setLayout(2));
                                    } else {
                                        pageIndex = -1;
                                    }
                                    setNoMore(true);
                                    notifyDataChanged();
                                }
                            }
                        } else {
                            ToastT.show(_mActivity, vo.getMsg());
                        }
                    }
                }

                // Clears the loading state and the refresh indicator outside onSuccess, so they do
                // not depend on which branch the response took.
                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                    finishRefresh();
                }
            });
        }
    }

    /**
     * Single entry point for a full reload. Resetting to 1 also clears the -1 end marker, so
     * load-more paging works again.
     */
    private void reloadFirstPage() {
        pageIndex = 1;
        loadRecords();
    }

    /**
     * Sends the delete request for rid. On an OK response the dialog is closed and the list
     * reloads from page 1. Otherwise the server message is shown and the dialog stays open for
     * another try.
     */
    private void deleteRecord(String rid, CustomDialog dialog) {
        if (this.mViewModel != null) {
            this.mViewModel.loadRecycleStatus(rid, new BaseCallback() {
                @Override
                public void onSuccess(BaseVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ToastT.showRes(_mActivity, R.string.shanchuchenggong);
                            reloadFirstPage();
                        } else {
                            ToastT.show(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Same flow as deleteRecord, but passes the record's xh_username to confirmRecycle.
     */
    private void recycleRecord(String xhAccount, CustomDialog dialog) {
        if (this.mViewModel != null) {
            this.mViewModel.confirmRecycle(xhAccount, new BaseCallback() {
                @Override
                public void onSuccess(BaseVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ToastT.showMessage(getS(R.string.shuhuichenggong));
                            reloadFirstPage();
                        } else {
                            ToastT.show(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // A negative index means the end was reached. Without this check, -1 would become 0 and be
        // sent as the page.
        if (pageIndex < 0) return;
        pageIndex++;
        loadRecords();
    }

    /**
     * The record holder calls this for rows with can_ransom other than 1. Cancel only closes the
     * dialog. Confirm passes the dialog on, so deleteRecord can close it after success.
     */
    public void showDeleteConfirm(XhRecycleRecordVo vo) {
        CustomDialog centerDialog = ClipboardUtils.createConfirmDialog(_mActivity, getS(R.string.shanchujilu), getS(R.string.quedingyaoshanchuzhetiaojilume), getS(R.string.quxiao), getS(R.string.querenshanchu), ContextCompat.getColor(_mActivity, R.color.color_999999), ContextCompat.getColor(_mActivity, R.color.color_main), new ItemSelectionListener() {
            @Override
            public void onItemSelected(CustomDialog dialog) {
                deleteRecord(vo.getRid(), dialog);
            }

            @Override
            public void onItemDeselected(CustomDialog dialog) {
                dialog.dismiss();
            }
        });
        centerDialog.show();
    }

    /**
     * Builds a two-part message: the prompt text, a blank line, then hs_gold_total. The prompt
     * keeps the dark color over [0, first.length). The rest, newlines included, is red and sized
     * 22 times density. For example, a 20-character prompt and the amount 150 give a 25-character
     * string whose red span is [20, 25).
     */
    public void showRecycleConfirm(XhRecycleRecordVo vo) {
        String first = getS(R.string.shuhuixiaohaoxuyaokouchuwodedaibi);
        String second = String.valueOf(vo.getHs_gold_total());
        SpannableString temp = new SpannableString((first + "\n\n" + second));
        temp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(_mActivity, R.color.color_312d2d)), 0, first.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        temp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(_mActivity, R.color.color_ff4949)), first.length(), temp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        temp.setSpan(new AbsoluteSizeSpan((int) (22 * density)), first.length(), temp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        CustomDialog centerDialog = ClipboardUtils.createConfirmDialog(_mActivity, getS(R.string.shuhuixiaohao), temp, getS(R.string.quxiao), getS(R.string.querenshuhui), ContextCompat.getColor(_mActivity, R.color.color_999999), ContextCompat.getColor(_mActivity, R.color.color_main), new ItemSelectionListener() {
            @Override
            public void onItemSelected(CustomDialog dialog) {
                recycleRecord(vo.getXh_username(), dialog);
            }

            @Override
            public void onItemDeselected(CustomDialog dialog) {
                dialog.dismiss();
            }
        });
        centerDialog.show();

        // The view is looked up after show() and is not null-checked, so the dialog layout must
        // contain tv_dialog_message.
        TextView contentView = centerDialog.findViewById(R.id.tv_dialog_message);
        contentView.setGravity(Gravity.CENTER);
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        this.initActionBackBarAndTitle(this.getS(R.string.huishoujilu));
        this.recyclerView.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.color_f5f5f5));
        initHeaderView();
        setPullRefreshEnabled(true);
        setLoadMoreEnabled(true);

        // The first load runs after the header exists, since the response writes into the header
        // views.
        reloadFirstPage();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        reloadFirstPage();
    }

    /**
     * Also restarts from page 1, like onRefresh.
     */
    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        reloadFirstPage();
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected boolean hasStatusBarView() {
        return true;
    }

    /**
     * Rows are matched to holders by item class: EmptyDataVo for the empty state and
     * XhRecycleRecordVo for records. The fragment is stored under tag_fragment, and the record
     * holder casts its fragment to this class to open the dialogs.
     */
    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.AdapterBuilder()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(XhRecycleRecordVo.class, new XhRecycleRecordHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public int getPageSize() {
        return pageSize4;
    }
}
