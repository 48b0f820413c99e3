/*
 * A WebView that reports scroll position to an optional listener. After each scroll change it
 * decides whether the view is at the bottom, at the top, or in between, and calls the matching
 * callback with the raw scroll arguments. Touch events are only logged and then handled as usual.
 */
package com.qk.plugin.customservice.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ScrollWebView extends WebView {
    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Content height in view pixels. For example, 2000 × scale 1.5 is 3000; with a view height
        // of 1000 and scrollY 2000, h is also 3000, so the difference is under 1 and the bottom
        // case applies.
        float contentHeight = getContentHeight() * getScale();
        float h = getHeight()+getScrollY();
        Log.i("TAG1", "webview.getScrollY()====>>" + getScrollY());
        // Bottom is tested before top, so a page whose scaled height matches the view height
        // reports bottom even at scrollY 0.
        if(Math.abs(contentHeight-h) < 1){//处于底部
            if (listener!=null){
                listener.onScrollBottom(l,t,oldl,oldt);
            }
        }else if(getScrollY() == 0){//处于顶部
            if (listener!=null){
                listener.onScrollTop(l,t,oldl,oldt);
            }
        }else { //正在滑动中
            if (listener!=null) {
                listener.onScrolling(l,t,oldl,oldt);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i("TAG1","onTouchEvent");
        return super.onTouchEvent(event);
    }

    public void setOnScrollChangeListener(ScrollListener listener){
        this.listener = listener;
    }

    /**
     * No listener is required; each callback is skipped while it is null.
     */
    public ScrollListener listener;

    public interface ScrollListener{
        void onScrollTop(int l, int t, int oldl, int oldt);
        void onScrollBottom(int l, int t, int oldl, int oldt);
        void onScrolling(int l, int t, int oldl, int oldt);
    }
}
