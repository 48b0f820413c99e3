// Stand-in for DynamicPagerIndicator (com.kcrason.dynamicpagerindicatorlibrary, not served): a row of
// the ViewPager's page titles; a click switches the page, and the line under the selected title
// stretches towards the next title while the pager scrolls and then catches up.
package com.kcrason.dynamicpagerindicatorlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class DynamicPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private static final int SELECTED_COLOR = Color.parseColor("#222222");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final float density;
    private ViewPager viewPager;
    private int currentPosition;
    private float currentOffset;

    public DynamicPagerIndicator(Context context) {
        this(context, null);
    }

    public DynamicPagerIndicator(Context context, AttributeSet attrs) {
        // The line colour, its size and the title colours are fixed here because attrs goes only
        // to LinearLayout. The library's DynamicPagerIndicator reads these, and its line and tab
        // modes, from its XML attributes.
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setColor(Color.parseColor("#288dff"));
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        viewPager.addOnPageChangeListener(this);
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setTextSize(15);
            title.setGravity(Gravity.CENTER);
            title.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(title, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        currentPosition = viewPager.getCurrentItem();
        currentOffset = 0f;
        updateTitleColors();
        invalidate();
    }

    private void updateTitleColors() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == currentPosition ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        updateTitleColors();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View current = getChildAt(currentPosition);
        if (current == null) {
            return;
        }
        float lineWidth = 20 * density;
        float lineHeight = 3 * density;
        float left = (current.getLeft() + current.getRight()) / 2f - lineWidth / 2;
        float right = left + lineWidth;
        View next = getChildAt(currentPosition + 1);
        if (next != null && currentOffset > 0f) {
            float distance = (next.getLeft() + next.getRight()) / 2f - (current.getLeft() + current.getRight()) / 2f;
            // First half: the right end runs ahead to the next title; second half: the left end follows.
            if (currentOffset <= 0.5f) {
                right += distance * currentOffset * 2;
            } else {
                right += distance;
                left += distance * (currentOffset - 0.5f) * 2;
            }
        }
        float bottom = getHeight() - 2 * density;
        lineRect.set(left, bottom - lineHeight, right, bottom);
        canvas.drawRoundRect(lineRect, lineHeight / 2, lineHeight / 2, linePaint);
    }
}
