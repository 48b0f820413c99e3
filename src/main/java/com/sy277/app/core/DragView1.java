/*
 * Draws a square floating icon, 60dp per side, that the user can drag anywhere inside the view's
 * bounds. On release it snaps to the nearer left or right edge and saves that side and its top
 * offset in MMKV, so the next measure restores them. Three seconds after release it tucks half of
 * itself past that edge. A touch that moves less than 10px between down and up counts as a click
 * and goes to the listener set through setOnClickListener. The image is a center-cropped bitmap;
 * until one is set, a transparent square is drawn.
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

public class DragView1 extends View {
    private Bitmap mBitmap = null;
    private Rect mRect;
    private Handler mHander = new Handler();
    /**
     * Posted with a 3000ms delay on finger release and removed by active(), so touching the icon
     * again cancels a pending tuck-away.
     */
    private Runnable mSleepRannable = () -> {
        sleep();
    };

    /**
     * Side of the icon in pixels. Field initializers run after the View constructor has set the
     * context, so dp2px can read the display density here.
     */
    private int mWidth = dp2px(60);
    private int mScreenWidth;
    private int mScreenHeight;

    private OnClickListener mClickListener;
    /**
     * Touch-down position, compared on release to decide whether the gesture was a click.
     */
    private int mStartX;
    private int mStartY;
    /**
     * Offset of the finger from the icon's top-left corner at touch-down, kept during the drag so
     * the icon does not jump under the finger.
     */
    private int deltaX;
    private int deltaY;

    public DragView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Placeholder rectangle; onMeasure replaces it with the saved or default position.
        mRect = new Rect(0, 0, mWidth, mWidth);
        paint = new Paint();
    }

    private int dp2px(int dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 3.0, 60dp gives 180.5, which becomes 180.
        return (int) (dp * scale + 0.5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view takes exactly the size it is offered, and that size serves as the bounds for
        // dragging and snapping.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        mScreenWidth = width;
        mScreenHeight = height;
        MMKV kv = MMKV.defaultMMKV();
        boolean align_right = kv.decodeBool("DRAGVIEW_ALIGN_RIGHT1", true);
        // The default top centers the icon at 3/5 of the height: with height 2000 and icon 180,
        // that is 1200 - 90 = 1110.
        int top = kv.decodeInt("DRAGVIEW_POSITION_TOP1", mScreenHeight * 3 / 5 - mWidth / 2);
        // Restores the icon fully on the saved side (right by default), not in the tucked-away
        // sleep position.
        int left = align_right ? (mScreenWidth - mWidth) : 0;
        int right = align_right ? (mScreenWidth) : mWidth;
        mRect = new Rect(left, top, right, mWidth + top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The whole bitmap is scaled into mRect, which sleep() may push half beyond the view's
        // edges.
        if (mBitmap != null) {
            Rect srcRect = new Rect();
            srcRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            canvas.drawBitmap(mBitmap, srcRect, mRect, paint);
        } else {
            paint.setColor(Color.TRANSPARENT);
            canvas.drawRect(mRect, paint);
        }
    }

    /**
     * Snaps the icon fully onto the side that holds its center, saves the side and top for
     * onMeasure, redraws only the union of the old and new areas, and cancels any pending sleep.
     * With width 1080, icon 180 and left 400, the center is 490 < 540, so the icon snaps left to
     * 0..180.
     */
    private void active() {
        Rect old = new Rect(mRect);
        MMKV kv = MMKV.defaultMMKV();
        if (mRect.left + mWidth / 2 < mScreenWidth / 2) {
            kv.encode("DRAGVIEW_ALIGN_RIGHT1", false);
            kv.encode("DRAGVIEW_POSITION_TOP1", mRect.top);
            mRect.left = 0;
            mRect.right = mWidth;
        } else {
            kv.encode("DRAGVIEW_ALIGN_RIGHT1", true);
            kv.encode("DRAGVIEW_POSITION_TOP1", mRect.top);
            mRect.left = mScreenWidth - mWidth;
            mRect.right = mScreenWidth;
        }
        old.union(mRect);
        this.invalidate(old);
        mHander.removeCallbacks(mSleepRannable);
    }

    /**
     * Tucks half the icon beyond the nearer edge: with width 1080 and icon 180, a right-side icon
     * spans 990..1170. The position is not saved, so the next measure shows the icon fully.
     */
    public void sleep() {
        Rect old = new Rect(mRect);
        if (mRect.left + mWidth / 2 < mScreenWidth / 2) {
            mRect.left = -mWidth / 2;
            mRect.right = mWidth / 2;
        } else {
            mRect.left = mScreenWidth - mWidth / 2;
            mRect.right = mScreenWidth + mWidth / 2;
        }
        old.union(mRect);
        this.invalidate(old);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect old;
        int x = (int) event.getX();
        int y = (int) event.getY();
        int left;
        int top;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a touch outside the icon means this view does not receive
                // the rest of that gesture.
                if (!mRect.contains(x, y)) {
                    return false;
                }
                mStartX = x;
                mStartY = y;
                deltaX = x - mRect.left;
                deltaY = y - mRect.top;
                // 激活.
                active();
                break;

            case MotionEvent.ACTION_MOVE:
                old = new Rect(mRect);
                // Clamps left and top at 0, then caps the right and bottom edges at the view size
                // and shifts the square back so it stays whole. Dragging to x=1100 with deltaX 50
                // on width 1080 gives left 1050; right is then capped at 1080, and left becomes
                // 900.
                left = x - deltaX;
                if (left < 0) {
                    left = 0;
                }
                mRect.left = left;
                top = y - deltaY;
                if (top < 0) {
                    top = 0;
                }
                mRect.top = top;
                mRect.right = mRect.left + mWidth;
                if (mRect.right > mScreenWidth) {
                    mRect.right = mScreenWidth;
                    mRect.left = mScreenWidth - mWidth;
                }
                mRect.bottom = mRect.top + mWidth;
                if (mRect.bottom > mScreenHeight) {
                    mRect.bottom = mScreenHeight;
                    mRect.top = mScreenHeight - mWidth;
                }
                old.union(mRect);
                this.invalidate(old);
                break;

            case MotionEvent.ACTION_UP:
                // Snapping runs before the click test, so even a tap re-saves the position; the
                // sleep is scheduled 3s out.
                active();
                mHander.postDelayed(mSleepRannable, 3000);
                // 判断是否点击
                int delta = 10;
                // Both axes must move less than 10px from the touch-down point; anything farther
                // counts as a drag, not a click.
                if (Math.abs(mStartX - x) < delta &&
                        (Math.abs(y - mStartY) < delta)) {
                    if (mClickListener != null) {
                        mClickListener.onClick(this);
                    }
                }
                break;
            default:
                break;
        }
        // Every other event is consumed, so the view keeps receiving the moves and the up of a
        // gesture that began on the icon.
        return true;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mClickListener = l;
    }

    /**
     * Decodes a fixed icon path as a Java resource stream through the context's class, then
     * center-crops the image the same way setBitmap does.
     */
    public void setImageResource(int resId) throws IOException {
        Bitmap bitmaptmp;
        bitmaptmp = BitmapFactory.decodeStream(getContext().getClass().getResourceAsStream("/" + "res/mipmap-xxxhdpi/icon.png"));
        int mWidthtmp = bitmaptmp.getWidth();
        int mHeighttmp = bitmaptmp.getHeight();

        // 居中裁剪成正方形
        if (mWidthtmp < mHeighttmp) {
            // The shorter side is kept whole: a 200x300 portrait starts at y=(300-200)/2=50, and
            // mWidth*200/mWidth is exactly 200, so the crop is 200x200.
            mBitmap = Bitmap.createBitmap(bitmaptmp,
                    0,
                    (mHeighttmp - mWidthtmp) / 2,
                    mWidthtmp,
                    mWidth * mWidthtmp / mWidth);
        } else {
            mBitmap = Bitmap.createBitmap(bitmaptmp,
                    (mWidthtmp - mHeighttmp) / 2,
                    0,
                    mWidth * mHeighttmp / mWidth,
                    mHeighttmp);
        }

        this.invalidate();
    }

    /**
     * Center-crops the given bitmap to a square: for 400x300 it starts at x=50 and takes 300x300,
     * then redraws, and onDraw scales the crop to the icon rect.
     */
    public void setBitmap(Bitmap bitmaptmp) {
        int mWidthtmp = bitmaptmp.getWidth();
        int mHeighttmp = bitmaptmp.getHeight();

        // 居中裁剪成正方形
        if (mWidthtmp < mHeighttmp) {
            mBitmap = Bitmap.createBitmap(bitmaptmp,
                    0,
                    (mHeighttmp - mWidthtmp) / 2,
                    mWidthtmp,
                    mWidth * mWidthtmp / mWidth);
        } else {
            mBitmap = Bitmap.createBitmap(bitmaptmp,
                    (mWidthtmp - mHeighttmp) / 2,
                    0,
                    mWidth * mHeighttmp / mWidth,
                    mHeighttmp);
        }

        this.invalidate();
    }

    /**
     * Static, so one Paint is shared by every DragView1, and each constructor replaces it with a
     * new Paint.
     */
    private static Paint paint = new Paint();

}
