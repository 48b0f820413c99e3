/*
 * Lays out a YXVo's games as swipeable pages of up to three rows in a ViewPager, with a page
 * indicator and an optional link to the game center for the item's genre. initView reads the
 * hosting fragment from the tag_fragment tag and stores it in f1 or f2. onBindViewHolder then
 * passes f1, or else f2, to every page's adapter, so rows bound before initView runs get no
 * fragment. Binding pads the game list, builds one page per three games, and sets each page to
 * screen width minus 20dp. It then hands all the pages to MyPagerAdapter.
 */
package com.sy277.app1.core.view.main.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.sy277.app.R
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.data.model.game.GameInfoVo
import util.DensityUtil
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.classification.GameCenterFragment
import com.sy277.app.databinding.LdItemYxBinding
import com.sy277.app.databinding.RecommendItemYxPageBinding
import com.sy277.app1.core.view.main.NewMainGamePageFragment
import com.sy277.app1.model.main.recommend.YXVo
import com.sy277.v21.ui.NewDiscountFragment

class LDGameItemHolder(c: Context?) : AbsItemHolder<YXVo, LDGameItemHolder.VHolder>(c) {
    /**
     * Filled only when the tagged fragment is a NewMainGamePageFragment; when both are set, this
     * one wins over f2.
     */
    var f1: NewMainGamePageFragment? = null
    var f2: NewDiscountFragment? = null

    class VHolder(view: View?) : AbsHolder(view) {
        val bd = view?.let { LdItemYxBinding.bind(it) }
    }

    override fun getLayoutResId(): Int {
        return R.layout.ld_item_yx
    }

    override fun createViewHolder(view: View): VHolder {
        return VHolder(view)
    }

    override fun initView(view: View) {
        super.initView(view)
        // Returns early when no fragment is tagged, so f1 and f2 stay as they were.
        val fragment = tags[com.sy277.app.R.id.tag_fragment] ?: return
        if (fragment is NewMainGamePageFragment) {
            f1 = fragment
        } else if (fragment is NewDiscountFragment) {
            f2 = fragment
        }
    }

    override fun onBindViewHolder(holder: VHolder, item: YXVo) {
        holder.bd?.let { bd ->
            bd.tvTitle.text = item.title
            // Width in pixels given to every page: screen width less 20dp.
            val vpWidth = ScreenUtils.getScreenWidth() - DensityUtil.dp2px(mContext, 20f)

            val data = item.data
            val pages = arrayListOf<View>()
            val size = data.size
            var pageSize = size / 3
            val remainder = size % 3
            // Example: with 7 games, pageSize starts at 2 and the remainder is 1. Games 0 and 1
            // are appended, giving 9 games on 3 pages. With 1 game, only that game is appended
            // (minOf caps it at size), giving 2 games on one page.
            if (remainder > 0) {
                pageSize += 1
                // pad the last page with games from the start of the list
                val d0 = data.subList(0, minOf(3 - remainder, size))
                // Padding changes item.data itself, so a later bind of the same item sees the
                // padded list.
                data.addAll(d0)
            }
            val size2 = data.size
            for (i in 0 until pageSize) {
                val layout1 = RecommendItemYxPageBinding.inflate(LayoutInflater.from(mContext))
                layout1.recyclerView.layoutManager = LinearLayoutManager(mContext)
                val adapter1 = BaseRecyclerAdapter.Builder<Any>()
                    .bind(GameInfoVo::class.java, LDGameNormalItemHolder(mContext))
                    .build()
                    .setTag(com.sy277.app.R.id.tag_fragment, f1 ?: f2)
                layout1.recyclerView.adapter = adapter1

                // The last page takes everything from i*3 to the end, which can be fewer than
                // three games, as in the 1-game example.
                if (i == pageSize - 1) {
                    val d1 = data.subList(i * 3, size2)
                    adapter1.addAllData(d1)
                } else {
                    val d1 = data.subList(i * 3, (i + 1) * 3)
                    adapter1.addAllData(d1)
                }
                layout1.root.layoutParams =
                    LinearLayout.LayoutParams(vpWidth, LinearLayout.LayoutParams.MATCH_PARENT)
                pages.add(layout1.root)
            }

            // Pages take 0.94 of the pager width so the next page peeks in; the last page fills
            // the full width by default.
            val adapter = MyPagerAdapter(pages, 0.94f)
            bd.vp.adapter = adapter
            // The indicator is hidden for one page or none, and shown only when there is something
            // to swipe between.
            if (pageSize < 2) {
                bd.ri.visibility = View.GONE
            } else {
                bd.ri.visibility = View.VISIBLE
            }
            bd.ri.setViewPager(bd.vp, 0)

            // A null param or genre_id counts as 0, so the link is shown only for a positive genre
            // id.
            if ((item.param?.genre_id ?: 0) > 0) {
                bd.tvMore.visibility = View.VISIBLE
                bd.tvMore.setOnClickListener {
                    FragmentHolderActivity.startFragmentInActivity(
                        mContext,
                        GameCenterFragment.newInstance("0", (item.param?.genre_id ?: 0).toString())
                    )
                }
            } else {
                bd.tvMore.visibility = View.GONE
            }
        }
    }
}
