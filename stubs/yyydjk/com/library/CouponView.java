// Stand-in for CouponView (yyydjk.com.library, not served): a layout that punches a column of small
// half-circle notches into its left and right edges, like a torn-off coupon.
package yyydjk.com.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CouponView extends LinearLayout {
    private final Paint notchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;

    public CouponView(Context context) {
        this(context, null);
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // The library's cv_ attributes are ignored here: notch size, gap, colour and sides are
        // fixed.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        gap = 4 * density;
        notchPaint.setColor(Color.WHITE);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = (int) ((getHeight() - gap) / (2 * radius + gap));
        if (count <= 0) {
            return;
        }
        // Centre the column of notches vertically.
        float start = (getHeight() - count * 2 * radius - (count - 1) * gap) / 2 + radius;
        for (int i = 0; i < count; i++) {
            float y = start + i * (2 * radius + gap);
            canvas.drawCircle(0, y, radius, notchPaint);
            canvas.drawCircle(getWidth(), y, radius, notchPaint);
        }
    }
}
