/*
 * Shows a two-page pager under a custom two-tab header, plus a button that opens the user's own
 * list in a holder activity. Tab clicks and page swipes both go through selectTab, which restyles
 * the header using a one-based tab number, while the pager uses zero-based positions. The "page"
 * argument from newInstance, capped at 1, chooses the starting page, and the header and pager are
 * synced at the end of initView.
 */
package com.sy277.app1.core.view.game

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.base.BaseListFragment
import com.sy277.app.core.data.BaseRepository
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.game.GameAppointmentListFragment
import com.sy277.app.core.view.game.MyGameAppointmentListFragment
import com.sy277.app.core.vm.BaseViewModel
import com.sy277.app.core.vm.game.GameViewModel
import com.sy277.app.databinding.LayoutVpBookBinding

class GameBookFragment : BaseFragment<BaseViewModel<BaseRepository>>() {
    lateinit var bd: LayoutVpBookBinding
    override fun getLayoutResId(): Int = R.layout.layout_vp_book
    override fun getContentResId(): Int = R.id.ll_content_layout

    private var page = 0
    override fun initView(state: Bundle?) {
        // The binding is created from rootView before anything else, because every later step and
        // selectTab read bd.
        bd = LayoutVpBookBinding.bind(rootView)
        super.initView(state)
        showSuccess()
        initActionBackBarAndTitle(getS(R.string.xinyouyuyue))

        setTitleBottomLine(8)
        arguments?.apply {
            page = getInt("page", 0)
            // Values above 1 are capped, so newInstance(5) opens the second page; there are only
            // two pages.
            if (page > 1) page = 1
        }
        // A click restyles first and then moves the pager; if the page changes, onPageSelected
        // repeats selectTab with the same number.
        bd.tvTab1.setOnClickListener {
            selectTab(1)
            bd.vp.currentItem = 0
        }
        bd.tvTab2.setOnClickListener {
            selectTab(2)
            bd.vp.currentItem = 1
        }
        bd.vp.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Converts the zero-based position to the one-based tab number, so position 1
                // selects tab 2.
                selectTab(position+1)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        val strings: Array<BaseListFragment<GameViewModel>> =
            arrayOf(GameAppointmentListFragment(),
                GameNewGameFirstOnlineFragment()
            )
        val pageAdapter = GameBookPagerAdapter(strings, childFragmentManager)
        bd.vp.adapter = pageAdapter
        bd.tvMyBook.setOnClickListener {
            FragmentHolderActivity.startFragmentInActivity(_mActivity, MyGameAppointmentListFragment())
        }

        // Done explicitly because setting currentItem to the page already shown, 0 on a fresh
        // pager, does not fire onPageSelected.
        selectTab(page + 1)
        bd.vp.currentItem = page
    }

    /**
     * The active tab turns black and bold, shows its indicator view, and is disabled so it cannot
     * be picked again; the my-list button shows only on tab 1.
     */
    private fun selectTab(i: Int) {
        val color = ContextCompat.getColor(_mActivity, R.color.c6)
        bd.tvTab1.setTextColor(if (i == 1) Color.BLACK else color)
        bd.tvTab2.setTextColor(if (i == 2) Color.BLACK else color)
        bd.tvTab1.paint.isFakeBoldText = (i == 1)
        bd.tvTab2.paint.isFakeBoldText = (i == 2)
        bd.vTab1.visibility = if (i == 1) View.VISIBLE else View.GONE
        bd.vTab2.visibility = if (i == 2) View.VISIBLE else View.GONE
        bd.tvTab1.isEnabled = i == 2
        bd.tvTab2.isEnabled = i == 1
        bd.tvMyBook.visibility = if (i == 1) View.VISIBLE else View.GONE
    }
    override fun getStateEventKey(): Void? {
        return null
    }

    companion object {
        fun newInstance(page: Int): GameBookFragment {
            val fragment = GameBookFragment()
            val bundle = Bundle()
            bundle.putInt("page", page)
            fragment.arguments = bundle
            return fragment
        }
    }
}
