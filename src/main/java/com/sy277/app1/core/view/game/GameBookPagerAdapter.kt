/*
 * Feeds a pager exactly two prebuilt list fragments, resuming only the visible one.
 */
package com.sy277.app1.core.view.game

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.sy277.app.base.BaseListFragment
import com.sy277.app.core.vm.game.GameViewModel

class GameBookPagerAdapter(
    //每一页的Fragment
    private val pagers: Array<BaseListFragment<GameViewModel>>, manager: FragmentManager
) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Position 0 returns pagers[0] and any other position returns pagers[1], so the array needs at
     * least two entries.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            pagers[0]
        } else {
            pagers[1]
        }
    }

    override fun getCount(): Int {
        return 2
    }
}
