// Stand-in for Toasty (es.dmoral.toasty, not served): Android Toasts on a rounded background coloured
// by kind (error, success, info, warning, normal), optionally led by a small symbol or an icon.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int INFO_COLOR = Color.parseColor("#3F51B5");
    private static final int WARNING_COLOR = Color.parseColor("#FFA900");
    private static final int NORMAL_COLOR = Color.parseColor("#353A3E");

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        // withIcon leads with a white text character here, not with one of Toasty's own drawable
        // icons; success, info and warning do the same.
        return make(context, message, duration, ERROR_COLOR, withIcon ? "\u2716" : null, null);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, SUCCESS_COLOR, withIcon ? "\u2714" : null, null);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, INFO_COLOR, withIcon ? "i" : null, null);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, WARNING_COLOR, withIcon ? "!" : null, null);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return make(context, message, duration, NORMAL_COLOR, null, null);
    }

    public static Toast normal(Context context, CharSequence message, Drawable icon) {
        return make(context, message, Toast.LENGTH_SHORT, NORMAL_COLOR, null, icon);
    }

    @SuppressWarnings("deprecation")
    private static Toast make(Context context, CharSequence message, int duration, int color, String symbol, Drawable icon) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * density);
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        // A plain rounded GradientDrawable, where Toasty tints its own toast frame drawable.
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(24 * density);
        layout.setBackground(background);
        LinearLayout.LayoutParams leadParams = new LinearLayout.LayoutParams((int) (20 * density), (int) (20 * density));
        leadParams.rightMargin = (int) (8 * density);
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            layout.addView(iconView, leadParams);
        } else if (symbol != null) {
            TextView symbolView = new TextView(context);
            symbolView.setText(symbol);
            symbolView.setTextColor(Color.WHITE);
            symbolView.setGravity(Gravity.CENTER);
            layout.addView(symbolView, leadParams);
        }
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(16);
        layout.addView(text);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(layout);
        return toast;
    }
}
