/*
 * Renders one recommended-games block: a title, a ViewPager whose pages each show up to six game
 * cells, a "change" control that cycles through the pages, and a "more" link into the game center
 * for the block's genre. The host fragment is read from the holder tags in initView, and tapping a
 * game cell forwards to that fragment's goGameDetail. Each bind splits the item's list into slices
 * of six, inflates one page view per slice through bindPage, and fills every cell through bindUI.
 * The pager adapter is replaced on every bind, so no page views carry over between items.
 */
package com.sy277.app1.core.view.main.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.classification.GameCenterFragment
import com.sy277.app.databinding.PagerRecommendTypeBinding
import com.sy277.app.glide.GlideUtils
import com.sy277.app1.core.view.main.NewMainGamePageFragment
import com.sy277.app1.model.main.recommend.RecommendTypeGame
import com.sy277.v21.ui.NewDiscountFragment

class RecommendTypeHolder(c: Context?) : AbsItemHolder<RecommendTypeGame, RecommendTypeHolder.VHolder>(c) {

    companion object {
        /**
         * Shared by every instance of this holder and keyed by adapter layout position; a position
         * keeps the list reference stored on its first bind, because later binds only write when
         * the key is absent.
         */
        private val map = HashMap<Int, List<List<GameInfoVo>>>()
    }

    var f1: NewMainGamePageFragment? = null
    var f2: NewDiscountFragment? = null

    override fun initView(view: View?) {
        super.initView(view)
        // Only one of f1 and f2 is set, depending on the host type; any other host leaves both
        // null, so taps on game cells do nothing.
        val fragment = tags[R.id.tag_fragment]
        if (fragment is NewMainGamePageFragment) {
            f1 = fragment
        } else if (fragment is NewDiscountFragment) {
            f2 = fragment
        }
    }

    var page = 0
    override fun onBindViewHolder(holder: VHolder, item: RecommendTypeGame) {
        holder.tvTitle?.text = item.title
        pages.clear()
        page = 0
        val list: List<GameInfoVo> = item.list
        val size = list.size
        // Page count is the ceiling of size / 6, for example 14 games give 2 full pages plus 1
        // partial page, so 3 pages; an empty list gives 0 pages and an empty pager.
        page = size / 6
        if (size % 6 > 0) {
            page++
        }
        // The change control appears only when there is more than one page.
        if (page > 1) {
            holder.tvChange?.visibility = View.VISIBLE
            holder.tvChange?.setOnClickListener {
                var position = holder.vp?.currentItem ?: 0
                // Wrap back to the first page after the last attached child
                if (position >= (holder.vp?.childCount ?: 0) - 1) {
                    position = -1
                }
                // The -1 set above becomes 0 here, so the pager returns to the first page.
                position++
                holder.vp?.setCurrentItem(position)
            }
        } else {
            holder.tvChange?.visibility = View.GONE
        }
        val views: ArrayList<View> = ArrayList<View>()
        for (i in 0 until page) {
            var sub: List<GameInfoVo>
            // With more than one page, the last page always takes the final six games, so it can
            // repeat games from the page before; with 14 games the slices are 0-5, 6-11 and 8-13.
            // A single page takes the whole list, which is at most six games.
            if (i == page - 1) {
                //The last
                sub = if (i > 0) {
                    list.subList(size - 6, size)
                } else {
                    list.subList(i * 6, size)
                }
            } else {
                sub = list.subList(i * 6, i * 6 + 6)
            }
            val pagerView = bindPage(sub)
            views.add(pagerView)
        }
        if (!map.containsKey(holder.layoutPosition)) {
            map[holder.layoutPosition] = pages
        }
        holder.vp?.adapter = MyPagerAdapter(views, 1f, true)
        holder.vp?.setCurrentItem(0)
        // The more link is shown only for a positive genre_id; it opens the game center with that
        // id as a string.
        if (item.param != null && (item.param?.genre_id ?: 0) > 0) {
            holder.tvMore?.visibility = View.VISIBLE
            holder.tvMore?.setOnClickListener {
                FragmentHolderActivity.startFragmentInActivity(
                    mContext, GameCenterFragment.newInstance(
                        "0",
                        (item.param?.genre_id ?: 0).toString()
                    )
                )
            }
        } else {
            holder.tvMore?.visibility = View.GONE
        }
    }

    private val pages = ArrayList<List<GameInfoVo>>()

    /**
     * Cells 1-3 sit in row tr1 and cells 4-6 in row tr2. Both rows start hidden, and tr2 appears
     * only when the slice has at least four games. An empty slice leaves both rows hidden.
     */
    private fun bindPage(l: List<GameInfoVo>): View {
        val binding = PagerRecommendTypeBinding.inflate(LayoutInflater.from(mContext))
        binding.tr1.visibility = View.GONE
        binding.tr2.visibility = View.GONE
        val len = l.size
        if (l.isNotEmpty()) {
            if (len > 0) {
                binding.tr1.visibility = View.VISIBLE
                bindUI(binding.rl1, binding.tv1, binding.iv1, binding.rb1, l[0])
            } else {
                binding.rl1.visibility = View.GONE
            }
            if (len > 1) {
                bindUI(binding.rl2, binding.tv2, binding.iv2, binding.rb2, l[1])
            } else {
                binding.rl2.visibility = View.GONE
            }
            if (len > 2) {
                bindUI(binding.rl3, binding.tv3, binding.iv3, binding.rb3, l[2])
            } else {
                binding.rl3.visibility = View.GONE
            }
            if (len > 3) {
                binding.tr2.visibility = View.VISIBLE
                bindUI(binding.rl4, binding.tv4, binding.iv4, binding.rb4, l[3])
            } else {
                binding.rl4.visibility = View.GONE
            }
            if (len > 4) {
                bindUI(binding.rl5, binding.tv5, binding.iv5, binding.rb5, l[4])
            } else {
                binding.rl5.visibility = View.GONE
            }
            if (len > 5) {
                bindUI(binding.rl6, binding.tv6, binding.iv6, binding.rb6, l[5])
            } else {
                binding.rl6.visibility = View.GONE
            }
        }
        return binding.root
    }

    /**
     * A null game hides its cell. The click handler calls both host references, and only the one
     * that is set acts. The coupon badge shows only when has_coupon equals 1.
     */
    private fun bindUI(rl: RelativeLayout?, tv: TextView?, iv: ImageView?, rb: QMUIRoundButton?, i: GameInfoVo?) {
        if (i == null) {
            rl?.visibility = View.GONE
        } else {
            rl?.visibility = View.VISIBLE
            rl?.setOnClickListener {
                f1?.goGameDetail(i.gameid, i.game_type)
                f2?.goGameDetail(i.gameid, i.game_type)
            }
            tv?.text = i.gamename ?: ""
            GlideUtils.loadNormalImage(mContext, i.gameicon, iv)
            if (i.has_coupon == 1) {
                rb?.visibility = View.VISIBLE
            } else {
                rb?.visibility = View.GONE
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.recommend_item_genre_yx
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    /**
     * Each view lookup yields null when the holder has no view, so every use goes through a safe
     * call.
     */
    inner class VHolder(view: View?) : AbsHolder(view) {
        val vp: ViewPager? = view?.findViewById<ViewPager>(R.id.vp)
        val tvChange: TextView? = view?.findViewById<TextView>(R.id.tvChange)
        val tvMore: TextView? = view?.findViewById<TextView>(R.id.tvMore)
        val tvTitle: TextView? = view?.findViewById<TextView>(R.id.tvTitle)
    }

}
