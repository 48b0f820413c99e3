/*
 * Loads coupons page by page through CouponViewModel.getCouponList and shows them in a list with
 * three item types: plain coupons drawn by NewCouponItemHolder, points coupons wrapped in
 * IntegralCouponVo and drawn by IntegralCouponHolder, and empty placeholders. page starts at 1.
 * onRefresh resets it to 1 and re-enables load-more, while onLoadMore raises it before fetching.
 * Item holders find this fragment through the tag_fragment extra and call receiveCoupon to claim a
 * coupon. A successful claim triggers a full refresh, so the list reflects the new status.
 */
package com.sy277.app.core.view.coupon;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.coupon.CouponListVo;
import com.sy277.app.core.data.model.coupon.IntegralCouponVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.view.coupon.holder.IntegralCouponHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.coupon.CouponViewModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

/**
 * 优惠券列表页
 */
public final class CouponListFragment extends BaseListFragment<CouponViewModel> {
    /**
     * Page number sent to the server; it starts at 1 and is changed only by onRefresh and
     * onLoadMore.
     */
    private int page = 1;

    @NotNull
    @Override
    protected BaseRecyclerAdapter<?> createAdapter() {
        // The adapter picks a holder by the class of each item. The extra under tag_fragment is
        // what NewCouponItemHolder reads back to reach receiveCoupon and onRefresh.
        return new BaseRecyclerAdapter.Builder<CouponListVo.DataBean>()
                .register(CouponListVo.DataBean.class, new NewCouponItemHolder(this._mActivity))
                .register(IntegralCouponVo.class, new IntegralCouponHolder(this._mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(this._mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }

    @NotNull
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();
        initActionBackBarAndTitle(getS(R.string.youxyuanhaoquan));
        setPullRefreshEnabled(true);
        setLoadMoreEnabled(true);
        // The first load runs with page still at 1, so it takes the full first-page path.
        this.loadCoupons();
        recyclerView.setBackgroundColor(_mActivity.getResources().getColor(R.color.colorF4));
    }

    private void loadCoupons() {
        if (this.getViewModel() != null) {
            this.getViewModel().getCouponList(page, new BaseCallback<CouponListVo>() {
                @Override
                public void onSuccess(@Nullable CouponListVo data) {
                    // A null or failed response returns at once, leaving the list and the paging
                    // flags untouched.
                    if (data == null || !data.isStateOK()) {
                        return;
                    }

                    CouponListVo.DataListBean dataListBean = data.getData();
                    // A missing data block or missing list is treated as an empty list, and that
                    // then counts as the last page.
                    List<CouponListVo.DataBean> couponList = dataListBean == null
                            ? null
                            : dataListBean.getCoupon_list();
                    if (couponList == null) {
                        couponList = new ArrayList<>();
                    }
                    // A page with fewer than 12 coupons is the last one
                    if (couponList.size() < 12) {
                        // Example: 12 coupons keep load-more on, while 11 or 0 turn it off and
                        // mark the end.
                        CouponListFragment.this.setNoMore(true);
                        CouponListFragment.this.setLoadMoreEnabled(false);
                    } else {
                        CouponListFragment.this.setNoMore(false);
                        CouponListFragment.this.setLoadMoreEnabled(true);
                    }

                    // Page 1 replaces the content: the list is cleared, then points coupons are
                    // added, then the regular coupons.
                    if (CouponListFragment.this.page == 1) {
                        CouponListFragment.this.clearAdapter();
                        // The first page also carries the coupons for points, listed first.
                        if (dataListBean != null && dataListBean.getCoupon_list_mall() != null) {
                            for (CouponListVo.DataBean bean : dataListBean.getCoupon_list_mall()) {
                                // Wrapping each bean in IntegralCouponVo makes the adapter draw it
                                // with IntegralCouponHolder rather than NewCouponItemHolder.
                                CouponListFragment.this.addData(new IntegralCouponVo(bean));
                            }
                        }
                        CouponListFragment.this.addListData(couponList);
                    } else {
                        // Later pages go through setListData and carry no points coupons.
                        CouponListFragment.this.setListData(couponList);
                    }

                    // Notification and finishRefresh run only on the success path above.
                    CouponListFragment.this.notifyDataChanged();

                    CouponListFragment.this.finishRefresh();
                }
            });
        }
    }

    public void receiveCoupon(@Nullable String couponId) {
        // A null or empty id shows an error toast and sends no request.
        if (TextUtils.isEmpty(couponId)) {
            ToastT.showError(this._mActivity, getS(R.string.youhuiquanbucunzai));
            return;
        }
        if (this.getViewModel() != null) {
            // couponId is non-empty at this point; the null check only guarantees a non-null
            // argument.
            this.getViewModel().exchangeCoupon(couponId == null ? "" : couponId, new BaseCallback<BaseVo>() {
                @Override
                public void onSuccess(@Nullable BaseVo data) {
                    if (data != null && data.isStateOK()) {
                        ToastT.showSuccess(CouponListFragment.this._mActivity, CouponListFragment.this.getS(R.string.lingquchenggong));
                        // Reloads from page 1 so the claimed coupon is rebound with its new
                        // status.
                        CouponListFragment.this.startRefresh();
                    } else {
                        // The server's message is preferred; the generic failure string is used
                        // only when there is no message.
                        String msg = data == null ? null : data.getMsg();
                        ToastT.showError(CouponListFragment.this._mActivity, msg == null
                                ? CouponListFragment.this.getS(R.string.lingqushibai)
                                : msg);
                    }
                }
            });
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page is raised before the request, so loadCoupons asks for the next page.
        page++;
        this.loadCoupons();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        // Clears any earlier end-of-list state so a refreshed list can page again.
        this.setNoMore(false);
        this.setLoadMoreEnabled(true);
        this.loadCoupons();
    }

    @Nullable
    @Override
    public Void getStateEventKey() {
        return null;
    }

    @Override
    protected boolean hasStatusBarView() {
        // Tells the base list screen to include a status bar view.
        return true;
    }
}
