/*
 * Draws one circle per page of the attached pager. The page count comes from the ViewPager2
 * adapter when a ViewPager2 was attached, otherwise from the ViewPager's adapter. That same count
 * drives both measuring and drawing. currentPage is set on attach and then updated through
 * onPageSelected, which both pager types call.
 */
package com.sy277.app.widget.vpi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of small circles, one per page of a ViewPager (or ViewPager2), the current page's filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private ViewPager2 viewPager2;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(Color.LTGRAY);
    }

    /**
     * Removing the earlier ViewPager's listener first means this indicator follows only the latest
     * pager. It then moves that pager to initialPosition and marks the same page.
     */
    public void setViewPager(ViewPager viewPager, int initialPosition) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(initialPosition);
        currentPage = initialPosition;
        invalidate();
    }

    public void setViewPager(ViewPager2 pager) {
        viewPager2 = pager;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                CirclePageIndicator.this.onPageSelected(position);
            }
        });
        currentPage = pager.getCurrentItem();
        // requestLayout, not just invalidate, because the measured width depends on this pager's
        // page count.
        requestLayout();
    }

    private int getPageCount() {
        // The ViewPager2 field is checked first, so it wins when both pagers are set.
        if (viewPager2 != null) {
            return viewPager2.getAdapter() == null ? 0 : viewPager2.getAdapter().getItemCount();
        }
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // The width is count diameters, plus one radius of gap between neighbours, plus padding
        // and one extra pixel before truncation. Example: 5 pages at radius 9 px give 90 + 36 + 1
        // = 127 px before padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(count - 1, 0) * radius + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        // With no pages there is nothing to draw, and returning here also keeps total below from
        // going negative.
        if (count == 0) {
            return;
        }
        float step = 3 * radius;
        float total = count * 2 * radius + (count - 1) * radius;
        // Centres the row whatever the view's width; left is the first circle's centre. Example:
        // width 127 with 5 pages at radius 9 gives total 126 and left 9.5, so the centres fall 27
        // px apart.
        float left = (getWidth() - total) / 2f + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + i * step;
            canvas.drawCircle(cx, cy, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
