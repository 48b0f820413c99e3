/*
 * Draws one rounded bar per page in a centred row: the current page's bar is three units wide and
 * opaque white, the others two units wide and half-transparent white. setData sets the count and
 * re-measures; updateIndex only moves the current mark.
 */
package com.sy277.v21.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A banner's page marks: one short bar per page, the current one longer and opaque.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float unit;
    private int count;
    private int index;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One unit is 4 dp in pixels; it is the bar height, the gap between bars and the base of
        // each bar's width.
        unit = 4 * getResources().getDisplayMetrics().density;
    }

    /** Number of pages; the first becomes current. */
    public void setData(int count) {
        this.count = Math.max(count, 0);
        this.index = 0;
        requestLayout();
        invalidate();
    }

    public void updateIndex(int index) {
        if (count == 0) {
            return;
        }
        // Wraps any index, even a negative one or one past the end, into 0..count-1: with 3 pages,
        // -1 gives 2 and 5 gives 2.
        this.index = ((index % count) + count) % count;
        invalidate();
    }

    private float totalWidth() {
        // With 3 pages and a 4 px unit, the width is two short bars (16), one long bar (12) and
        // two gaps (8), which is 36 px.
        return count == 0 ? 0 : (count - 1) * unit * 2 + unit * 3 + (count - 1) * unit;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The +1 covers the fraction lost when the float size is cast down to int.
        int width = (int) (getPaddingLeft() + getPaddingRight() + totalWidth() + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + unit + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float x = (getWidth() - totalWidth()) / 2f;
        float top = (getHeight() - unit) / 2f;
        for (int i = 0; i < count; i++) {
            float w = i == index ? unit * 3 : unit * 2;
            paint.setColor(i == index ? Color.WHITE : Color.argb(128, 255, 255, 255));
            rect.set(x, top, x + w, top + unit);
            canvas.drawRoundRect(rect, unit / 2, unit / 2, paint);
            x += w + unit;
        }
    }
}
