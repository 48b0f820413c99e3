/*
 * A RecyclerView that declines every touch: it never intercepts a gesture and never consumes an
 * event itself, so it cannot be dragged and unhandled touches return to its parent.
 */
package com.sy277.v21.ui.danmu

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class DanMuRecyclerView: RecyclerView {
    constructor(context: Context): this(context, null)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ): this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

}
