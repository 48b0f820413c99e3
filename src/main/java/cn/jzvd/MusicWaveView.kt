/*
 * Draws four white bars of random height at the bottom of the view as a music level animation.
 * Drawing starts only after onMeasure has stored the size. Once play is called, each onDraw
 * schedules another redraw 160 ms later, so the bars keep changing until pause stops the loop.
 * While paused, a single still frame is drawn.
 */
package cn.jzvd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.properties.Delegates
import kotlin.random.Random

class MusicWaveView @JvmOverloads constructor(c: Context, attrs: AttributeSet? = null, def: Int = 0) :
    View(c, attrs, def) {
    private lateinit var paint: Paint
    /**
     * Reading w or h before onMeasure sets them throws; the hasMeasure flag prevents that.
     */
    private var w by Delegates.notNull<Int>()
    private var h by Delegates.notNull<Int>()
    private val rectCount = 4
    private val rectWidth = 6
    private val maxHeight = 40
    private val minHeight = 10
    private val space = 3
    private var hasMeasure = false

    init {
        initView()
    }

    private fun initView() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
    }

    /**
     * The view starts paused, so nothing animates until play is called.
     */
    private var hasPause = true

    fun pause() {
        hasPause = true
        invalidate()
    }

    fun play() {
        hasPause = false
        invalidate()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        hasMeasure = true
        w = measuredWidth
        h = measuredHeight
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (hasMeasure && canvas != null) {
            val bottom = h - space
            // Bar i spans x from rectWidth*i+space*(i+1) to rectWidth*(i+1)+space*(i+1). For
            // example, i=0 gives 3..9 and i=3 gives 30..36. Each top is h minus a random 10..39.
            for (i in 0..<rectCount) {
                canvas.drawRect(
                    (rectWidth * i + space * (i + 1)).toFloat(),
                    (h - (minHeight + Random.nextInt(maxHeight - minHeight))).toFloat(),
                    (rectWidth * (i + 1) + space * (i + 1)).toFloat(),
                    bottom.toFloat(),
                    paint,
                )
            }
            if (!hasPause) {
                postDelayed({
                    invalidate()
                }, 160)
            }
        }
    }
}
