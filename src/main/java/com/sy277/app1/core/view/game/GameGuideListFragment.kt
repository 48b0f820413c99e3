/*
 * Shows a paged list of game guides. A load of page 1, whether first or from a refresh, clears the
 * rows, then adds a header of recommended guides when there are any, then the page's items. Later
 * pages only append items. onLoadMore and onRefresh change the shared `page` counter before
 * calling getData, which reads it to decide whether to clear. An empty or missing page turns off
 * further loading until the next refresh. Tapping a guide opens GameGuideInfoFragment for its
 * news_id.
 */
package com.sy277.app1.core.view.game

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sy277.app.R
import com.sy277.app.base.BaseListFragment
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.core.data.model.nodata.EmptyDataVo
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.tool.ToastT
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder
import com.sy277.app.core.vm.game.GameViewModel
import com.sy277.app1.core.view.game.holder.GuideHeaderHolder
import com.sy277.app1.core.view.game.holder.GuideItemHolder
import com.sy277.app1.model.game.GameGuideItemVo
import com.sy277.app1.model.game.GameGuideVo
import com.sy277.app1.model.game.GuideHeaderVo

class GameGuideListFragment : BaseListFragment<GameViewModel>() {
    /**
     * The page number sent with the request; 1 also triggers the clear and the header.
     */
    private var page = 1

    override fun getPageCount(): Int = 12

    override fun getStateEventKey(): Nothing? = null

    override fun isAddStatusBarLayout(): Boolean = true

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(_mActivity)

    override fun createAdapter(): BaseRecyclerAdapter<*> {
        return BaseRecyclerAdapter.Builder<Any>()
            .bind(GuideHeaderVo::class.java, GuideHeaderHolder(_mActivity))
            .bind(GameGuideItemVo::class.java, GuideItemHolder(_mActivity))
            .bind(EmptyDataVo::class.java, EmptyItemHolder(_mActivity))
            .build().setTag(R.id.tag_fragment, this)
    }

    override fun initView(state: Bundle?) {
        super.initView(state)
        showSuccess()
        initActionBackBarAndTitle(getS(R.string.youxigonglue))
        setPullRefreshEnabled(true)
        setLoadingMoreEnabled(true)
        setListNoMore(false)
        // The fragment is the list's loading listener, so pull and scroll-end gestures call
        // onRefresh and onLoadMore below.
        mRecyclerView.setLoadingListener(this)
        mRecyclerView.setBackgroundColor(Color.parseColor("#f8f8f8"))
        getData()
        setOnItemClickListener { _, _, item ->
            item?.let { _item ->
                when (_item) {
                    is GameGuideItemVo -> {
                        // A null news_id is sent as 0, which the detail page treats as "no
                        // article" and loads nothing.
                        startFragment(GameGuideInfoFragment.newInstance(_item.news_id ?: 0))
                    }
                }
            }
        }
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // The counter goes up before the request, so getData asks for the next page.
        page++
        getData()
    }

    override fun onRefresh() {
        super.onRefresh()
        // This turns paging back on in case an earlier empty page had switched it off.
        setLoadingMoreEnabled(true)
        setListNoMore(false)
        page = 1
        getData()
    }

    private fun getData() {
        mViewModel?.getGameGuideList(page, object : OnBaseCallback<GameGuideVo?>() {
            override fun onSuccess(data: GameGuideVo?) {
                if (data != null && data.isStateOK) {
                    data.data?.let { _data ->
                        if (page == 1) {
                            clearData()
                            _data.strategy_recommend?.let {
                                if (it.isNotEmpty()) {
                                    val vo = GuideHeaderVo()
                                    vo.list = it
                                    addData(vo)
                                }
                            }
                        }
                        val list = _data.list
                        // A null or empty list ends paging. On page 1 this leaves just the header,
                        // or no rows at all if there was no header.
                        if (!list.isNullOrEmpty()) {
                            addAllData(list)
                        } else {
                            setListNoMore(true)
                            setLoadingMoreEnabled(false)
                        }
                    }
                } else {
                    ToastT.error(data?.msg ?: "error")
                }
            }

            override fun onAfter() {
                super.onAfter()
                // Stops the refresh and load-more indicators after the request, which runs whether
                // onSuccess showed data or a toast.
                refreshAndLoadMoreComplete()
            }
        })
    }
}
