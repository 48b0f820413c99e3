/*
 * Shows a paged, pull-to-refresh list of rebate games fetched through RebateViewModel. Each time
 * the fragment becomes visible it requests a refresh. onRefresh resets page to 1 and onLoadMore
 * increments it, and both then call getData. On page 1 the response rebuilds the adapter with a
 * header, an optional section of my_rebate entries capped at three rows plus an expand item, and a
 * title; every page then appends its rebate_gamelist. myGame and games cache those entries so
 * onExpand can redraw the list collapsed or expanded without another request.
 */
package com.sy277.app1.core.view.rebate

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sy277.app.R
import com.sy277.app.base.BaseListFragment
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.core.data.model.rebate.RebateEmptyDataVo
import com.sy277.app.core.data.model.rebate.RebateInfoVo
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.tool.ToastT
import com.sy277.app.core.view.rebate.holder.RebateEmptyItemHolder
import com.sy277.app.core.vm.rebate.RebateViewModel
import com.sy277.app1.core.holder.rebate.RebateExpandHolder
import com.sy277.app1.core.holder.rebate.RebateGameHolder
import com.sy277.app1.core.holder.rebate.RebateHeaderHolder
import com.sy277.app1.core.holder.rebate.RebateTitleHolder
import com.sy277.app1.model.rebate.RebateExpandVo
import com.sy277.app1.model.rebate.RebateGameListDataVo
import com.sy277.app1.model.rebate.RebateGameListVo
import com.sy277.app1.model.rebate.RebateHeaderVo
import com.sy277.app1.model.rebate.RebateTitleVo

class AutoRebateFragment : BaseListFragment<RebateViewModel>() {
    /**
     * Page number sent to getRebateGameList; it is reset to 1 on refresh and increased by one
     * before each load-more request.
     */
    private var page = 1
    /**
     * The my_rebate list from the last page-1 response that had entries, kept so onExpand can
     * rebuild that section.
     */
    private val myGame: MutableList<RebateInfoVo> = ArrayList()
    /**
     * Hot-list entries added across pages, replayed by onExpand after it clears the adapter.
     */
    private val games: MutableList<RebateInfoVo> = ArrayList()
    override fun initView(state: Bundle?) {
        super.initView(state)
        showSuccess()
        initActionBackBarAndTitle(getS(R.string.zizhushengqing))
        setLoadingMoreEnabled(true)
        // Load-more is switched on both through the base fragment and directly on the recycler
        // view.
        mRecyclerView.setLoadingMoreEnabled(true)
        setPullRefreshEnabled(true)
    }

    override fun getStateEventKey(): Nothing? {
        return null
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs on every return to the fragment, so the list reloads from page 1 each time it is
        // shown.
        setRefresh()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(_mActivity)
    }

    override fun createAdapter(): BaseRecyclerAdapter<*> {
        // Each item class is bound to its own holder, and setTag stores this fragment on the
        // adapter under R.id.tag_fragment.
        return BaseRecyclerAdapter.Builder<Any>()
                .bind(RebateHeaderVo::class.java, RebateHeaderHolder(_mActivity))
                .bind(RebateTitleVo::class.java, RebateTitleHolder(_mActivity))
                .bind(RebateExpandVo::class.java, RebateExpandHolder(_mActivity))
                .bind(RebateInfoVo::class.java, RebateGameHolder(_mActivity))
                .bind(RebateEmptyDataVo::class.java, RebateEmptyItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // The page number is advanced before fetching, so the request asks for the next page.
        page++
        getData()
    }

    override fun onRefresh() {
        super.onRefresh()
        page = 1
        // Clears any no-more state left by an earlier empty page so paging can resume after a
        // refresh.
        setLoadingMoreEnabled(true)
        setListNoMore(false)
        getData()
    }

    private fun getData() {
        mViewModel?.getRebateGameList(page, object : OnBaseCallback<RebateGameListVo>() {
            override fun onSuccess(data: RebateGameListVo?) {
                if (null != data) {
                    if (data.isStateOK) {
                        val gameListData = data.data
                        if (null != gameListData) {
                            // Only page 1 rebuilds the list from scratch (clear, header, optional
                            // own-games section, hot-list title); later pages only append.
                            if (page == 1) {
                                clearData()
                                addData(RebateHeaderVo())
                                val myRebate = gameListData.my_rebate
                                // The own-games section appears only when my_rebate has entries,
                                // and only then are both caches cleared and myGame refilled.
                                if (null != myRebate && myRebate.isNotEmpty()) {
                                    myGame.clear()
                                    games.clear()
                                    myGame.addAll(myRebate)
                                    addData(RebateTitleVo(getS(R.string.wokeshengqinghuikuideyouxi)))
                                    // With more than three entries only the first three are shown,
                                    // followed by a collapsed expand item; e.g. five entries give
                                    // three rows plus RebateExpandVo(false), while three entries
                                    // give all three and no expand item.
                                    if (myGame.size > 3) {
                                        addAllData(myRebate.subList(0, 3))
                                        addData(RebateExpandVo(false))
                                    } else {
                                        addAllData(myRebate)
                                    }
                                }
                                addData(RebateTitleVo(getS(R.string.remenshenqinghuikuiyouxi)))
                            }
                            val rebateGameList = gameListData.rebate_gamelist
                            // An empty or missing rebate_gamelist marks the end, so no-more is set
                            // and load-more is switched off.
                            if (null != rebateGameList && rebateGameList.isNotEmpty()) {
                                games.addAll(rebateGameList)
                                addAllData(rebateGameList)
                            } else {
                                setListNoMore(true)
                                setLoadingMoreEnabled(false)
                            }
                            notifyData()
                        } else {
                            // A null data body also ends paging, and the adapter is not notified
                            // in this case.
                            setListNoMore(true)
                            setLoadingMoreEnabled(false)
                        }
                    } else {
                        // A non-OK state shows the server msg, or "error" when msg is null.
                        ToastT.error(data.msg ?: "error")
                    }
                } else {
                    ToastT.error("error")
                }
            }

            override fun onAfter() {
                super.onAfter()
                // Ends the refresh and load-more indicators whichever branch onSuccess took.
                refreshAndLoadMoreComplete()
            }
        })
    }

    override fun getPageCount(): Int {
        return 12
    }

    /**
     * Rebuilds the whole list from myGame and games without a request; true shows every cached own
     * game with RebateExpandVo(true), false shows the first three with RebateExpandVo(false).
     */
    fun onExpand(isExpand: Boolean) {
        clearData()
        addData(RebateHeaderVo())
        if (myGame.isNotEmpty()) {
            addData(RebateTitleVo(getS(R.string.wodeyouxi)))
            if (isExpand) {
                addAllData(myGame)
                addData(RebateExpandVo(true))
            } else {
                addAllData(myGame.subList(0, 3))
                addData(RebateExpandVo(false))
            }
        }
        addData(RebateTitleVo(getS(R.string.remenshenqinghuikuiyouxi)))
        // With no cached hot games, paging is stopped the same way getData does.
        if (games.isNotEmpty()) {
            addAllData(games)
        } else {
            setListNoMore(true)
            setLoadingMoreEnabled(false)
        }
        notifyData()
    }

    override fun isAddStatusBarLayout(): Boolean {
        return true
    }
}
