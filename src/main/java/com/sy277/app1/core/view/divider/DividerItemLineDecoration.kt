/*
 * Draws a flat-colour divider line between adjacent visible children of a RecyclerView that uses a
 * LinearLayoutManager. The colour and thickness are fixed at construction and become a
 * ColorDrawable. onDraw re-bounds and paints that drawable once per gap, horizontally for vertical
 * lists and vertically for horizontal ones. This class does not reserve space for the line, so
 * where the line lands depends on decoration insets that other code supplies.
 */
package com.sy277.app1.core.view.divider

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * color is a packed ARGB int for the ColorDrawable; h is the line thickness in pixels.
 */
class DividerItemLineDecoration(color: Int, h: Int) : RecyclerView.ItemDecoration() {
    private val mDivider: Drawable
    private val height: Int
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Throws ClassCastException if the list uses a layout manager that is not a
        // LinearLayoutManager or a subclass of it.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        if (layoutManager.getChildCount() == 0) {
            return
        }
        val childCount = parent.childCount
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // Stops one short of childCount, so no line is drawn after the last visible child;
            // with one child the range is empty.
            for (i in 0 until childCount - 1) {
                val child = parent.getChildAt(i)
                //这里可以获取实际设计的marginTop和marginBottom的值
                val top = child.bottom + (layoutManager.getTopDecorationHeight(child) - height) / 2
                val bottom = top + height
                //这里可以获取实际设计的marginLeft和marginRight的值
                val left = layoutManager.getLeftDecorationWidth(child)
                // Subtracts the left inset from both sides, so the line is indented equally from
                // each edge.
                val right = parent.width - layoutManager.getLeftDecorationWidth(child)
                mDivider.setBounds(left, top, right, bottom)
                mDivider.draw(c)
            }
        } else {
            for (i in 0 until childCount - 1) {
                val child = parent.getChildAt(i)
                //这里可以获取实际设计的marginLeft和marginRight的值
                val left = child.right + (layoutManager.getLeftDecorationWidth(child) - height) / 2
                val right = left + height
                val top = layoutManager.getTopDecorationHeight(child)
                //这里可以获取实际设计的marginTop和marginBottom的值
                val bottom = parent.height - layoutManager.getTopDecorationHeight(child)
                mDivider.setBounds(left, top, right, bottom)
                mDivider.draw(c)
            }
        }
    }

    init {
        //设置drawable颜色
        mDivider = ColorDrawable(color)
        height = h
    }
}
