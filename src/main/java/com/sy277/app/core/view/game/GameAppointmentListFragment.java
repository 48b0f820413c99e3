/*
 * Requests the bookable games with GameViewModel.getAppointmentList, a page at a time, and
 * flattens each returned group into a time-label row followed by that group's games. pageIndex is
 * shared by refresh, load-more and the callback. It is 1 for a fresh load, goes up by one for each
 * next page and is -1 once a later page comes back empty. onItemClick either opens the detail page
 * for an online game or toggles the booking with setGameAppointment. A toggle updates the row's
 * status and count in place instead of reloading the list. A re-login reloads from page 1.
 */
package com.sy277.app.core.view.game;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.game.GameAppointmentListVo;
import com.sy277.app.core.data.model.game.GameAppointmentOpVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.game.holder.GameAppointmentHeaderHolder;
import com.sy277.app.core.view.game.holder.GameAppointmentItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.game.GameViewModel;
import com.sy277.app1.core.view.game.holder.GameBookTimeItemHolder;
import com.sy277.app1.model.game.GameBookGroupVo;
import com.sy277.app1.model.game.GameBookVo;

import app.pay.callback.BaseCallback;

/**
 * The games open for booking (the first page of GameBookFragment) under the row that opens the
 * user's own bookings, grouped by the day they come online, 12 days a page. A row's button books the game, cancels a booking or, once the
 * game is online, opens its detail page.
 */
public class GameAppointmentListFragment extends BaseListFragment<GameViewModel> {

    private int pageIndex = 1;
    /**
     * This is passed to the request as the page length and reported to the base list by
     * getPageSize.
     */
    private final int pageSize = 12;

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        hideTitle();
        // The grey list background sets the white rows and labels apart.
        recyclerView.setBackgroundColor(Color.parseColor("#efefef"));
        refreshList();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(GameAppointmentListVo.HeaderBean.class, new GameAppointmentHeaderHolder(_mActivity))
                .register(String.class, new GameBookTimeItemHolder(_mActivity))
                .register(GameAppointmentListVo.DataBean.class, new GameAppointmentItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // A value of -1 means a later page already came back empty, so no further request is sent.
        if (pageIndex < 0) return;
        pageIndex++;
        loadList();
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        // After a login change, the list is reloaded from page 1 so the booking states belong to
        // the current user.
        refreshList();
    }

    public void onAppointmentClick(GameAppointmentListVo.DataBean data) {
        // The row's button and the row itself take the same path.
        onItemClick(data);
    }

    public void onItemClick(GameAppointmentListVo.DataBean data) {
        // Status 10 opens the game's detail page without needing a login; game_type is a string
        // and is parsed to an int here.
        if (data.getStatus() == 10) {
            FragmentHolderActivity.start(_mActivity, GameDetailInfoFragment.newInstance(data.getGameid(), Integer.parseInt(data.getGame_type())));
            return;
        }
        // A booking change needs a logged-in user; otherwise nothing is sent.
        if (!checkLogin() || mViewModel == null) return;
        mViewModel.setGameAppointment(data.getGameid(), new BaseCallback<GameAppointmentOpVo>() {
            @Override
            public void onSuccess(GameAppointmentOpVo vo) {
                if (vo == null) return;
                if (!vo.isStateOK() || vo.getData() == null) {
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                // reserve_count is kept as a string, so it is parsed before being adjusted.
                int count = Integer.parseInt(data.getReserve_count());
                // An op of "reserve" means the game is now booked, and anything else is taken as a
                // cancel. For example, a count of "35" becomes status 1 and "36" after a booking,
                // or status 0 and "34" after a cancel.
                boolean booked = "reserve".equals(vo.getData().getOp());
                data.setStatus(booked ? 1 : 0);
                data.setReserve_count(String.valueOf(booked ? count + 1 : count - 1));
                ToastT.show(_mActivity, getS(booked ? R.string.yiyuyue : R.string.yiquxiaoyuyue));
                notifyDataChanged();
            }
        });
    }

    private void refreshList() {
        pageIndex = 1;
        loadList();
    }

    private void loadList() {
        if (mViewModel == null) return;
        mViewModel.getAppointmentList(false, pageIndex, pageSize, new BaseCallback<GameBookVo>() {
            @Override
            public void onSuccess(GameBookVo vo) {
                if (vo == null) return;
                if (!vo.isStateOK()) {
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                // A fresh load clears the rows and puts the header first, so the header stays on
                // top even when no games follow it.
                if (pageIndex == 1) {
                    clearAdapter();
                    addItem(new GameAppointmentListVo.HeaderBean());
                }
                // An empty first page shows the header plus the empty picture. An empty later page
                // sets -1 so onLoadMore stops asking.
                if (vo.getData() == null || vo.getData().isEmpty()) {
                    if (pageIndex == 1) {
                        addItem(new EmptyDataVo(R.mipmap.img_empty_data_2));
                    } else {
                        pageIndex = -1;
                    }
                    setNoMore(true);
                    notifyDataChanged();
                    return;
                }
                // Each group adds its label string and then its games: a group of 3 games adds 4
                // rows, and the String rows are drawn by GameBookTimeItemHolder.
                for (GameBookGroupVo group : vo.getData()) {
                    addItem(group.getTime_lable());
                    addAllData(group.getList());
                }
                // A non-empty page, full or short, leaves load-more on; the end of the list is
                // found only by an empty later page.
                notifyData();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs whatever onSuccess did, so the content shows and the refresh stops even on
                // a null or failed answer.
                showSuccess();
                finishRefresh();
            }
        });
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
