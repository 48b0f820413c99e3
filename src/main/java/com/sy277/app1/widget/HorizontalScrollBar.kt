/*
 * Draws a full-width rounded track, then a rounded thumb sized and placed from the attached
 * HorizontalScrollView's first-child width, its own width and its scrollX. Until a scroll view is
 * attached, only the track is drawn.
 */
package com.sy277.app1.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

/**
 * A short track under a horizontal scroll whose thumb shows how far the scroll has moved and how
 * much of its content is in sight.
 */
class HorizontalScrollBar(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E5E5E5") }
    private val thumb = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF8F19") }
    private var scrollView: HorizontalScrollView? = null

    fun attachScrollView(hs: HorizontalScrollView) {
        scrollView = hs
        // A view holds a single scroll-change listener, so this replaces any listener set on the
        // scroll view before.
        hs.setOnScrollChangeListener { _, _, _, _, _ -> invalidate() }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = height / 2f
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, r, track)
        val hs = scrollView ?: return
        val content = hs.getChildAt(0)?.width ?: 0
        // When the content fits or there is no child, the thumb fills the track. This also keeps
        // the divisions below from dividing by zero.
        if (content <= hs.width || content == 0) {
            canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, r, thumb)
            return
        }
        // Example: a 100 px bar over a 300 px scroll view with 900 px content gives a 33.3 px
        // thumb. At scrollX 300 of 600 reachable, left is 66.7 × 300 / 600 = 33.3.
        val thumbWidth = width * hs.width / content.toFloat()
        val left = (width - thumbWidth) * hs.scrollX / (content - hs.width).toFloat()
        canvas.drawRoundRect(left, 0f, left + thumbWidth, height.toFloat(), r, r, thumb)
    }
}
