/*
 * Binds a recommendation card whose games are split into swipeable pages of three. bindData
 * inflates one page view per group of three games. Each page gets its own vertical RecyclerView,
 * whose adapter turns every game into a custom-game or normal-game row according to gameid_type.
 * All page views then go to MyPagerAdapter, and the indicator is tied to the pager. initFragment
 * must run before any bind, because every page adapter receives mFragment as an extra.
 */
package com.sy277.app.core.view.main.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bd91wan.lysy.R
import com.blankj.utilcode.util.ScreenUtils
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.core.data.model.RecommendGameVo
import com.sy277.app.core.data.model.RecommendPageGame
import com.sy277.app.core.data.model.SubRecommendCustomGame
import com.sy277.app.core.data.model.SubRecommendGame
import com.sy277.app.core.view.main.NewMainGamePageFragment
import com.sy277.app.databinding.RecommendItemYxBinding
import com.sy277.app.databinding.RecommendItemYxPageBinding
import com.sy277.app.base.holder.BaseItemHolder
import util.DensityUtil

class RecommendPageHolder(context: Context?) :
    BaseItemHolder<RecommendPageGame, RecommendPageHolder.VHolder>(context) {
    override fun initFragment(view: View?) {
        super.initFragment(view)
        // The tag must hold a NewMainGamePageFragment or this cast fails, and until this
        // assignment runs, bindData throws when it reads the lateinit mFragment.
        mFragment = tags[R.id.tag_fragment] as NewMainGamePageFragment
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    override fun bindData(holder: VHolder, item: RecommendPageGame) {
        if (holder.binding == null) return
        holder.binding.title.text = item.title
        holder.binding.image.setImageResource(item.iv)
        // Each page is ScreenUtils.getScreenWidth() minus 20dp wide.
        val pagerWidth = ScreenUtils.getScreenWidth() - DensityUtil.dp2px(context, 20.0f)
        val pagers: MutableList<View> = ArrayList()
        // three games per page
        var pagerSize: Int = item.list.size / 3
        // Ceiling division: 7 games give 7 / 3 = 2 with remainder 1, so 3 pages. An empty list
        // gives 0 pages, and the pager receives no views.
        if (item.list.size % 3 > 0) pagerSize++
        if (pagerSize > 0) {
            for (i in 0 until pagerSize) {
                // Page views are inflated fresh on every bind and are never reused from an earlier
                // bind of this holder.
                val pagerBinding = RecommendItemYxPageBinding.inflate(LayoutInflater.from(context))
                pagerBinding.recyclerView.layoutManager = LinearLayoutManager(context)
                // Each page gets its own adapter, with one item holder registered per wrapper type
                // and mFragment passed on as an extra.
                val adapter: BaseRecyclerAdapter<Any> = BaseRecyclerAdapter.AdapterBuilder<Any>()
                    .register(
                        SubRecommendCustomGame::class.java,
                        RecommendSubCustomGameItemHolder(context)
                    )
                    .register(SubRecommendGame::class.java, RecommendSubGameItemHolder(context))
                    .build()
                    .putExtra(R.id.tag_fragment, mFragment)
                pagerBinding.recyclerView.adapter = adapter
                // The last page runs to the end of the list, so with 7 games it holds only the
                // game at index 6, while every other page holds exactly three.
                if (i == pagerSize - 1) {
                    val games: MutableList<RecommendGameVo> =
                        item.list.subList(i * 3, item.list.size)
                    for (vo in games) {
                        // gameid_type "2" wraps the game as a custom game so the custom-game
                        // holder draws it. Any other value, null included, goes to the normal-game
                        // holder.
                        if (vo.gameid_type == "2") {//自定义游戏
                            adapter.addData(SubRecommendCustomGame(vo))
                        } else {//普通游戏
                            adapter.addData(SubRecommendGame(vo))
                        }
                    }
                } else {
                    val games: MutableList<RecommendGameVo> =
                        item.list.subList(i * 3, (i + 1) * 3)
                    for (vo in games) {
                        if (vo.gameid_type == "2") {//自定义游戏
                            adapter.addData(SubRecommendCustomGame(vo))
                        } else {//普通游戏
                            adapter.addData(SubRecommendGame(vo))
                        }
                    }
                }
                // Each page gets a fixed width of the screen minus 20dp and takes the full height
                // of its parent.
                pagerBinding.root
                    .layoutParams = LinearLayout.LayoutParams(
                    pagerWidth - 0,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                pagers.add(pagerBinding.root)
            }
        }
        val adapter = MyPagerAdapter(pagers, 0.94f, true)
        holder.binding.pager.setAdapter(adapter)
        // The indicator is attached again on every bind, starting at page 0.
        holder.binding.indicator.setViewPager(holder.binding.pager, 0)
    }

    /**
     * Set only by initFragment. Because it is lateinit, reading it before that call throws.
     */
    lateinit var mFragment: NewMainGamePageFragment

    override fun getLayoutId(): Int {
        return R.layout.recommend_item_yx
    }

    inner class VHolder(itemView: View?) : AbsHolder(itemView) {
        val binding: RecommendItemYxBinding? = itemView?.let { RecommendItemYxBinding.bind(it) }
    }
}
