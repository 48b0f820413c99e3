/*
 * Shows the Plus coupon list as one RecyclerView whose rows all come from a single CouponViewModel
 * request. Both initView and pull-to-refresh call getNetWorkData. That method clears the adapter
 * and rebuilds it in a fixed order: a weekly title with its VIP coupons, the banner, a second
 * title with its coupons, an optional empty placeholder and a tips row. getCoupon claims one
 * coupon, first checking vip_level for VIP coupons, and refreshes the list when the claim
 * succeeds.
 */
package com.sy277.app.core.view.coupon

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sy277.app.R
import com.sy277.app.base.BaseListFragment
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.core.data.model.BaseVo
import com.sy277.app.core.data.model.coupon.CouponListVo
import com.sy277.app.core.data.model.coupon.CouponTitleVo
import com.sy277.app.core.data.model.coupon.PlusTipsVo
import com.sy277.app.core.data.model.coupon.VipCouponVo
import com.sy277.app.core.data.model.nodata.EmptyDataVo
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.tool.ToastT
import com.sy277.app.core.view.coupon.holder.CouponBannerHolder
import com.sy277.app.core.view.coupon.holder.CouponTitleHolder
import com.sy277.app.core.view.coupon.holder.PlusCouponTipsHolder
import com.sy277.app.core.view.coupon.holder.VipCouponHolder
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder
import com.sy277.app.core.vm.coupon.CouponViewModel
import com.sy277.app.model.UserInfoModel
import com.sy277.app1.core.view.dlg.PlusDialogHelper
import com.sy277.jp.JPPlusActivity

class PlusCouponListFragment : BaseListFragment<CouponViewModel>() {
    override fun createAdapter(): BaseRecyclerAdapter<*> {
        // Each bind ties a data class to the holder that draws it. The adapter also stores this
        // fragment under R.id.tag_fragment, so holders can find it by that key.
        return BaseRecyclerAdapter.Builder<Any>()
            .bind(CouponTitleVo::class.java, CouponTitleHolder(_mActivity))
            .bind(VipCouponVo::class.java, VipCouponHolder(_mActivity))
            .bind(EmptyDataVo::class.java, EmptyItemHolder(_mActivity))
            .bind(CouponListVo.CouponCenterBanner::class.java, CouponBannerHolder(_mActivity))
            .bind(PlusTipsVo::class.java, PlusCouponTipsHolder(_mActivity))
            .build().setTag(R.id.tag_fragment, this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    override fun initView(state: Bundle?) {
        super.initView(state)
        showSuccess()
        setPullRefreshEnabled(true)
        // Load-more stays off because one request returns the whole list; only pull-to-refresh
        // reloads it.
        setLoadingMoreEnabled(false)
        getNetWorkData()
    }

    override fun onLoadMore() {
        super.onLoadMore()
    }

    override fun onRefresh() {
        super.onRefresh()
        getNetWorkData()
    }

    private fun getNetWorkData() {
        viewModel?.getCouponData(object : OnBaseCallback<CouponListVo>() {
            override fun onSuccess(data: CouponListVo?) {
                // If the reply is null or not OK, the rows shown stay as they were and only
                // onAfter runs.
                if (data != null && data.isStateOK) {
                    val couponListVip: List<CouponListVo.DataBean>? =
                        data.data?.coupon_list_vip
                    val couponListVipM: List<CouponListVo.DataBean>? =
                        data.data?.coupon_list_vip_m
                    val bannerList = data.data?.banner_list
                    // Clearing first makes each refresh replace the rows instead of appending to
                    // them.
                    clearData()

                    if (!couponListVip.isNullOrEmpty()) {
                        // The numbers 4 and 5 pick the matching branches of CouponTitleHolder.
                        // Each title is added only when its list has entries.
                        addData(CouponTitleVo(4))
                        for (bean in couponListVip) {
                            addData(VipCouponVo(bean))
                        }
                    }
                    if (bannerList != null) {
                        addData(bannerList)
                    }
                    if (!couponListVipM.isNullOrEmpty()) {
                        addData(CouponTitleVo(5))
                        for (bean in couponListVipM) {
                            addData(VipCouponVo(bean))
                        }
                    }

                    // This counts every row added so far, titles and banner included. For example,
                    // two VIP coupons give 1 title + 2 coupons = 3 rows, so no placeholder is
                    // added. The placeholder appears only when both lists are empty and the banner
                    // is null.
                    val sizeCommonCoupon = mDelegateAdapter?.data?.size ?: 0
                    if (sizeCommonCoupon == 0) {
                        addData(EmptyDataVo())
                    }
                    // On every OK reply the tips row goes last, after any placeholder.
                    addData(PlusTipsVo(1))
                }
            }

            // Runs after every reply, a failed or not-OK one too, so the refresh always ends.
            override fun onAfter() {
                super.onAfter()
                refreshAndLoadMoreComplete()
            }
        })
    }
    /**
     * isVip defaults to false, so callers that omit it skip the VIP check.
     */
    fun getCoupon(couponId: String?, isVip: Boolean = false) {
        // The Elvis operator binds tighter than ==, so a missing user or vip_level counts as level
        // 0. A VIP coupon then opens the Plus dialog and no request is sent.
        if (isVip && UserInfoModel.getInstance().userInfo?.vip_level ?: 0 == 0){
            showPlusDialog()
            return
        }
        if (TextUtils.isEmpty(couponId)) {
            ToastT.error(_mActivity, getS(R.string.youhuiquanbucunzai))
        } else {
            // couponId is non-empty here, so the "" fallback only satisfies the nullable type.
            viewModel?.getCoupon(couponId ?: "", object : OnBaseCallback<BaseVo?>() {
                override fun onSuccess(data: BaseVo?) {
                    if (data != null && data.isStateOK) {
                        ToastT.success(_mActivity, getS(R.string.lingquchenggong))
                        setRefresh()
                    } else {
                        ToastT.error(
                            _mActivity,
                            data?.msg ?: getS(R.string.lingqushibai)
                        )
                    }
                }
            })
        }
    }
    private fun showPlusDialog() {
        // Confirming the dialog opens JPPlusActivity.
        PlusDialogHelper().showNonPlusCouponDialog(
            _mActivity
        ) { JPPlusActivity.jump(_mActivity) }
    }
    /**
     * Returning null gives this fragment no state event key.
     */
    override fun getStateEventKey(): Nothing? {
        return null
    }
}
