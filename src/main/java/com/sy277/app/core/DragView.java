/*
 * Shows one square icon in a view that takes its full measured size, and lets the user drag and
 * tap the icon while keeping it docked at the left or right edge. onMeasure rebuilds the icon
 * rectangle from the side and top stored in MMKV. onTouchEvent moves that rectangle during a drag,
 * and on release savePosition docks it flush to the nearer edge and stores the result. Three
 * seconds later snapToEdge moves the icon half outside the view, and dragRect is the state that
 * drawing, touch and docking all share.
 */
package com.sy277.app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.io.InputStream;

public class DragView extends View {
    private int viewWidth;
    private int viewHeight;
    private Bitmap iconBitmap = null;
    /**
     * Icon bounds in view pixels; onMeasure replaces it, while the touch and docking code change
     * it in place.
     */
    private Rect dragRect;
    /**
     * Finger position relative to the icon's top-left at ACTION_DOWN, so a drag keeps the grab
     * point under the finger instead of jumping the corner to it.
     */
    private int touchOffsetX;
    private int touchOffsetY;
    private final Handler handler = new Handler();
    private final Runnable snapRunnable = this::onSnapTimeout;
    private static Paint paint = new Paint();
    private int iconSize;
    private OnClickListener onClickListener;
    private int downX; // 按下时x轴坐标
    private int downY; // 按下时y轴坐标

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconSize = dpToPx(50);
        this.dragRect = new Rect(0, 0, iconSize, iconSize);
        paint = new Paint();
    }

    private void savePosition() {
        Rect old = new Rect(this.dragRect);
        MMKV kv = MMKV.defaultMMKV();
        // Docks by comparing the icon's centre with the view's centre. Example: width 1080, icon
        // 150 and left 400 give centre 475 < 540, so it docks left at 0..150.
        if (this.dragRect.left + this.iconSize / 2 < this.viewWidth / 2) {
            kv.encode("DRAGVIEW_ALIGN_RIGHT", false);
            kv.encode("DRAGVIEW_POSITION_TOP", this.dragRect.top);
            this.dragRect.left = 0;
            this.dragRect.right = this.iconSize;
        } else {
            kv.encode("DRAGVIEW_ALIGN_RIGHT", true);
            kv.encode("DRAGVIEW_POSITION_TOP", this.dragRect.top);
            this.dragRect.left = this.viewWidth - this.iconSize;
            this.dragRect.right = this.viewWidth;
        }
        old.union(this.dragRect);
        invalidate(old);
        // Cancels a pending half-hide so a touched icon stays fully shown; ACTION_UP posts a fresh
        // one afterwards, so at most one is pending.
        handler.removeCallbacks(snapRunnable); // 停止延迟停靠的操作
    }

    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 2.75, 50 * 2.75 + 0.5 = 138.0, which gives 138
        // px.
        return (int) ((dp * density) + 0.5);
    }

    private void onSnapTimeout() {
        snapToEdge();
    }

    public void snapToEdge() {
        Rect updateRect = new Rect(dragRect);
        // Uses the same centre test as savePosition, but leaves half the icon outside the view:
        // width 1080 and icon 150 on the right give 1005..1155. This position is not stored.
        if (dragRect.left + this.iconSize / 2 < this.viewWidth / 2) {
            dragRect.left = -this.iconSize / 2;
            dragRect.right = this.iconSize / 2;
        } else {
            dragRect.left = this.viewWidth - this.iconSize / 2;
            dragRect.right = this.viewWidth + this.iconSize / 2;
        }
        updateRect.union(dragRect);
        invalidate(updateRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (iconBitmap != null) {
            Rect src = new Rect();
            src.set(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
            canvas.drawBitmap(iconBitmap, src, dragRect, paint);
        } else {
            paint.setColor(Color.RED);
            canvas.drawRect(dragRect, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        this.viewWidth = width;
        this.viewHeight = height;
        MMKV kv = MMKV.defaultMMKV();
        boolean alignRight = kv.decodeBool("DRAGVIEW_ALIGN_RIGHT", true);
        // By default the icon's centre sits three-quarters of the way down: height 2000 and icon
        // 150 give 1500 - 75 = 1425.
        int defaultOffset = this.viewHeight * 3 / 4 - this.iconSize / 2;
        int top = kv.decodeInt("DRAGVIEW_POSITION_TOP", defaultOffset);
        int left = alignRight ? this.viewWidth - this.iconSize : 0;
        int right = alignRight ? this.viewWidth : this.iconSize;
        // Rebuilt on every measure pass, so an unstored position, such as the half-hidden one from
        // snapToEdge, goes back to the stored flush one.
        this.dragRect = new Rect(left, top, right, top + this.iconSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect old = null;
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                old = new Rect(this.dragRect);
                this.dragRect.left = touchX - this.touchOffsetX;
                // The clamps keep the icon inside the view: left and top are fixed first, then an
                // overshoot at the right or bottom pulls the icon back by iconSize.
                if (this.dragRect.left < 0) {
                    this.dragRect.left = 0;
                }
                this.dragRect.top = touchY - this.touchOffsetY;
                if (this.dragRect.top < 0) {
                    this.dragRect.top = 0;
                }
                this.dragRect.right = this.dragRect.left + this.iconSize;
                if (this.dragRect.right > this.viewWidth) {
                    this.dragRect.right = this.viewWidth;
                    this.dragRect.left = this.viewWidth - iconSize;
                }
                this.dragRect.bottom = this.dragRect.top + this.iconSize;
                if (this.dragRect.bottom > this.viewHeight) {
                    this.dragRect.bottom = this.viewHeight;
                    this.dragRect.top = this.viewHeight - iconSize;
                }
                old.union(this.dragRect);
                invalidate(old);
                break;
            case MotionEvent.ACTION_DOWN:
                // Returning false declines a gesture that starts outside the icon, so this view
                // gets no further events for it and those touches can reach other views.
                if (this.dragRect.contains(touchX, touchY)) {
                    this.downX = touchX;
                    this.downY = touchY;
                    this.touchOffsetX = touchX - this.dragRect.left;
                    this.touchOffsetY = touchY - this.dragRect.top;
                    savePosition();
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                savePosition();
                // Posted after savePosition, which removes pending callbacks; in the reverse order
                // that call would cancel this snap at once.
                handler.postDelayed(snapRunnable, 3000); // 延迟3秒停靠
                // A tap is a release within 10 px of the down point on both axes; the click fires
                // after the docking and timer above.
                if (Math.abs(downX - touchX) < 10 && Math.abs(touchY - downY) < 10) {
                    if (onClickListener != null) {
                        onClickListener.onClick(this);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Crops a centered region out of the bitmap along its longer side. The branch test compares
     * width with height, so a square bitmap takes the first branch.
     */
    public void setBitmap(Bitmap bitmap) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        // iconSize * bh / iconSize works out to bh, so a 300x200 bitmap gives the 200x200 square
        // starting at x 50; onDraw scales it into dragRect.
        if (bw >= bh)
            this.iconBitmap = Bitmap.createBitmap(bitmap, (bw - bh) / 2, 0, this.iconSize * bh / this.iconSize, bh);
        else
            this.iconBitmap = Bitmap.createBitmap(bitmap, 0, (bh - bw) / 2, bw, this.iconSize * bw / this.iconSize);

        invalidate();
    }

    public void setImageResource(int resId) throws IOException {
        InputStream iconIs = getContext().getClass().getResourceAsStream("/res/mipmap-xxxhdpi/icon.png");
        Bitmap bitmap = BitmapFactory.decodeStream(iconIs);
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        // Integer division compares whole multiples of iconSize: with iconSize 150, a 600x400
        // image gives 4 >= 2 and takes the 400x400 square starting at x 100.
        if (bw / this.iconSize >= bh / this.iconSize)
            this.iconBitmap = Bitmap.createBitmap(bitmap, (bw - bh) / 2, 0, this.iconSize * bh / this.iconSize, bh);
        else
            this.iconBitmap = Bitmap.createBitmap(bitmap, 0, (bh - bw) / 2, bw, this.iconSize * bw / this.iconSize);

        invalidate();
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Kept in this view's own field and called only from onTouchEvent on a tap, not through
        // View's built-in click handling.
        this.onClickListener = listener;
    }
}
