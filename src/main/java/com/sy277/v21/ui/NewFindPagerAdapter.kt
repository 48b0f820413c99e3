/*
 * Supplies NewFindFragment's ViewPager2 with its three pages, creating a new fragment for each
 * position; any position other than 1 or 2 gets NewFindGameCenterFragment.
 */
package com.sy277.v21.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.sy277.app.core.view.server.ServerFragment
import com.sy277.app1.view.RankFragment

class NewFindPagerAdapter(fa: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fa, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> NewFindGameCenterFragment()
            1 -> RankFragment()
            2 -> ServerFragment()
            else -> NewFindGameCenterFragment()
        }
    }

    /**
     * Fixed at 3 to match the navigator's getCount in NewFindFragment.
     */
    override fun getItemCount(): Int = 3
}
