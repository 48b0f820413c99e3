/*
 * A FrameLayout with no behaviour of its own; the two-argument constructor lets layout XML inflate
 * it.
 */
package com.sy277.app.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that holds the audit build's banner.
 */
public class BannerView extends FrameLayout {

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
