/*
 * Shows a pull-to-refresh list of LimitDiscountContainerDataGameVo rows fetched through
 * GameViewModel.getLimitDiscountGameContainer. initView configures the screen and makes the first
 * request, and each refresh repeats it. getAllCoupon and getCoupon claim coupons for one row and
 * then redraw just that row by its position.
 */
package com.sy277.v21.ui

import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sy277.app.R
import com.sy277.app.base.BaseListFragment
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.core.data.model.BaseVo
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.tool.ToastT
import com.sy277.app.core.vm.game.GameViewModel
import com.sy277.app1.model.main.recommend.CouponInfoVo
import com.sy277.app1.model.main.recommend.LimitDiscountContainerDataGameVo
import com.sy277.app1.model.main.recommend.LimitDiscountContainerVo
import com.sy277.v21.ui.holder.NewGameFreeHolder

class NewGameListFragment : BaseListFragment<GameViewModel>() {

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(_mActivity)

    /**
     * Only LimitDiscountContainerDataGameVo items have a holder; the fragment is stored on the
     * adapter as a tag under R.id.tag_fragment.
     */
    override fun createAdapter(): BaseRecyclerAdapter<*> =
        BaseRecyclerAdapter.Builder<Any>()
            .bind(
                LimitDiscountContainerDataGameVo::class.java,
                NewGameFreeHolder(context)
            )
            .build()
            .setTag(R.id.tag_fragment, this)

    override fun onRefresh() {
        super.onRefresh()
        requestData()
    }

    private fun requestData() {
        mViewModel.getLimitDiscountGameContainer(
            "29", object : OnBaseCallback<LimitDiscountContainerVo>() {
                // Ending refresh in onAfter rather than onSuccess means it does not depend on the
                // reply being OK.
                override fun onAfter() {
                    super.onAfter()
                    this@NewGameListFragment.refreshAndLoadMoreComplete()
                }

                override fun onSuccess(vo: LimitDiscountContainerVo?) {
                    if (vo?.isStateOK == true) {
                        // A null data or list becomes an empty list; only a non-empty result
                        // replaces the rows, so an empty reply leaves the current rows on screen.
                        val list=vo.data?.list?: arrayListOf()
                        if (list.isNotEmpty()){
                            clearData()
                            addAllData(list as List<Any>)
                            notifyData()
                        }

                    }
                }
            })
    }

    override fun initView(state: Bundle?) {
        super.initView(state)

        showSuccess()

        initActionBackBarAndTitle(getS(R.string.xinyoumianfeiwan))

        mRecyclerView.setBackgroundColor(Color.parseColor("#f3f3f3"))

        setPullRefreshEnabled(true)
        // With load-more off, each request replaces the whole list instead of appending a page.
        setLoadingMoreEnabled(false)

        requestData()
    }

    override fun getStateEventKey(): Void? = null

    /**
     * Joins the ids of status-1 coupons with commas, using 0 for a null id; e.g. (5, status 1),
     * (7, status 10), (9, status 1) gives ",5,9", then "5,9" once the prefix is removed.
     */
    fun getAllCoupon(item: LimitDiscountContainerDataGameVo, position: Int) {
        var s = ""
        item.coupon_list?.forEach {
            if (it.status == 1) s += ",${it.coupon_id ?: 0}"
        }
        s = s.removePrefix(",")
        mViewModel.getCoupons(s, object : OnBaseCallback<BaseVo>() {
            override fun onSuccess(data: BaseVo?) {
                if (data?.isStateOK == true) {
                    ToastT.showToast(_mActivity, "领取成功")
                    // Every coupon is marked claimed (10) once the reply state is OK, as in
                    // getCoupon.
                    item.coupon_list?.forEach {
                        it.status = 10
                    }
                    notifyItemData(position)
                } else ToastT.showToast(_mActivity, data?.msg ?: "领取失败")
            }
        })
    }

    /**
     * Claims one coupon by id, sending 0 if the id is null; on failure it shows the reply's msg,
     * or a fixed text if there is none.
     */
    fun getCoupon(c: CouponInfoVo, position: Int) {
            mViewModel.getCoupon(c.coupon_id ?: 0, object : OnBaseCallback<BaseVo>() {
                override fun onSuccess(data: BaseVo?) {
                    if (data?.isStateOK == true) {
                        c.status = 10
                        ToastT.showToast(_mActivity, "领取成功")
                        notifyItemData(position)
                    } else ToastT.showToast(_mActivity, data?.msg ?: "领取失败")
                }
            })
    }

    override fun isAddStatusBarLayout(): Boolean = true
}
