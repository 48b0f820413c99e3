/*
 * Shows one game tab as a banner row, then game rows, then a footer row. The data is loaded once
 * through BtGameViewModel.getExtendData, using the id and slider_id that newInstance puts into the
 * arguments. Paging and pull refresh are both turned off, so onLazyInitView is the only place that
 * requests data. handleData adds the rows in order and notifies the adapter.
 */
package com.sy277.v21.ui

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sy277.app.R
import com.sy277.app.base.BaseListFragment
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.core.data.model.banner.BannerListVo
import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.vm.main.BtGameViewModel
import com.sy277.app1.core.view.main.holder.BottomItemHolder
import com.sy277.app1.model.main.recommend.BottomVo
import com.sy277.v21.data.ExtendData
import com.sy277.v21.data.ExtendGameVo
import com.sy277.v21.data.TitleBean
import com.sy277.v21.ui.holder.JPBannerHolder
import com.sy277.v21.ui.holder.JPGameHolder

class JPGameListFragment : BaseListFragment<BtGameViewModel?>() {
    /**
     * Stays 0 when no arguments are set.
     */
    private var extendId = 0
    private var sliderId = 0
    /**
     * Each row class maps to its holder; the adapter dispatches on the item's class.
     */
    override fun createAdapter(): BaseRecyclerAdapter<*> {
        return BaseRecyclerAdapter.Builder<Any>()
            .bind(BannerListVo::class.java, JPBannerHolder(getContext(), 0))
            .bind(GameInfoVo::class.java, JPGameHolder(getContext()))
            .bind(BottomVo::class.java, BottomItemHolder(getContext()))
            .build()
            .setTag(R.id.tag_fragment, this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(_mActivity)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // With paging and refresh off, getData runs once per lazy init.
        setLoadingMoreEnabled(false)
        setPullRefreshEnabled(false)
        mRecyclerView.setBackgroundColor(Color.parseColor("#f3f3f3"))
        val bundle = arguments
        if (bundle != null) {
            // These keys must match the ones written in newInstance.
            extendId = bundle.getInt("id", 0)
            sliderId = bundle.getInt("slider_id", 0)
        }
        getData()
    }

    private fun getData() {
        // The non-null assertion throws if the view model has not been provided.
        mViewModel!!.getExtendData(
            extendId,
            sliderId,
            object : OnBaseCallback<ExtendGameVo?>() {
                override fun onSuccess(data: ExtendGameVo?) {
                    // A null or not-OK response returns before showSuccess, so the content state
                    // is not switched on.
                    if (data == null || !data.isStateOK()) {
                        return
                    }
                    showSuccess()
                    if (data.data != null) {
                        handleData(data.data!!)
                    }
                }
            })
    }

    private fun handleData(data: ExtendData) {
        // Added first so the banner stays at the top; it is added even when the game list turns
        // out to be null.
        addData(BannerListVo(data.slider_list, 1))
        val list = data.game_data?.list
        // Games, the footer and the adapter notification all depend on the list being non-null.
        if (list != null) {
            addAllData(list)
            addData(BottomVo())
            notifyData()
        }
    }

    override fun getStateEventKey(): Void? {
        return null
    }

    companion object {
        /**
         * Packs the tab's title, id and slider id into arguments; onLazyInitView reads id and
         * slider_id back.
         */
        fun newInstance(title: TitleBean): JPGameListFragment {
            val fragment = JPGameListFragment()
            val bundle = Bundle()
            bundle.putString("title", title.title)
            bundle.putInt("id", title.id)
            bundle.putInt("slider_id", title.sliderId)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
