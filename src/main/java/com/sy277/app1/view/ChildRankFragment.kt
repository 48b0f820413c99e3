/*
 * Shows one ranking as RankHolder rows under a fixed header, with pull-to-refresh and load-more
 * turned off. The list is filled only by observing RankFragment's shared value for its type, so it
 * refills whenever a new ranking is posted while this page's view lives.
 */
package com.sy277.app1.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.lorvinix.base.AbsViewModel
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.app.databinding.HeaderRankBinding

/**
 * One page of RankFragment: type 1 lists ranking_new, any other type ranking_benefits, as
 * RankFragment loads them into its shared values.
 */
class ChildRankFragment : BaseFragment<AbsViewModel<*>>() {
    companion object {
        /**
         * The type travels in the arguments bundle, so it survives the fragment being recreated.
         */
        fun newInstance(type: Int): ChildRankFragment {
            val fragment = ChildRankFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResId(): Int = R.layout.f_child_rank

    override fun initView(state: Bundle?) {
        super.initView(state)
        // A missing bundle gives 1, but a bundle without the key gives getInt's 0, which shows the
        // benefits ranking.
        val type = arguments?.getInt("type") ?: 1
        val recyclerView = findViewById<XRecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(_mActivity)
        recyclerView.setPullRefreshEnabled(false)
        recyclerView.setLoadingMoreEnabled(false)
        recyclerView.addHeaderView(HeaderRankBinding.inflate(layoutInflater).root)
        val adapter: BaseRecyclerAdapter<GameInfoVo> = BaseRecyclerAdapter.AdapterBuilder<GameInfoVo>()
            .register(GameInfoVo::class.java, RankHolder(_mActivity))
            .build() as BaseRecyclerAdapter<GameInfoVo>
        adapter.setTag(R.id.tag_fragment, this)
        recyclerView.adapter = adapter
        val source = if (type == 1) RankFragment.news else RankFragment.benifets
        // Observing with viewLifecycleOwner ties the subscription to this view, so a recreated
        // view subscribes afresh. Each update clears and refills the whole list, and a null
        // ranking or null list leaves it empty.
        source.observe(viewLifecycleOwner) { rank ->
            adapter.clear()
            rank?.list?.let { adapter.addAllData(it) }
            adapter.notifyDataSetChanged()
        }
    }
}
