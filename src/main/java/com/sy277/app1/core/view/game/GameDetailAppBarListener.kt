/*
 * Switches the game detail title bar between its expanded and collapsed looks as the app bar
 * scrolls. The title text is shown only when collapsed. The bar background turns white when
 * collapsed and transparent when fully expanded.
 */
package com.sy277.app1.core.view.game

import android.graphics.Color
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.sy277.app.databinding.FragmentGameDetailInfoNewBinding
import com.sy277.app.widget.listener.MyAppBarStateChangeListener

/**
 * 滚动监听
 */
class GameDetailAppBarListener(private val binding: FragmentGameDetailInfoNewBinding) :
    MyAppBarStateChangeListener() {
    override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
        when (state) {
            State.EXPANDED -> {
                //展开状态
                binding.tvTitle.visibility = View.GONE
                binding.llGameTitle.setBackgroundColor(Color.TRANSPARENT)
            }
            // The background is not touched here, so mid-scroll it keeps whichever color the last
            // expanded or collapsed state set.
            State.IDLE -> {
                //中间状态
                binding.tvTitle.visibility = View.GONE
            }
            State.COLLAPSED -> {
                //折叠状态
                binding.tvTitle.visibility = View.VISIBLE
                binding.llGameTitle.setBackgroundColor(Color.WHITE)
            }
            else -> {
            }
        }
    }
}
