package com.sy277.v21.ui.widget

/**
 * Page events of [ViewPagerLayoutManager]: the first page laid out, a page left (isNext: the list
 * moved on to a later page), a page settled on (isBottom: it is the last one).
 */
interface OnViewPagerListener {
    fun onInitComplete()

    fun onPageRelease(isNext: Boolean, position: Int)

    /**
     * Called each time scrolling stops, so the same position can repeat.
     */
    fun onPageSelected(position: Int, isBottom: Boolean)
}
