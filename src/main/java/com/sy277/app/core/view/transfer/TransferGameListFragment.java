/*
 * Shows one game's transfer page as a single unpaged list built from one request by game id: the
 * game row, a row with the user's transfer count, then one row per reward. Refresh and the state
 * view's retry rebuild the list from scratch. applyReward sends a claim for one reward by its
 * index and, on success, reloads the whole page.
 */
package com.sy277.app.core.view.transfer;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.transfer.TransferCountVo;
import com.sy277.app.core.data.model.transfer.TransferGameItemVo;
import com.sy277.app.core.view.transfer.holder.TransferCountHolder;
import com.sy277.app.core.view.transfer.holder.TransferGameHolder;
import com.sy277.app.core.view.transfer.holder.TransferItemHolder;
import com.sy277.app.core.vm.transfer.TransferViewModel;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

/**
 * 一个转游游戏：游戏、我的转游次数、可申请的奖励
 */
public class TransferGameListFragment extends BaseListFragment<TransferViewModel> {

    /**
     * Game id from the arguments; 0 when none were given, as getInt's default.
     */
    private int gameid;

    public static TransferGameListFragment newInstance(int gameid) {
        TransferGameListFragment fragment = new TransferGameListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gameid", gameid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            gameid = getArguments().getInt("gameid");
        }
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.zhuanyou));
        // The whole page arrives in one answer, so load-more is turned off.
        setLoadMoreEnabled(false);
        loadGameInfo();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadGameInfo();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        loadGameInfo();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The adapter takes three row types, one per part of the answer; reward holders reach
        // applyReward through the fragment extra.
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(GameInfoVo.class, new TransferGameHolder(_mActivity))
                .register(TransferCountVo.class, new TransferCountHolder(_mActivity))
                .register(TransferGameItemVo.TransferRewardVo.class, new TransferItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    private void loadGameInfo() {
        if (mViewModel == null)
            return;

        mViewModel.getTransferGameInfo(gameid, new BaseCallback<TransferGameItemVo>() {
            @Override
            public void onSuccess(TransferGameItemVo data) {
                if (data == null)
                    return;

                if (data.isStateOK() && data.getData() != null) {
                    // Cleared only on a good answer, so a refused one keeps the rows already shown
                    // and just toasts its message.
                    clearData();
                    addData(data.getData().getGameinfo());
                    // The count is wrapped in its own row type so the count holder can draw it.
                    addData(new TransferCountVo(data.getData().getTransfer_count()));
                    // A null reward list still shows the game and count rows.
                    if (data.getData().getTransfer_reward() != null) {
                        addAllData(data.getData().getTransfer_reward());
                    }
                    notifyData();
                } else {
                    ToastT.show(_mActivity, data.getMsg());
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after success and failure alike, so the content state shows and the refresh
                // spinner stops either way.
                showSuccess();
                finishRefresh();
            }
        });
    }

    /**
     * 申请奖励（TransferItemHolder 在可申请时调用）；成功后重新加载
     */
    public void applyReward(TransferGameItemVo.TransferRewardVo vo) {
        // Nothing is sent unless checkLogin passes and a view model exists.
        if (!checkLogin() || mViewModel == null)
            return;

        // The reward is named by its index within this game.
        mViewModel.applyTransferReward(gameid, vo.getIndex(), new BaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                if (data == null)
                    return;
                if (data.isStateOK()) {
                    ToastT.showSuccess(_mActivity, getS(R.string.shenqingchenggong));
                    // Reloading rebuilds every row rather than changing the one reward row in
                    // place.
                    loadGameInfo();
                } else {
                    ToastT.showError(_mActivity, data.getMsg());
                }
            }
        });
    }
}
