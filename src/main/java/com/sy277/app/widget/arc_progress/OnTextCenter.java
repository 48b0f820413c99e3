/*
 * Draws the progress value as a number centred on (x, y). Each call builds a new anti-aliased
 * paint from the configured colour and size.
 */
package com.sy277.app.widget.arc_progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class OnTextCenter implements ArcProgress.OnCenterDraw {
    private int textColor = 0xFF888888;
    private int textSize= 50;

    public OnTextCenter() {
    }

    public OnTextCenter(int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
    }

    @Override
    public void draw(Canvas canvas, RectF rectF, float x, float y, float finishedStrokeWidth, int progress) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStrokeWidth(35);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        String text = String.valueOf(progress);
        float startX = x - textPaint.measureText(text) / 2;
        // Subtracting half of descent plus ascent moves the baseline so the glyphs' vertical
        // middle sits on y. Ascent is negative, so with ascent -40 and descent 10 the baseline
        // lands at y + 15.
        float startY = y - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, startX, startY, textPaint);
    }
}
