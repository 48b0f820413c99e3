/*
 * Loads and shows a paged list of games for one user id through the community view model, with a
 * placeholder row when the first page comes back empty. The uid comes from the fragment arguments
 * that newInstance sets. initView, onRefresh and onLoadMore all funnel into loadFootPrints, which
 * sends the shared page counter. The callback uses that counter to decide whether to clear the
 * list or keep existing rows. When the request completes, onAfter ends the loading and refresh
 * state.
 */
package com.sy277.app.core.view.community.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.game.GameListVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.view.community.user.holder.GameFootPrintItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.community.CommunityViewModel;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

public class GameFootPrintFragment extends BaseListFragment<CommunityViewModel> {
    /**
     * Read from the "uid" argument; stays 0 when the fragment has no arguments.
     */
    private int userId;
    private int page = 1;
    /**
     * The same value is reported through getPageSize and sent as the page size of every request.
     */
    private int pageSize2 = 12;

    @Override
    public int getPageSize() {
        return pageSize2;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    public static GameFootPrintFragment newInstance(int uid) {
        GameFootPrintFragment fragment = new GameFootPrintFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The uid is read before reload so that the first request already carries it.
        if (getArguments() != null) {
            userId = getArguments().getInt("uid");
        }
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.youxizuji));
        reload();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        reload();
    }

    private void reload() {
        // Resetting to 1 makes the success callback clear the adapter, so refreshed results
        // replace the old rows instead of following them.
        page = 1;
        loadFootPrints();
    }


    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (page < 0) return;
        // The counter is bumped before the request, so after the first page the next load asks for
        // page 2.
        page++;
        loadFootPrints();
    }

    @Override
    protected boolean hasStatusBarView() {
        return true;
    }

    private void loadFootPrints() {
        // With no view model nothing is requested, and onAfter never runs to finish the refresh.
        if (mViewModel != null) {

            mViewModel.getGameFootPrintList(userId, page, pageSize2, new BaseCallback<GameListVo>() {

                @Override
                public void onSuccess(GameListVo data) {
                    if (data == null) return;
                    if (data.isStateOK()) {
                        if (data.getData() != null) {
                            // Only the first page clears the adapter, so later pages leave earlier
                            // rows in place.
                            if (page == 1) {
                                clearAdapter();
                            }
                            setListData(data.getData());
                        } else {
                            // No data on page 1 shows the empty placeholder; no data on a later
                            // page only marks the list as having no more.
                            if (page == 1) {
                                clearAdapter();
                                addItemAndNotify(new EmptyDataVo(R.mipmap.img_empty_data_1));
                            } else {
                                setNoMore(true);
                            }
                            notifyDataChanged();
                        }
                    } else {
                        // A non-OK state shows the server message and leaves the list unchanged.
                        ToastT.show(_mActivity, data.getMsg());
                    }
                }


                @Override
                public void onAfter() {
                    super.onAfter();
                    // Runs after success and failure alike, so the loading view and refresh
                    // indicator end in both cases.
                    showSuccess();
                    finishRefresh();
                }
            });
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The empty and game item types each get their own holder, and this fragment is stored as
        // an adapter extra under tag_fragment.
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(GameInfoVo.class, new GameFootPrintItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }

}
