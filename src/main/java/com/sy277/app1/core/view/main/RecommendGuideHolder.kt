/*
 * Renders a recommend-list card of game guides as a horizontal pager. Each bind turns every
 * GameGuideItemVo into its own inflated page, with image, texts and tap target filled in, then
 * hands the pages to a new MyPagerAdapter on the card's ViewPager and links the page indicator.
 * The "more" link opens the full guide list, and each page opens the guide with that item's id.
 */
package com.sy277.app1.core.view.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.databinding.RecommendItemGuideBinding
import com.sy277.app.databinding.RecommendItemGuideInfoBinding
import com.sy277.app.glide.GlideUtils
import com.sy277.app1.core.view.game.GameGuideInfoFragment
import com.sy277.app1.core.view.game.GameGuideListFragment
import com.sy277.app1.core.view.main.holder.MyPagerAdapter
import com.sy277.app1.model.game.GameGuideItemVo
import com.sy277.app1.model.main.recommend.RecommendGuideVo

class RecommendGuideHolder(c: Context?) :
    AbsItemHolder<RecommendGuideVo, RecommendGuideHolder.VHolder>(c) {

    override fun getLayoutResId(): Int {
        return R.layout.recommend_item_guide
    }

    override fun createViewHolder(view: View): VHolder {
        return VHolder(view)
    }

    class VHolder(view: View?) : AbsHolder(view) {
        val bd: RecommendItemGuideBinding? = view?.let { RecommendItemGuideBinding.bind(it) }
    }

    override fun onBindViewHolder(holder: VHolder, item: RecommendGuideVo) {
        // VHolder builds its binding only when given a non-null view; without one the item is left
        // unbound.
        val binding = holder.bd ?: return
        binding.tvMore.setOnClickListener {
            FragmentHolderActivity.startFragmentInActivity(mContext, GameGuideListFragment())
        }
        val page = mutableListOf<View>()
        // A null list adds no pages, so the pager is set with an empty adapter.
        createViews(page, item.list)
        // share of the screen width taken by one page
        val scale = AdaptScreenUtils.pt2Px(293F) * 1F / ScreenUtils.getScreenWidth()
        val adapter = MyPagerAdapter(page, scale, false)
        binding.vp.adapter = adapter
        // The adapter is set before the indicator is tied to the pager, starting at position 0.
        binding.cpi.setViewPager(binding.vp, 0)
    }

    /**
     * Appends one page per item in list order; pages are inflated without a parent and only join
     * the view tree through the pager.
     */
    private fun createViews(page: MutableList<View>, list: List<GameGuideItemVo>?) {
        list?.forEach { g ->
            val inflate =
                RecommendItemGuideInfoBinding.inflate(LayoutInflater.from(mContext))
            GlideUtils.loadRoundImage(
                mContext,
                g.pic,
                inflate.iv,
                R.mipmap.img_placeholder_v_1
            )
            inflate.apply {
                tvName.text = g.title
                tvNick.text = g.xiaobian
                tvDes.text = g.title2
                vAction.setOnClickListener {
                    val newsId = g.news_id
                    FragmentHolderActivity.startFragmentInActivity(
                        mContext,
                        GameGuideInfoFragment.newInstance(newsId ?: 0)
                    )
                }
            }
            inflate.apply {
                page.add(root)
            }
        }
    }
}
