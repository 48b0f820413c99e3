/*
 * A RecyclerView that, during touch handling, asks its direct parent and the nearest ViewPager
 * ancestor not to intercept, so the gesture stays with this list. dispatchTouchEvent records the
 * raw position of each move event in lastX and lastY, which the public accessors also expose and
 * overwrite.
 */
package com.sy277.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;

public final class HorizontalRecyclerView extends RecyclerView {
    private int lastX;
    private int lastY;

    public HorizontalRecyclerView(@NotNull Context context) {
        super(context);
    }

    public HorizontalRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(@NotNull MotionEvent ev) {
        // Raw coordinates are screen-based, so they do not shift with this view's own position.
        int x = (int)ev.getRawX();
        int y = (int)ev.getRawY();
        int dealtX = 0;
        int dealtY = 0;
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; any other action goes straight to the
        // ancestor walk.
        switch(ev.getAction()) {
        case 0:
            this.getParent().requestDisallowInterceptTouchEvent(true);
            break;
        case 2:
            // The deltas start at zero on each call, so they hold only the distance since the last
            // recorded move, e.g. a last x of 100 and a current x of 130 give 30.
            dealtX += Math.abs(x - this.lastX);
            dealtY += Math.abs(y - this.lastY);
            if (dealtX >= dealtY) {
                this.getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                this.getParent().requestDisallowInterceptTouchEvent(true);
            }

            // Only move events update the stored position.
            this.lastX = x;
            this.lastY = y;
        }

        // walk up the hierarchy to the enclosing ViewPager
        ViewParent parent = this;
        // If no ancestor is a ViewPager, getParent eventually returns null and the walk stops
        // there.
        do {
            // Starting from this view, the first step reaches the direct parent.
            parent = parent.getParent();
        } while(parent != null && !(parent instanceof ViewPager));

        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    public final int getLastX() {
        return this.lastX;
    }

    public final int getLastY() {
        return this.lastY;
    }

    public final void setLastX(int lastX) {
        this.lastX = lastX;
    }

    public final void setLastY(int lastY) {
        this.lastY = lastY;
    }
}
