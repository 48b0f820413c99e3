/*
 * Builds a titled game-list card whose games are split into horizontal pages of lineNum rows each,
 * with lineNum capped at 6 and at the list size. Each page is its own RecyclerView of
 * GameNormalItemHolder rows. The last page is topped up with games from the start of the list, so
 * every page has lineNum rows. initView takes the hosting fragment from the tag_fragment tag, and
 * the bind passes it on to each page's adapter under the same key. A "more" link to
 * GameCenterFragment is shown only for a positive genre id.
 */
package com.sy277.app1.core.view.main.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sy277.app.R
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.data.model.game.GameInfoVo
import util.DensityUtil
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.classification.GameCenterFragment
import com.sy277.app.core.view.main.MainGamePageFragment
import com.sy277.app.core.view.main.holder.GameNormalItemHolder
import com.sy277.app.databinding.RecommendItemYxBinding
import com.sy277.app.databinding.RecommendItemYxPageBinding
import com.sy277.app1.core.view.main.NewMainGamePageFragment
import com.sy277.app1.model.main.recommend.YXVo
import com.sy277.v21.ui.NewDiscountFragment

class RecommendGameItemHolder(context: Context?) :
    AbsItemHolder<YXVo, RecommendGameItemHolder.VHolder>(context) {
    /**
     * Filled by initView; the if/else chain there sets at most one of the three.
     */
    var f1: NewMainGamePageFragment? = null
    var f2: NewDiscountFragment? = null
    var f3: MainGamePageFragment? = null

    override fun getLayoutResId(): Int {
        return R.layout.recommend_item_yx
    }

    override fun createViewHolder(view: View): VHolder {
        return VHolder(view)
    }

    override fun initView(view: View) {
        super.initView(view)
        val tag = tags[R.id.tag_fragment]
        if (tag is NewMainGamePageFragment) {
            f1 = tag
        } else if (tag is NewDiscountFragment) {
            f2 = tag
        } else if (tag is MainGamePageFragment) {
            f3 = tag
        }
    }

    override fun onBindViewHolder(holder: VHolder, item: YXVo) {
        val bd = holder.bd ?: return
        bd.title.text = item.title

        // Each page is the screen width minus 20 dp.
        val itemWidth = ScreenUtils.getScreenWidth() - DensityUtil.dp2px(mContext, 20f)

        val dataArr = ArrayList<View>()
        val gameList = item.data
        val gameSize = gameList.size
        // An empty list returns here with only the title set. No page is built, and neither the
        // indicator nor the "more" link is touched.
        if (gameSize <= 0) return

        // Rows per page: at most 6, and never more than there are games.
        var lineNum = item.lineNum
        if (lineNum > 6) lineNum = 6
        if (gameSize <= lineNum) lineNum = gameSize

        // Worked case: 10 games with lineNum 4 give 2 full pages and a remainder of 2, so pageSize
        // is 3 and minusSize is 2. minusSize is always below lineNum, so it never exceeds
        // gameSize.
        val divisibilityPage = gameSize / lineNum
        val remaining = gameSize % lineNum
        val pageSize = if (remaining > 0) divisibilityPage + 1 else divisibilityPage
        val minusSize = (pageSize * lineNum) - gameSize
        // The pager height is 85 pt per row less 1 pt, e.g. 339 pt for 4 rows, and it sits below a
        // 7 pt top margin.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            AdaptScreenUtils.pt2Px(85f * lineNum - 1f)
        )
        layoutParams.topMargin = AdaptScreenUtils.pt2Px(7f)
        bd.nsh.layoutParams = layoutParams

        for (i in 0 until pageSize) {
            val childBd = RecommendItemYxPageBinding.inflate(LayoutInflater.from(mContext))
            childBd.recyclerView.layoutManager = LinearLayoutManager(mContext)
            // The first non-null of f1, f2 and f3 goes under tag_fragment, the same key that
            // initView read.
            val adapter = BaseRecyclerAdapter.Builder<Any>()
                .bind(GameInfoVo::class.java, GameNormalItemHolder(mContext))
                .build().setTag(
                    R.id.tag_fragment, f1 ?: f2
                    ?: f3
                )
            childBd.recyclerView.adapter = adapter
            if (i == pageSize - 1) {
                // In the worked case, the last page gets games 8 and 9, then games 0 and 1 from
                // the start of the list, making 4 rows. With no remainder, minusSize is 0 and
                // nothing extra is added.
                val subList = gameList.subList(i * lineNum, gameSize)
                adapter.addAllData(subList)
                // the last page is filled up with games from the start of the list
                val list = gameList.subList(0, minusSize)
                adapter.addAllData(list)
            } else {
                val subList = gameList.subList(i * lineNum, (i + 1) * lineNum)
                adapter.addAllData(subList)
            }

            val itemParams =
                LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            childBd.root.layoutParams = itemParams

            dataArr.add(childBd.root)
        }
        val pagerAdapter = MyPagerAdapter(dataArr, 0.94f)
        bd.pager.adapter = pagerAdapter
        // A single page hides the indicator, though it is still attached to the pager below.
        if (pageSize < 2) {
            bd.indicator.visibility = View.GONE
        } else {
            bd.indicator.visibility = View.VISIBLE
        }
        bd.indicator.setViewPager(bd.pager, 0)

        // The link needs both a non-null param and a genre_id above 0. The elvis operator binds
        // before the comparison, so a null genre_id counts as 0.
        if (item.param != null && item.param?.genre_id ?: 0 > 0) {
            bd.tvMore.visibility = View.VISIBLE
            bd.tvMore.setOnClickListener {
                FragmentHolderActivity.startFragmentInActivity(
                    mContext,
                    GameCenterFragment.newInstance("0", "${item.param?.genre_id ?: 0}")
                )
            }
        } else {
            bd.tvMore.visibility = View.GONE
        }
    }

    class VHolder(view: View?) : AbsHolder(view) {
        val bd: RecommendItemYxBinding? = if (view != null) {
            RecommendItemYxBinding.bind(view)
        } else {
            null
        }
    }
}
