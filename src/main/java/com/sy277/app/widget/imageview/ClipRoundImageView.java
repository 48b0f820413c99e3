/*
 * Clips the image view's drawing to a rounded rectangle. onSizeChanged rebuilds a path that
 * matches the view's bounds, and onDraw clips the canvas to that path around the normal drawing.
 * The path is the only state the two methods share.
 */
package com.sy277.app.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose picture is clipped to a rounded rectangle (corners of a tenth of the shorter
 * side, 6dp at least).
 */
public class ClipRoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public ClipRoundImageView(Context context) {
        super(context);
    }

    public ClipRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 200×120 px view at density 3 gives max(12, 18) = 18 px, so small views get
        // the 6dp floor. A 600×400 view gives max(40, 18) = 40.
        float radius = Math.max(Math.min(w, h) / 10f, 6 * getResources().getDisplayMetrics().density);
        bounds.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving first and restoring to that count afterwards keeps the clip from reaching
        // anything drawn later on this canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
