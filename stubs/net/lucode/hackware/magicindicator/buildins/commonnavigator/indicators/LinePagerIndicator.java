// Stand-in for MagicIndicator's LinePagerIndicator (not served): a rounded line under the selected
// title that slides and changes colour with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line is lineWidth wide, centred under the title; otherwise it spans the whole title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private List<Rect> titleBounds = new ArrayList<>();
    private int[] colors = new int[0];
    private int mode;
    private float yOffset;
    private float lineWidth;
    private float lineHeight;
    private float roundRadius;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Any int is stored here, while MagicIndicator's setMode throws IllegalArgumentException for a
     * mode other than its three.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleBounds.isEmpty()) {
            return;
        }
        int current = Math.min(Math.max(position, 0), titleBounds.size() - 1);
        int next = Math.min(current + 1, titleBounds.size() - 1);
        if (colors.length > 0) {
            int from = colors[current % colors.length];
            int to = colors[next % colors.length];
            paint.setColor((Integer) argbEvaluator.evaluate(positionOffset, from, to));
        }
        Rect a = titleBounds.get(current);
        Rect b = titleBounds.get(next);
        float left = lineLeft(a) + (lineLeft(b) - lineLeft(a)) * positionOffset;
        float right = lineRight(a) + (lineRight(b) - lineRight(a)) * positionOffset;
        lineRect.set(left, getHeight() - lineHeight - yOffset, right, getHeight() - yOffset);
        invalidate();
    }

    private float lineLeft(Rect title) {
        // Any mode other than MODE_EXACTLY spans the title's whole bounds in this stub, while the
        // library's MODE_WRAP_CONTENT fits the line to the title's content instead.
        return mode == MODE_EXACTLY ? title.exactCenterX() - lineWidth / 2 : title.left;
    }

    private float lineRight(Rect title) {
        return mode == MODE_EXACTLY ? title.exactCenterX() + lineWidth / 2 : title.right;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
