/*
 * Shows the limited-time discount list for the id passed to newInstance. initView reads that id,
 * installs a header and a footer, and keeps the footer visible in every load state. lazyLoad and
 * onRefresh both call getNetWorkData, which fetches the whole list in one request. On success it
 * clears the old rows and fills the header banner and the remaining-time text through hbd, then
 * adds the games or an empty-state row. onAfter then ends the refresh indicator whatever the
 * outcome.
 */
package com.sy277.app1.core.view.game

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack
import com.sy277.app.R
import com.sy277.app.base.BaseListFragment
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.core.data.model.nodata.EmptyDataVo
import com.sy277.app.core.data.model.nodata.NoMoreDataVo
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.view.main.holder.GameNoMoreItemHolder
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder
import com.sy277.app.core.vm.game.GameViewModel
import com.sy277.app.databinding.LimitFragmentBottomBinding
import com.sy277.app.databinding.LimitFragmentHeaderBinding
import com.sy277.app.glide.GlideUtils
import com.sy277.app1.core.view.game.holder.LimitDiscountItemHolder
import com.sy277.app1.model.main.recommend.LimitDiscountContainerDataGameVo
import com.sy277.app1.model.main.recommend.LimitDiscountContainerVo
import java.math.BigDecimal

/**
 * 类的介绍:限时折扣
 */
class LimitDiscountFragment : BaseListFragment<GameViewModel>() {
    /**
     * This is reassigned each time the headerView getter runs. onSuccess writes the banner image
     * and the remaining-time text through it, so it must point at the header that was actually
     * added.
     */
    lateinit var hbd: LimitFragmentHeaderBinding
    private var eId = ""

    override fun initView(state: Bundle?) {
        super.initView(state)
        showSuccess()
        // An absent argument becomes an empty id, which is still passed to the request.
        eId = arguments?.getString("id", "") ?: ""
        initActionBackBarAndTitle(R.string.xianshizhekou)
        setPullRefreshEnabled(true)
        // Load-more is off because one request returns the whole list. Pull-to-refresh simply
        // repeats that request.
        setLoadingMoreEnabled(false)
        val headerView = headerView
        val footView = footView
        // Each getter inflates a fresh view, so each is read exactly once here before being added.
        mRecyclerView!!.setBackgroundColor((ActivityCompat.getColor(_mActivity, R.color.cf4)))
        mRecyclerView!!.addHeaderView(headerView)
        // All three callbacks force the footer visible, so it shows through loading, completion
        // and the no-more state alike.
        mRecyclerView!!.setFootView(footView, object : CustomFooterViewCallBack {
            override fun onLoadingMore(fv: View?) {
                fv?.visibility = View.VISIBLE
            }

            override fun onLoadMoreComplete(fv: View?) {
                fv?.visibility = View.VISIBLE
            }

            override fun onSetNoMore(fv: View?, noMore: Boolean) {
                fv?.visibility = View.VISIBLE
            }
        })
    }


    private val headerView: View
        get() {
            // Reading this property inflates a new header and replaces hbd, so a second read would
            // detach onSuccess from the header already on screen.
            hbd = LimitFragmentHeaderBinding.inflate(layoutInflater)
            val w: Int = AdaptScreenUtils.pt2Px(340f)
            // The banner keeps a 750:326 ratio using integer division. For example, a width of 680
            // px gives a height of 680*326/750 = 295 px.
            val h = w * 326 / 750
            val lp = ConstraintLayout.LayoutParams(w, h)
            hbd.ivTop.layoutParams = lp
            return hbd.root
        }

    private val footView: View
        get() {
            val fbd = LimitFragmentBottomBinding.inflate(layoutInflater)
            return fbd.root
        }

    override fun lazyLoad() {
        super.lazyLoad()
        getNetWorkData()
    }

    override fun onRefresh() {
        super.onRefresh()
        getNetWorkData()
    }

    override fun createAdapter(): BaseRecyclerAdapter<*> {
        return BaseRecyclerAdapter.Builder<Any>()
            .bind(
                LimitDiscountContainerDataGameVo::class.java,
                LimitDiscountItemHolder(context)
            )
            .bind(NoMoreDataVo::class.java, GameNoMoreItemHolder(context))
            .bind(EmptyDataVo::class.java, EmptyItemHolder(context))
            .build()
    }

    override fun getStateEventKey(): Nothing? {
        return null
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(_mActivity)
    }

    override fun isAddStatusBarLayout(): Boolean {
        return true
    }

    private fun getNetWorkData() {
        // Without a view model the call returns silently, and refreshAndLoadMoreComplete is never
        // reached.
        if (mViewModel == null) return
        mViewModel.getLimitDiscountGameContainer(eId, object : OnBaseCallback<LimitDiscountContainerVo>() {
            override fun onAfter() {
                super.onAfter()
                refreshAndLoadMoreComplete()
            }

            override fun onSuccess(vo: LimitDiscountContainerVo) {
                // Clearing first makes each refresh replace the rows rather than append to them.
                clearData()
                val resp = vo.data
                val list = resp?.list
                // A failed state, a missing payload or an empty list all show the single
                // empty-state row instead of games.
                if (vo.isStateOK && resp != null && list != null && list.isNotEmpty()) {
                    val pic_url = resp.pic_url
                    if (pic_url.isNullOrEmpty()) {
                        // With no server banner, the first item's flash_type picks between two
                        // bundled images, "2" selecting the first.
                        if (list[0].flash_type == "2") {
                            hbd.ivTop.setImageResource(R.mipmap.ic_limit_discount_top)
                        } else {
                            hbd.ivTop.setImageResource(R.mipmap.ic_limit_discount_top2)
                        }
                    } else {
                        GlideUtils.loadNormalImage(_mActivity, pic_url, hbd.ivTop)
                    }
                    // extend_endtime is an end time in seconds, converted to milliseconds and
                    // reduced by the current time. A missing value becomes "0", which gives a
                    // negative remainder.
                    val lastTime =
                        BigDecimal(resp.extend_endtime ?: "0").toPlainString()
                            .toLong() * 1000 - System.currentTimeMillis()
                    // The result is whole days, with the leftover milliseconds kept in dayRest.
                    // For example, 93,600,001 ms gives 1 day, then dayRest 7,200,001 gives hour 2
                    // with a 1 ms remainder, so the text is "1天3小时".
                    val day = lastTime / (24 * 60 * 60 * 1000)
                    var longL = ""
                    val dayRest = lastTime % (24 * 60 * 60 * 1000)
                    val hour = dayRest / (60 * 60 * 1000)
                    // When the end time has passed, both day and the remainder are zero or
                    // negative, so the label is left empty.
                    if (day > 0) {
                        longL = day.toString() + "天"
                    }
                    // a started hour is counted as a whole one
                    if (dayRest % (60 * 60 * 1000) > 0) {
                        longL = longL + (hour + 1) + "小时"
                    }
                    hbd.tvLeft.text = longL
                    addAllData(list)
                } else {
                    addData(EmptyDataVo(R.mipmap.img_empty_data_2))
                }
                notifyData()
            }
        })
    }

    companion object {
        fun newInstance(id: String): LimitDiscountFragment {
            val args = Bundle()
            // The key "id" must match the one that initView reads.
            args.putString("id", id)
            val fragment = LimitDiscountFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
