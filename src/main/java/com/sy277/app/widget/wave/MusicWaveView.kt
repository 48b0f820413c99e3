/*
 * Draws four white bars of random height that look like a jumping music level meter. play() and
 * pause() flip a flag and request a redraw. While playing, each onDraw picks new random heights
 * and schedules the next redraw 160 ms later, so the animation keeps itself going without a timer.
 */
package com.sy277.app.widget.wave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.properties.Delegates
import kotlin.random.Random

class MusicWaveView : View {
    private lateinit var paint: Paint

    private var w by Delegates.notNull<Int>()
    private var h by Delegates.notNull<Int>()

    /**
     * Guards onDraw, because reading h before onMeasure has assigned it would throw from the
     * notNull delegate.
     */
    private var hasMeasure = false
    private var hasPause = true

    //柱状图的个数
    private val rectCount = 4
    //柱状图的宽度
    private val rectWidth = 6
    //最大高度
    private val maxHeight = 40
    //最小高度
    private val minHeight = 10
    //距离上下左右的间距
    private val space = 3

    constructor(c: Context):this(c,null)
    constructor(c: Context,attrs: AttributeSet?):this(c,attrs,0)
    constructor(c: Context,attrs: AttributeSet?,def:Int):super(c,attrs,def){
        initView()
    }

    private fun initView(){
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }
    }

    fun pause(){
        hasPause = true
        invalidate()
    }

    fun play(){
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
        if(hasMeasure){
            canvas?.run {
                val bottom = h - space
                repeat(rectCount){
                    // Bar tops fall between h - 10 and h - 39, because nextInt(30) returns 0..29,
                    // so each frame shows a different height.
                    val top = h - (minHeight + Random.Default.nextInt(maxHeight - minHeight))
                    // Bar i spans x = 3(i+1) + 6i to that plus 6 pixels, giving 3..9, 12..18,
                    // 21..27 and 30..36, so the four bars need about 39 px of width.
                    drawRect(
                        ((space * (it + 1) + it * rectWidth)).toFloat(),
                        top.toFloat(),
                        ((space * (it + 1) + it * rectWidth) + rectWidth).toFloat(),
                        bottom.toFloat(),
                        paint
                    )
                }
                // 播放中则定时重绘，形成跳动效果
                if(!hasPause){
                    // After pause() the redraw already posted still fires once, but it posts
                    // nothing further because hasPause is now true.
                    postDelayed({ invalidate() },160)
                }
            }
        }
    }
}
