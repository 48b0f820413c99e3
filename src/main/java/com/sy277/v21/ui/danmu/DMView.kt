/*
 * Shows scrolling danmaku as a vertical stack of four horizontal RecyclerViews, each backed by its
 * own DMAdapter. setData splits the input strings across the four rows and pads each row with a
 * blank item at both ends. It then adds the rows and starts the animation. One ValueAnimator
 * drives all rows: on each frame it moves each row sideways by its own pixel step, and sends a row
 * back to its start once its last item is fully shown. pause, resume and restart act on that
 * animator, while window detach and attach pause and resume it on their own; rows, layout managers
 * and adapters are created lazily and reused across setData calls.
 */
package com.sy277.v21.ui.danmu

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * <pre>
 * @description 滚动弹幕
 * </pre>
 */
class DMView : LinearLayout {
    private var mContext: Context? = null
    /**
     * A quarter of this view's measured height at the time setData runs; it is 0 if setData runs
     * before this view has been measured.
     */
    private var mChildHeight = 0
    private var recyclerView1: DanMuRecyclerView? = null
    private var recyclerView2: DanMuRecyclerView? = null
    private var recyclerView3: DanMuRecyclerView? = null
    private var recyclerView4: DanMuRecyclerView? = null
    /**
     * These are assigned only inside getRLV1..4, and the animator reads them with !!, so the rows
     * must be created before the animator runs.
     */
    private var layoutManager1: LinearLayoutManager? = null
    private var layoutManager2: LinearLayoutManager? = null
    private var layoutManager3: LinearLayoutManager? = null
    private var layoutManager4: LinearLayoutManager? = null
    private var adapter1: DMAdapter? = null
    private var adapter2: DMAdapter? = null
    private var adapter3: DMAdapter? = null
    private var adapter4: DMAdapter? = null
    /**
     * One animator shared by all four rows, created on the first start() call and reused after
     * that. pause, resume and restart dereference it with !!, so they throw if called before
     * setData.
     */
    private var animator: ValueAnimator? = null
    /**
     * Screen width in pixels, read once in the constructor and passed to every DMAdapter.
     */
    private var displayWidth = 0
    private var lines = 4
    /**
     * Set only when onDetachedFromWindow paused a running animator, so a reattach resumes that
     * case and not a pause the caller asked for.
     */
    private var pausedOnDetach = false

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        mContext = context
        val dm = context.resources.displayMetrics
        displayWidth = dm.widthPixels
        init()
    }

    private fun init() {
        orientation = VERTICAL
    }

    /**
     * Replaces the content of all four rows with list and scrolls again from the start. Items go
     * round-robin by index: with six strings, row 1 gets items 0 and 4, row 2 gets 1 and 5, row 3
     * gets 2 and row 4 gets 3. An empty list leaves each row with only its two blank placeholders.
     */
    fun setData(list: List<String>) {
        // Drops the row views so they can be added again below at indexes 0 to 3 without
        // duplicates; the cached RecyclerViews and adapters are kept.
        removeAllViews()
        val no = measuredHeight
        getAdapter1().clear()
        getAdapter2().clear()
        getAdapter3().clear()
        getAdapter4().clear()

        mChildHeight = no / 4
        val size = list.size

        //初始为空占位
        getAdapter1().addData("")
        getAdapter2().addData("")
        getAdapter3().addData("")
        getAdapter4().addData("")
        // n * 4 + i % 4 equals i, so each branch takes list[i]; only the target row depends on i %
        // 4.
        for (i in 0 until size) {
            val n = i / 4
            when (i % 4) {
                0 -> getAdapter1().addData(list[n * 4])
                1 -> getAdapter2().addData(list[n * 4 + 1])
                2 -> getAdapter3().addData(list[n * 4 + 2])
                3 -> getAdapter4().addData(list[n * 4 + 3])
                else -> {}
            }
        }
        //结束为空占位
        getAdapter1().addData("")
        getAdapter2().addData("")
        getAdapter3().addData("")
        getAdapter4().addData("")

        // The same params object, with height mChildHeight and weight 1, is given to all four
        // rows.
        val floatParam =
            LayoutParams(LayoutParams.MATCH_PARENT, mChildHeight, 1f)
        // addViewInLayout attaches the child without itself requesting a new layout pass.
        addViewInLayout(getRLV1(), 0, floatParam)
        addViewInLayout(getRLV2(), 1, floatParam)
        addViewInLayout(getRLV3(), 2, floatParam)
        addViewInLayout(getRLV4(), 3, floatParam)

        getAdapter1().notifyDataSetChanged()
        getAdapter2().notifyDataSetChanged()
        getAdapter3().notifyDataSetChanged()
        getAdapter4().notifyDataSetChanged()

        // start() builds the animator on first use, and restart() then rewinds every row to
        // position 0, so each setData call begins at the first item even when the animator already
        // existed.
        start()
        restart()
    }

    private fun start() {
        if (animator == null) {
            // The animated value is never read; the animator only supplies a per-frame tick. One
            // run lasts 60 s and repeats 60 times, so scrolling stops after 61 minutes unless
            // restart or setData starts it again.
            animator = ValueAnimator.ofInt(0, 3600).apply {
                repeatCount = 60
                repeatMode = ValueAnimator.RESTART
                duration = 60000
                addUpdateListener {
                    // Per-frame steps are 5, 4, 6 and 5 px, so the rows move at different speeds.
                    // Once a row's last item, the trailing blank, is completely visible, the row
                    // jumps back to position 0. A result of -1, returned when no item is
                    // completely visible, never matches, because each row holds at least the two
                    // blanks.
                    val pos1 = layoutManager1!!.findLastCompletelyVisibleItemPosition()
                    val pos2 = layoutManager2!!.findLastCompletelyVisibleItemPosition()
                    val pos3 = layoutManager3!!.findLastCompletelyVisibleItemPosition()
                    val pos4 = layoutManager4!!.findLastCompletelyVisibleItemPosition()
                    if (pos1 == layoutManager1!!.itemCount - 1) {
                        getRLV1().scrollToPosition(0)
                    } else {
                        getRLV1().scrollBy(5, 0)
                    }
                    if (pos2 == layoutManager2!!.itemCount - 1) {
                        getRLV2().scrollToPosition(0)
                    } else {
                        getRLV2().scrollBy(4, 0)
                    }
                    if (pos3 == layoutManager3!!.itemCount - 1) {
                        getRLV3().scrollToPosition(0)
                    } else {
                        getRLV3().scrollBy(6, 0)
                    }
                    if (pos4 == layoutManager4!!.itemCount - 1) {
                        getRLV4().scrollToPosition(0)
                    } else {
                        getRLV4().scrollBy(5, 0)
                    }
                }
            }
        }
        animator!!.start()
        visibility = VISIBLE
    }

    /**
     * Keeps the current scroll offsets and hides the view. Clearing pausedOnDetach stops a later
     * reattach from resuming the animation.
     */
    fun pause() {
        animator!!.pause()
        pausedOnDetach = false
        visibility = INVISIBLE
    }

    /**
     * Cancelling and starting again also resets the 61-minute repeat count, and every row is
     * rewound to its first item before the new run.
     */
    fun restart() {
        animator!!.cancel()
        getRLV1().scrollToPosition(0)
        getRLV2().scrollToPosition(0)
        getRLV3().scrollToPosition(0)
        getRLV4().scrollToPosition(0)
        animator!!.start()
        visibility = VISIBLE
    }

    /**
     * Continues from the offsets kept by pause, unlike restart, which rewinds.
     */
    fun resume() {
        animator!!.resume()
        visibility = VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pausedOnDetach) {
            pausedOnDetach = false
            animator?.resume()
        }
    }

    override fun onDetachedFromWindow() {
        val a = animator
        // An animator that is not running, or that the caller already paused, is left untouched
        // here, so reattaching will not resume it.
        if (a != null && a.isRunning && !a.isPaused) {
            a.pause()
            pausedOnDetach = true
        }
        super.onDetachedFromWindow()
    }

    /**
     * Builds row 1 once. It is a horizontal list with overscroll off, disabled, and with a touch
     * listener that consumes every event, so the row moves only through the animator's scroll
     * calls. It also sets layoutManager1, which the animator reads.
     */
    private fun getRLV1(): RecyclerView {
        if (recyclerView1 == null) {
            recyclerView1 = DanMuRecyclerView(mContext!!)
            layoutManager1 = LinearLayoutManager(mContext, HORIZONTAL, false)
            recyclerView1!!.layoutManager = layoutManager1
            recyclerView1!!.overScrollMode = OVER_SCROLL_NEVER
            recyclerView1!!.isEnabled = false
            recyclerView1!!.setOnTouchListener { _: View?, _: MotionEvent? -> true }
            recyclerView1!!.adapter = getAdapter1()
        }
        return recyclerView1!!
    }

    /**
     * Same setup as getRLV1, for row 2 and layoutManager2.
     */
    private fun getRLV2(): RecyclerView {

        if (recyclerView2 == null) {
            recyclerView2 = DanMuRecyclerView(mContext!!)
            layoutManager2 = LinearLayoutManager(mContext, HORIZONTAL, false)
            recyclerView2!!.layoutManager = layoutManager2
            recyclerView2!!.overScrollMode = OVER_SCROLL_NEVER
            recyclerView2!!.isEnabled = false
            recyclerView2!!.setOnTouchListener { _: View?, _: MotionEvent? -> true }
            recyclerView2!!.adapter = getAdapter2()
        }
        return recyclerView2!!
    }

    /**
     * Same setup as getRLV1, for row 3 and layoutManager3.
     */
    private fun getRLV3(): RecyclerView {
        if (recyclerView3 == null) {
            recyclerView3 = DanMuRecyclerView(mContext!!)
            layoutManager3 = LinearLayoutManager(mContext, HORIZONTAL, false)
            recyclerView3!!.layoutManager = layoutManager3
            recyclerView3!!.overScrollMode = OVER_SCROLL_NEVER
            recyclerView3!!.isEnabled = false
            recyclerView3!!.setOnTouchListener { _: View?, _: MotionEvent? -> true }
            recyclerView3!!.adapter = getAdapter3()
        }
        return recyclerView3!!
    }

    /**
     * Same setup as getRLV1, for row 4 and layoutManager4.
     */
    private fun getRLV4(): RecyclerView {

        if (recyclerView4 == null) {
            recyclerView4 = DanMuRecyclerView(mContext!!)
            layoutManager4 =
                LinearLayoutManager(mContext, HORIZONTAL, false)
            recyclerView4!!.layoutManager = layoutManager4
            recyclerView4!!.overScrollMode = OVER_SCROLL_NEVER
            recyclerView4!!.isEnabled = false
            recyclerView4!!.setOnTouchListener { _: View?, _: MotionEvent? -> true }
            recyclerView4!!.adapter = getAdapter4()
        }
        return recyclerView4!!
    }


    /**
     * Each adapter is built once with the screen width and kept across setData calls, which clear
     * and refill it.
     */
    private fun getAdapter1(): DMAdapter {
        if (adapter1 == null) {
            adapter1 = DMAdapter(displayWidth)
        }
        return adapter1!!
    }

    private fun getAdapter2(): DMAdapter {
        if (adapter2 == null) {
            adapter2 = DMAdapter(displayWidth)
        }
        return adapter2!!
    }

    private fun getAdapter3(): DMAdapter {
        if (adapter3 == null) {
            adapter3 = DMAdapter(displayWidth)
        }
        return adapter3!!
    }

    private fun getAdapter4(): DMAdapter {
        if (adapter4 == null) {
            adapter4 = DMAdapter(displayWidth)
        }
        return adapter4!!
    }

    @Suppress("unused")
    private fun getSpeedByLength(len: Int): Int {
        var speed = 6
        speed = if (len == 0) {
            6
        } else if (len in 1..10) {
            2
        } else if (len in 10..20) {
            3
        } else if (len in 20..30) {
            4
        } else if (len in 30..50) {
            5
        } else if (len in 50..80) {
            6
        } else {
            7
        }
        return speed
    }
}
