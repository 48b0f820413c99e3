/*
 * Serves a fixed list of prebuilt views to a ViewPager, adding each view on instantiate and
 * removing it on destroy. Each view is its own key object. Every page takes pw of the pager width,
 * except the last.
 */
package com.sy277.app1.core.view.main.holder

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class MyPagerAdapter(
    private val pages: List<View>,
    private val pw: Float,
    private val isLastPageFullWidth: Boolean = true
) :
    PagerAdapter() {

    /**
     * Example: pw 0.94 and 3 pages give widths 0.94, 0.94 and 1. If isLastPageFullWidth is false,
     * the last page gets 0.94 too.
     */
    override fun getPageWidth(position: Int): Float {
        //最后一帧也填充整个viewpager
        return if (position == pages.size - 1) {
            if (isLastPageFullWidth)
                1f
            else
                pw
        } else {
            pw
        }
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == o
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
        container.removeView(o as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(pages[position])
        return pages[position]
    }
}
