/*
 * Shows a draggable icon in its own window, added through WindowManager as an overlay window. A
 * drag moves the window so the touch point stays under the finger. On release the window snaps to
 * the left or right edge, and a press shorter than 200 ms stays clickable so the view can handle
 * it as a click. A background timer counts 100 ms ticks while the icon is shown and not dragged.
 * After 30 ticks it sends message 0 to handler.
 */
package com.qk.plugin.customservice.floatmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class QKFloatMenu extends ImageView {
    /**
     * The view that setParams adds to the window.
     */
    private static QKFloatMenu instance;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private Activity activity;
    private int screenWidth;
    private float touchOffsetX;
    private float touchOffsetY;
    private float rawX;
    private float rawY;
    private long downTime;
    private long upTime;
    private int statusBarHeight;
    private boolean shown;
    private Handler handler;
    /**
     * Counts refreshIcon calls; the view is made clickable from the second call onward.
     */
    private int loadCount;
    /**
     * Written by the timer thread and reset by touch handling; it counts 100 ms idle ticks.
     */
    private int idleTicks;
    private boolean dragging;
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;
    protected QKFloatMenu(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    private void refreshIcon() {
        // shown is set before the bitmap is fetched, so getRotatedBitmap returns the drawable
        // unrotated here; the rotated branches run only while shown is false.
        shown = true;
        if (activity == null) {
            return;
        }
        loadCount += 1;
        if (loadCount >= 2) {
            this.setClickable(true);
        }
                setImageBitmap(getRotatedBitmap(getResourceId("qk_cs_float_icon", "drawable")));
        setAlpha(1.0f);
    }
    private void startIdleTimer(){
        // Fires with no delay and then every 100 ms on the Timer's own thread; 30 idle ticks,
        // about 3 seconds, send message 0 and restart the count.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (dragging==false&&shown){
                    idleTicks += 1;
                    if (idleTicks == 30){
                        handler.sendEmptyMessage(0);
                        idleTicks = 0;
                    }
                }else {
                    idleTicks = 0;
                }
            }
        },0,100);
    }
    private Bitmap getRotatedBitmap(int resourceId){
        // The drawable must be a BitmapDrawable, or the cast throws ClassCastException.
        Bitmap result = ((BitmapDrawable) activity.getResources().getDrawable(resourceId)).getBitmap();
        if (shown){
            return result;
        } else {
            // The left half uses a bitmap rotated 90°, the right half −90°; each is built once and
            // cached, so later calls reuse it for any resource id.
            if (rawX <= screenWidth/2){
                if (leftBitmap == null) leftBitmap =rotateBitmap(result, 90);
                return leftBitmap;
            } else {
                if (rightBitmap == null) rightBitmap =rotateBitmap(result, -90);
                return rightBitmap;
            }
        }
    }
    private int getResourceId(String name,String type){
        // getIdentifier returns 0 when no such resource exists, and getDrawable then throws.
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }
    private void initScreenWidth(Context context){
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }
    private void snapToEdge(float x, float y) {
        // With screenWidth 1080, x 500 snaps to 0 and x 600 to 1080; ACTION_UP resets touchOffsetX
        // first, so x is used as is.
        moveTo(x <= screenWidth / 2 ? 0 : screenWidth, y);
    }
    private static Bitmap rotateBitmap(Bitmap bitmap, int i) {
        if (i != 0 && bitmap != null) {
            Matrix matrix = new Matrix();
            // Rotates about the bitmap's center, with filtering on.
            matrix.setRotate(i, (float) (bitmap.getWidth() / 2), (float) (bitmap.getHeight() / 2));
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    private void moveTo(float x, float y){
        // Subtracting the offset recorded at ACTION_DOWN keeps the grabbed point of the view under
        // the finger.
        layoutParams.x = (int) (x - touchOffsetX);
        layoutParams.y = (int) (y - touchOffsetY);
        windowManager.updateViewLayout(this, layoutParams);
    }
    private void setParams(Activity activity){
        initScreenWidth(activity);
        layoutParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) activity.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // This initial type is always replaced below: TYPE_PHONE above M, TYPE_TOAST from KITKAT
        // to M, and TYPE_PHONE below KITKAT.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT>Build.VERSION_CODES.M)
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            else
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input stays with the window behind the icon.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Top-left gravity makes x and y offsets from the screen's top-left, matching the raw
        // touch coordinates.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        startIdleTimer();
        windowManager.addView(instance, layoutParams);
    }
    public int getStatusBarHeight() {
        // Cached once it is nonzero; a measured top of 0 is measured again on every call.
        if (statusBarHeight == 0) {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            statusBarHeight = rect.top;
        }
        return statusBarHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        rawX = event.getRawX();
        // Subtracting the status bar height moves the raw screen y into the overlay's coordinate
        // space.
        rawY = event.getRawY() - (float) this.getStatusBarHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                refreshIcon();

                dragging = true;
                idleTicks = 0;
                moveTo(rawX,rawY);
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo(rawX,rawY);
                break;
            case MotionEvent.ACTION_UP:
                // Only the X offset is cleared; Y keeps its offset so the snap does not jump
                // vertically.
                touchOffsetX = 0;
                dragging = false;
                snapToEdge(rawX, rawY);
                this.upTime = System.currentTimeMillis();
                // Press time sets clickability before super.onTouchEvent sees ACTION_UP: down at
                // 1000 ms and up at 1150 ms gives 150 ms, so the view stays clickable and can take
                // the click.
                if (this.upTime - this.downTime < 200) {
                    this.setClickable(true);
                } else {
                    this.setClickable(false);
                }
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

}
