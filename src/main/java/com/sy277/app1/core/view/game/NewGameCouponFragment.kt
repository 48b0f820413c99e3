/*
 * Shows a fixed list of games held in the companion list, with no network request. Callers fill
 * NewGameCouponFragment.list before the fragment is shown, and initView copies its contents into
 * the adapter once. Tapping a game row opens NewGameDetailInfoFragment in FragmentHolderActivity
 * with that game's id and type.
 */
package com.sy277.app1.core.view.game

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sy277.app.R
import com.sy277.app.base.BaseListFragment
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.app.core.data.model.nodata.EmptyDataVo
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder
import com.sy277.app.core.vm.game.GameViewModel
import com.sy277.app1.core.view.game.holder.NewGameCouponItemHolder

class NewGameCouponFragment : BaseListFragment<GameViewModel>() {
    override fun createAdapter(): BaseRecyclerAdapter<*> {
        return BaseRecyclerAdapter.Builder<Any>()
            .bind(
                GameInfoVo::class.java,
                NewGameCouponItemHolder(_mActivity)
            )
            .bind(EmptyDataVo::class.java, EmptyItemHolder(_mActivity))
            .build()
            .setTag(R.id.tag_fragment, this)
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

    override fun initView(state: Bundle?) {
        super.initView(state)
        initActionBackBarAndTitle(R.string.xinyouzhuliqibu)
        setTitleBold()
        showSuccess()
        mRecyclerView.setBackgroundColor(Color.parseColor("#f3f3f3"))
        // Both refresh and load-more are off, because nothing here can fetch new data.
        setPullRefreshEnabled(false)
        setLoadingMoreEnabled(false)
        clearData()
        // Items added to list after initView has run are not shown.
        addAllData(list)
        notifyData()
        setOnItemClickListener { _, _, data ->
            if (data != null && data is GameInfoVo) {
                FragmentHolderActivity.startFragmentInActivity(
                    _mActivity as Activity, NewGameDetailInfoFragment.newInstance(
                        data.gameid,
                        data.game_type
                    )
                )
            }
        }
    }

    companion object {

        /**
         * This list is shared by every instance of the fragment and lives as long as the process.
         */
        var list: MutableList<GameInfoVo> = ArrayList()
    }
}
