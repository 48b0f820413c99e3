/*
 * Lists the user's exchange records, read from the in-memory UserViewModel.exchangeLists instead
 * of fetched here. Pull-to-refresh and load-more are both turned off, so the list shows only what
 * was stored before the screen opened.
 */
package com.sy277.app1.core.view.me

import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sy277.app.R
import com.sy277.app.base.BaseListFragment
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.core.data.model.nodata.EmptyDataVo
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder
import com.sy277.app.core.vm.user.UserViewModel
import com.sy277.app1.model.exchange.ExchangeItemDataVo

/**
 * 兑换中心-兑换记录
 */
class ExchangeRecordFragment : BaseListFragment<UserViewModel>() {

    override fun isAddStatusBarLayout(): Boolean {
        return true
    }

    /**
     * The fragment is stored under R.id.tag_fragment so bound holders can read it. EmptyDataVo
     * entries render as the empty placeholder.
     */
    override fun createAdapter(): BaseRecyclerAdapter<*> {
        return BaseRecyclerAdapter.Builder<Any>()
            .bind(ExchangeItemDataVo::class.java, ExchangeRecordHolder(_mActivity))
            .bind(EmptyDataVo::class.java, EmptyItemHolder(_mActivity))
            .build()
            .setTag(R.id.tag_fragment, this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager? {
        return LinearLayoutManager(_mActivity)
    }

    override fun initView(state: Bundle?) {
        super.initView(state)
        // The content state is shown at once because the data is already in memory.
        showSuccess()
        initActionBackBarAndTitle(getS(R.string.duihuanjilu))
        mRecyclerView.setBackgroundColor(Color.parseColor("#f3f3f3"))
        setPullRefreshEnabled(false)
        setLoadingMoreEnabled(false)
        initData()
    }

    /**
     * Clearing first keeps a repeat call from adding the same records twice.
     */
    private fun initData() {
        clearData()
        addAllData(UserViewModel.exchangeLists)
        notifyData()
    }

    override fun getStateEventKey(): Void? {
        return null
    }
}
