/*
 * Lists the user's games with their recyclable sub-accounts from RecycleViewModel.loadRecycleList,
 * and drives the recycling of one account. The list comes in one request for page 1 with load-more
 * off. It reloads on each return to visibility, on pull-to-refresh, on the state view's retry and
 * after a successful recycle. A tapped account reaches onRecycleItemClick, which builds a confirm
 * dialog. Confirming calls recycle with the account's xh_username, and only a state-OK answer
 * dismisses the dialog and reloads the list.
 */
package com.sy277.app.core.view.recycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.data.model.recycle.XhGameRecycleListVo;
import com.sy277.app.core.data.model.recycle.XhGameRecycleVo;
import com.sy277.app.core.data.model.recycle.XhRecycleItemVo;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.ui.dialog.CustomDialog;
import com.sy277.app.core.view.recycle.holder.XhRecycleListItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.recycle.RecycleViewModel;

import a8.ClipboardUtils;
import app.pay.callback.BaseCallback;
import app.pay.callback.ItemSelectionListener;

/**
 * Recycling sub-accounts: the user's games with the sub-accounts that can be recycled, one card a
 * game (XhRecycleListItemHolder, which hands a tapped account to onRecycleItemClick). A recycled
 * account's coins go to the user; the header opens the records, where it can be bought back.
 */
public class XhRecycleMainFragment extends BaseListFragment<RecycleViewModel> {

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getS(R.string.huishouxiaohao));
        recyclerView.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.color_f5f5f5));
        // Inflated without a parent, so the layout params are set by hand to fill the width and
        // wrap the height.
        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_xh_recycle_header, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Opens XhRecycleRecordListFragment on top of this one. Coming back makes onSupportVisible
        // reload the list.
        headerView.findViewById(R.id.tv_xh_recycle_record).setOnClickListener(v -> start(new XhRecycleRecordListFragment()));
        addHeaderView(headerView);
        // Pull-to-refresh only, since the whole list arrives in a single answer.
        setPullRefreshEnabled(true);
        setLoadMoreEnabled(false);
    }

    /**
     * Reloads each time the list shows, so an account bought back in the records is in it again.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        loadList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadList();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        loadList();
    }

    private void loadList() {
        if (mViewModel == null)
            return;
        // Always asks for page 1, and the answer is taken as the whole list.
        mViewModel.loadRecycleList(1, new BaseCallback<XhGameRecycleListVo>() {
            @Override
            public void onSuccess(XhGameRecycleListVo vo) {
                if (vo == null)
                    return;
                // A non-OK answer leaves the current rows untouched and only shows the server's
                // message.
                if (!vo.isStateOK()) {
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                // Each successful load replaces all rows, so repeated reloads never duplicate
                // games.
                clearAdapter();
                if (vo.getData() != null && !vo.getData().isEmpty()) {
                    addAllData(vo.getData());
                } else {
                    // With no games, a single EmptyDataVo row with setLayout(2) takes the list's
                    // place.
                    addItem(new EmptyDataVo(R.mipmap.img_empty_data_1).setLayout(2));
                }
                // No more pages can follow, whatever the answer held.
                setNoMore(true);
                notifyDataChanged();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                // Only the refresh indicator needs stopping here, as load-more is never enabled.
                finishRefresh();
            }
        });
    }

    /**
     * Asks before recycling the tapped account: the game, the account, its top-ups and the coins it
     * brings.
     */
    public void onRecycleItemClick(XhGameRecycleVo game, XhRecycleItemVo item) {
        // Lines of the message: the game name, then the account's show name, its rmb_total
        // followed by the yuan string, and its recycle_gold followed by the daibi string, each
        // after its label string.
        String message = game.getGamename() + "\n" + getS(R.string.xiaohaomao) + item.getXh_showname()
                + "\n" + getS(R.string.shijichongzhimao) + item.getRmb_total() + getS(R.string.yuan)
                + "\n" + getS(R.string.huodeshouyi) + item.getRecycle_gold() + getS(R.string.daibi);
        CustomDialog dialog = ClipboardUtils.createConfirmDialog(_mActivity, getS(R.string.huishouxiaohao), message,
                getS(R.string.quxiao), getS(R.string.querenhuishou),
                ContextCompat.getColor(_mActivity, R.color.color_999999), ContextCompat.getColor(_mActivity, R.color.color_main),
                new ItemSelectionListener() {
                    @Override
                    public void onItemSelected(CustomDialog dialog) {
                        // Confirming sends xh_username rather than the show name, and leaves the
                        // dialog open until the answer comes.
                        recycle(item.getXh_username(), dialog);
                    }

                    @Override
                    public void onItemDeselected(CustomDialog dialog) {
                        // Cancelling only closes the dialog; no request is sent.
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * The dialog closes only when the server has recycled the account; the list then reloads.
     */
    private void recycle(String xhUsername, CustomDialog dialog) {
        if (mViewModel == null)
            return;
        mViewModel.recycle(xhUsername, new BaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                if (vo == null)
                    return;
                // On a non-OK answer the dialog stays open and the message is toasted, so the user
                // can confirm again or cancel.
                if (vo.isStateOK()) {
                    dialog.dismiss();
                    ToastT.showMessage(getS(R.string.huishouchenggong));
                    loadList();
                } else {
                    ToastT.show(_mActivity, vo.getMsg());
                }
            }
        });
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected boolean hasStatusBarView() {
        return true;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Rows of EmptyDataVo and XhGameRecycleVo each get their own holder. The fragment goes
        // into the adapter's extras under R.id.tag_fragment.
        return new BaseRecyclerAdapter.AdapterBuilder()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(XhGameRecycleVo.class, new XhRecycleListItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }
}
