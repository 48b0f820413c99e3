/*
 * Horizontal scroll view that pages through equal-width children inside one horizontal
 * LinearLayout. Callers append pages with add() and must set pageWidth. On release it snaps to
 * index * pageWidth, moving one page when a swipe passes the distance and time thresholds, and it
 * notifies the listener. addSpaceToFullWidth appends a trailing spacer so the last page can still
 * be scrolled into place.
 */
package com.sy277.newvp

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

/**
 * 摘要：可开启实际宽度等于一屏宽度的viewPager
 */
class NoFullViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalScrollView(context, attrs, defStyle) {
    /** 宽高  */
    private var mWidth = 0
    private var mHeight = 0
    /** 每页宽度  */
    var pageWidth = 0

    /**
     * Relies on child 0 being the LinearLayout added in initLayout.
     */
    private val container: LinearLayout
        get() = getChildAt(0) as LinearLayout
    /** 子view数量  */
    var count: Int = 0
    /** 当前显示index  */
    var index: Int = 0
    var downX: Int = 0
    var upX: Int = 0
    var downT: Long = 0
    var upT: Long = 0
    /** 是否手动填充至满屏  */
    private var addSpace: Boolean = false

    var listener : OnChangeListener? = null

    init {
        initLayout()
    }

    private fun initLayout() {
        val mContainer = LinearLayout(context)
        mContainer.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        mContainer.orientation = LinearLayout.HORIZONTAL
        addView(mContainer)
    }

    fun add(view: View) {
        // count covers only pages added here, so the spacer is excluded; onLayout compares it with
        // childCount.
        count++
        container.addView(view)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX.toInt()
                    downT = System.currentTimeMillis()
                }
                MotionEvent.ACTION_UP -> {
                    upX = ev.rawX.toInt()
                    upT = System.currentTimeMillis()
                    // Example: down at x=500, up at x=350 after 120 ms gives 150 > 100, so
                    // moveToRight advances the index. A rightward finger movement goes to the
                    // previous page.
                    if (upX - downX > 100 && isEffectiveMove()) {
                        moveToLeft()
                    } else if (downX - upX > 100 && isEffectiveMove()) {
                        moveToRight()
                    } else {
                        moveTo()
                    }
                    // super is skipped for UP, so the position comes only from smoothScrollTo.
                    return true
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    private fun isEffectiveMove(): Boolean {
        return upT - downT > 80
    }

    /**
     * 右滑
     */
    private fun moveToLeft() {
        if (index > 0) {
            // Pre-decrement so the listener receives the new index.
            listener?.onChange(--index,false)
        }
        moveTo()
    }

    /**
     * 左滑
     */
    private fun moveToRight() {
        if (index < count - 1) {
            // At the last page the index stays the same, and moveTo snaps back.
            listener?.onChange(++index,true)
        }
        moveTo()
    }

    /**
     * touchEvent处理完后最终执行
     */
    private fun moveTo() {
        smoothScrollTo(index * pageWidth, 0)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed) {
            mWidth = r - l
            mHeight = b - t
            // childCount == count means no spacer exists yet, so a later relayout does not add a
            // second one.
            if (addSpace && container.childCount == count) {
                addSpaceToFullWidth()
            }
        }
    }

    /**
     * 将宽度填充至全屏
     */
    fun addSpaceToFullWidth() {
        addSpace = true
        // Before the first layout mWidth is 0, but the addSpace flag lets onLayout add the spacer
        // later. Example: width 1080 and pageWidth 800 give a 280 px spacer.
        if (mWidth > 0) {
            val add: View = View(context)
            val paramsAdd: LinearLayout.LayoutParams = LinearLayout.LayoutParams(mWidth - pageWidth, -1)
            add.layoutParams = paramsAdd
            container.addView(add)
        }
    }

    fun clear(){
        // This also removes the spacer. addSpace stays set, so the spacer is re-added on a later
        // layout change once the counts match.
        container.removeAllViews()
        count=0
        index=0
    }

    interface OnChangeListener {
        fun onChange(index: Int, isToLeft: Boolean)
    }
}
