/*
 * Hosts a three-page ViewPager2 with a MagicIndicator title strip, and adds search and
 * download-manager buttons that each open their fragment through FragmentHolderActivity.
 * onLazyInitView binds the layout, builds the CommonNavigator titles and indicator, and installs
 * NewFindPagerAdapter before linking the strip and the pager. The companion index is shared state:
 * when it is 2, the pager jumps to page 2 and index goes back to -1. The jump happens either at
 * the end of lazy init or, once hasInit is true, in onSupportVisible.
 */
package com.sy277.v21.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle

import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.game.GameDownloadManagerFragment
import com.sy277.app.core.view.game.GameSearchFragment
import com.sy277.app.core.vm.server.ServerViewModel
import com.sy277.app.databinding.NewFindBinding
import com.sy277.v21.magic.titles.ScaleTransitionPagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class NewFindFragment : BaseFragment<ServerViewModel>() {
    lateinit var bd: NewFindBinding

    /**
     * Keeps onSupportVisible from reading bd before lazy init has assigned it; it turns true only
     * after the pager and strip are set up.
     */
    var hasInit = false

    /**
     * As a companion field, index is shared by every instance and outlives any one fragment;
     * whichever check acts on it first resets it.
     */
    companion object {
        //为2时直接跳到新服页
        var index = -1
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // onSupportVisible can run before onLazyInitView, so hasInit is checked first; clearing
        // index makes each request cause only one jump.
        if (hasInit && bd.vp.currentItem != 2 && index == 2) {
            bd.vp.currentItem = 2
            index = -1
        }
    }

    override fun getLayoutResId(): Int = R.layout.new_find
    override fun getContentResId(): Int = R.id.ll_content_layout
    override fun getStateEventKey(): Any? = null

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        bd = NewFindBinding.bind(rootView)

        showSuccess()

        bd.llSearch.setOnClickListener {
            FragmentHolderActivity.startFragmentInActivity(
                _mActivity as Activity,
                GameSearchFragment()
            )
        }
        bd.iBtnDownload.setOnClickListener {
            FragmentHolderActivity.startFragmentInActivity(
                _mActivity as Activity,
                GameDownloadManagerFragment()
            )
        }

        val commonNavigator = CommonNavigator(_mActivity)
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Must equal NewFindPagerAdapter.getItemCount (3) so each title maps to a page.
            override fun getCount(): Int = 3

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val pagerTitleView = ScaleTransitionPagerTitleView(context)
                // Positions outside 0..2 fall back to the fenlei title, matching the pager
                // adapter's fallback to page 0.
                val title = when (index) {
                    0 -> getS(R.string.fenlei)
                    1 -> getS(R.string.paihang)
                    2 -> getS(R.string.xinfu)
                    else -> getS(R.string.fenlei)
                }
                pagerTitleView.text = title
                pagerTitleView.normalColor = Color.parseColor("#222222")
                pagerTitleView.selectedColor = Color.parseColor("#222222")
                // Scales with horizontal dpi, e.g. 480 / 360 * 18 = 24, and 360 dpi gives exactly
                // 18.
                pagerTitleView.textSize = ScreenUtils.getScreenXDpi() / 360 * 18f
                // Here index is the getTitleView parameter, not the companion field, so tapping a
                // title selects its own page.
                pagerTitleView.setOnClickListener { bd.vp.currentItem = index }
                return pagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY uses lineWidth instead of the title width, giving a fixed 20 pt bar
                // that is 5 pt high, raised 3 pt, with corners rounded to half its height.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(Color.parseColor("#288dff"))
                indicator.yOffset = AdaptScreenUtils.pt2Px(3f).toFloat()
                indicator.lineWidth = AdaptScreenUtils.pt2Px(20f).toFloat()
                indicator.lineHeight = AdaptScreenUtils.pt2Px(5f).toFloat()
                indicator.roundRadius = AdaptScreenUtils.pt2Px(2.5f).toFloat()
                return indicator
            }
        }
        // Passing childFragmentManager and this fragment's lifecycle makes the pages children of
        // this fragment.
        bd.vp.adapter = NewFindPagerAdapter(childFragmentManager, lifecycle)
        bd.magic.setNavigator(commonNavigator)
        ViewPager2Helper.bind(bd.magic, bd.vp)

        // Set before the pending-jump check so that later onSupportVisible calls may also act on
        // index.
        hasInit = true
        // Handles a jump requested while the view did not yet exist, when onSupportVisible skipped
        // it because hasInit was false.
        if (bd.vp.currentItem != 2 && index == 2) {
            bd.vp.currentItem = 2
            index = -1
        }
    }
}
