/*
 * Lists newly released games grouped by a time label. Each group in a response adds its label
 * string as a title row, then its games. Every kind of reset (initial view, state refresh, pull
 * refresh, re-login) goes through initData, which sets `page` back to 1. An empty later page sets
 * `page` to -1 so that onLoadMore stops asking. isInit becomes true after the first OK response,
 * and from then on every time the fragment becomes visible it calls setRefresh.
 */
package com.sy277.app1.core.view.game

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sy277.app.R
import com.sy277.app.base.BaseListFragment
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.app.core.data.model.nodata.EmptyDataVo
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.tool.ToastT
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder
import com.sy277.app.core.vm.game.GameViewModel
import com.sy277.app1.core.view.game.holder.GameFirstNormalItemHolder
import com.sy277.app1.core.view.game.holder.GameFirstTitleHolder
import com.sy277.app1.model.game.GameFirstVo

class GameNewGameFirstOnlineFragment : BaseListFragment<GameViewModel>() {
    /**
     * The page size sent to the server, also compared with the number of groups returned.
     */
    private var pageCount = 12
    /**
     * False until a response with an OK state arrives; it gates the refresh in onSupportVisible.
     */
    private var isInit = false
    private var page = 1
    override fun createAdapter(): BaseRecyclerAdapter<*> = BaseRecyclerAdapter.Builder<Any>()
        .bind(String::class.java, GameFirstTitleHolder(_mActivity))
        .bind(GameInfoVo::class.java, GameFirstNormalItemHolder(_mActivity))
        .bind(EmptyDataVo::class.java, EmptyItemHolder(_mActivity))
        .build()
        .setTag(R.id.tag_fragment, this)

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(_mActivity)

    override fun initView(state: Bundle?) {
        super.initView(state)
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.color_efefef))
        setPullRefreshEnabled(true)
        setLoadingMoreEnabled(false)
        showSuccess()
        hideTitle()
        initData()
    }

    private fun initData() {
        page = 1
        getFirstOnlineGameList()
    }

    override fun onStateRefresh() {
        super.onStateRefresh()
        initData()
    }

    override fun onRefresh() {
        super.onRefresh()
        initData()
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // -1 is the marker for "past the last page", set in the callback when a later page comes
        // back empty.
        if (page < 0) return
        page++
        getFirstOnlineGameList()
    }

    override fun onSupportVisible() {
        super.onSupportInvisible()
        if (isInit) {
            setRefresh()
        }
    }

    override fun onUserReLogin() {
        super.onUserReLogin()
        initData()
    }

    override fun isAddStatusBarLayout(): Boolean = false

    override fun getPageCount(): Int = pageCount

    override fun getStateEventKey(): Nothing? = null

    private fun getFirstOnlineGameList() {
        mViewModel?.getFirstOnline(page, pageCount, object : OnBaseCallback<GameFirstVo>() {
            override fun onSuccess(data: GameFirstVo?) {
                if (data != null) {
                    if (data.isStateOK) {
                        val dataList = data.data ?: ArrayList()
                        if (dataList.isNotEmpty()) {

                            if (page == 1) {
                                clearData()
                            }
                            // This counts groups, not games. For example, 3 groups against a size
                            // of 12 ends paging even if those groups hold 40 games.
                            if (dataList.size < pageCount) {
                                setListNoMore(true)
                            }
                            dataList.forEach {
                                // The label is a String, so the String binding in createAdapter
                                // draws it with GameFirstTitleHolder as a section title.
                                addData(it.time_lable)
                                addAllData(it.list)
                            }
                            // All groups are added first, then the list is refreshed once.
                            notifyData()
                        } else {
                            // An empty first page clears the old rows and shows the empty-data row.
                            if (page == 1) {
                                clearData()
                                addData(EmptyDataVo(R.mipmap.img_empty_data_2))
                            } else {
                                //超出最大页数
                                page = -1
                            }
                            setListNoMore(true)
                            notifyData()
                        }
                        // Set on any OK response, empty or not.
                        isInit = true
                    } else {
                        // When the state is not OK, only a toast is shown and the existing rows
                        // are kept.
                        ToastT.error(_mActivity, data.msg)
                    }
                }
            }

            override fun onAfter() {
                super.onAfter()
                // Runs after the request, on success or failure, so the content view is shown and
                // the refresh and load-more indicators stop.
                showSuccess()
                refreshAndLoadMoreComplete()
            }
        })
    }
}
