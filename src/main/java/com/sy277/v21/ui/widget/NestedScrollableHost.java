package com.sy277.v21.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a horizontally scrolling child inside another horizontally scrolling parent: while the
 * child can still scroll in the direction of a sideways drag, the parent is kept from taking the
 * gesture.
 */
public class NestedScrollableHost extends FrameLayout {
    private final int touchSlop;
    private float startX;
    private float startY;

    public NestedScrollableHost(Context context) {
        this(context, null);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        // Without a child there is nothing to arbitrate, and without a parent there is no one to
        // block.
        if (child == null || getParent() == null) {
            return super.onInterceptTouchEvent(e);
        }
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            startX = e.getX();
            startY = e.getY();
            // On down, the parent is blocked at once, so the child keeps the gesture until its
            // direction is known.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - startX;
            float dy = e.getY() - startY;
            // Below the touch slop on both axes, the decision made on down stands.
            if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                // A tie counts as vertical. A finger moving right (dx > 0) scrolls the content
                // toward its start, which is why the check is canScrollHorizontally(-1).
                boolean sideways = Math.abs(dx) > Math.abs(dy);
                // A drag the child can follow stays with it; anything else goes to the parent.
                boolean childCanScroll = sideways && child.canScrollHorizontally(dx > 0 ? -1 : 1);
                getParent().requestDisallowInterceptTouchEvent(childCanScroll);
            }
        }
        // This view never intercepts for itself; it only steers the parent.
        return super.onInterceptTouchEvent(e);
    }
}
