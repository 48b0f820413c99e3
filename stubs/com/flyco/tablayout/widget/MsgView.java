// Stand-in for FlycoTabLayout's MsgView (com.flyco.tablayout, not served): a small badge text on a
// rounded background whose colour setBackgroundColor sets.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {
    private final GradientDrawable background = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(10);
        int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        // The corner radius is fixed because the mv_ XML attributes, which the library's MsgView
        // reads, are ignored.
        background.setCornerRadius(100 * context.getResources().getDisplayMetrics().density);
        setBackground(background);
    }

    @Override
    public void setBackgroundColor(int color) {
        background.setColor(color);
        setBackground(background);
    }
}
