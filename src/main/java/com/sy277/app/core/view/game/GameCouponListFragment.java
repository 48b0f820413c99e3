/*
 * Requests the coupons of one game through GameViewModel.getGameCouponList, with no paging.
 * Opening the page and pull-to-refresh both call getCouponList, and each successful answer
 * replaces every row. receiveCoupon is the claim path: it checks the login, sends getCoupon with
 * the coupon id and, on success, calls getCouponList again. The claimed coupon's new state
 * therefore comes from the server.
 */
package com.sy277.app.core.view.game;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.game.GameCouponListVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.inner.OnBaseCallback;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.view.game.holder.GameCouponItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.game.GameViewModel;

/**
 * The coupons of one game (game_coupon_list); a row's claim button takes the coupon
 * (get_coupon) and reloads the list.
 */
public class GameCouponListFragment extends BaseListFragment<GameViewModel> {

    /**
     * Set from the arguments; without them it stays 0 and that id is requested.
     */
    private int gameid;

    public static GameCouponListFragment newInstance(int gameid) {
        GameCouponListFragment fragment = new GameCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gameid", gameid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(GameCouponListVo.DataBean.class, new GameCouponItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected boolean isAddStatusBarLayout() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            gameid = getArguments().getInt("gameid");
        }
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.youxyuanhaoquan));
        // The whole coupon list arrives in one request, so load-more is off.
        setLoadingMoreEnabled(false);
        getCouponList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getCouponList();
    }

    private void getCouponList() {
        if (mViewModel == null) return;
        mViewModel.getGameCouponList(gameid, new OnBaseCallback<GameCouponListVo>() {
            @Override
            public void onAfter() {
                // Placed before onSuccess, but it is a separate callback: the content shows and
                // the indicators stop even when onSuccess returned early.
                super.onAfter();
                showSuccess();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(GameCouponListVo data) {
                if (data == null) return;
                // A failed answer shows its message and keeps the current rows, because clearData
                // runs only after this check.
                if (!data.isStateOK()) {
                    ToastT.error(_mActivity, data.getMsg());
                    return;
                }
                // Clears on every successful answer, so the list after a claim is rebuilt rather
                // than appended to.
                clearData();
                if (data.getData() == null || data.getData().isEmpty()) {
                    addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                } else {
                    addAllData(data.getData());
                }
                notifyData();
            }
        });
    }

    /** Claims the coupon for the logged-in user and reloads the list. */
    public void receiveCoupon(int couponId) {
        // Without a login, or before the view model exists, the claim is not sent.
        if (!checkLogin() || mViewModel == null) return;
        mViewModel.getCoupon(couponId, new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                if (data == null) return;
                if (data.isStateOK()) {
                    ToastT.success(_mActivity, getS(R.string.lingquchenggong));
                    // Reloads the list so the claimed coupon shows its new state from the server.
                    getCouponList();
                } else {
                    ToastT.error(_mActivity, data.getMsg());
                }
            }
        });
    }
}
