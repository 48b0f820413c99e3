/*
 * Gives pages near the centre one fixed shrink factor, the ratio of the given width to the app
 * screen width, and shifts them left by a dp amount that depends on their side.
 */
package com.sy277.app1.core.view.main.holder

import android.view.View

import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ScreenUtils

/**
 * @describe 卡片缩放效果 推荐使用.
 */
class RecommendTransformer(w: Int) : ViewPager.PageTransformer {
    val pw: Int = w
    val ww = ScreenUtils.getAppScreenWidth()
    /**
     * For example, w = 900 on a 1080 px wide screen gives a scale of about 0.83.
     */
    val scale: Float = (pw * 1.0f / ww)

    val density = ScreenUtils.getScreenDensity()

    override fun transformPage(page: View, position: Float) {
        if (0f > position && position > -1f) {
            page.translationX = -16 * density
            page.translationY = 0f
            page.scaleX = scale
            page.scaleY = scale
        }
        if (position == 0f) {
            page.scaleX = scale
            page.scaleY = scale
            page.translationX = -16 * density
        }
        // Pages in (0, 1] move 32 dp left and those in (-1, 0] move 16 dp. Positions at -1 or
        // below, or above 1, keep whatever values they last had.
        if (position > 0f && 1f > position) {
            page.translationX = -32 * density
            page.translationY = 0f
            page.scaleX = scale
            page.scaleY = scale
        }
        if (1f == position) {
            page.scaleX = scale
            page.scaleY = scale
            page.translationX = -32 * density
        }
    }
}
