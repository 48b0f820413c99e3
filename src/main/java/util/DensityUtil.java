package util;

import android.content.Context;
import android.util.DisplayMetrics;

import screen.ScreenUtils;

/**
 * Screen density and dp-to-pixel conversion for the item holders and dialogs.
 */
public final class DensityUtil {
    /**
     * Density recorded by init, used when a holder hands over no context.
     */
    private static float sDensity = 1f;

    private DensityUtil() {
    }

    /**
     * Records the density of the given context, so a later call without a context still gets the
     * device's value instead of 1.
     */
    public static void init(Context context) {
        if (context != null) {
            sDensity = context.getResources().getDisplayMetrics().density;
        }
    }

    /**
     * Pixels per dp of the context's display; the value from init when context is null.
     */
    public static float getDensity(Context context) {
        if (context == null) {
            return sDensity;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Each call with a context refreshes the recorded value, so later null-context calls get
        // the last density seen.
        sDensity = metrics.density;
        return metrics.density;
    }

    /**
     * Rounds to the nearest pixel, so 0.5dp at density 1 gives 1px.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 and truncating rounds positive values, e.g. 10dp at 2.75 gives 27.5 + 0.5 =
        // 28px; negative values round toward zero, e.g. -1dp at 1.5 gives -1.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dip2px(Context context, float dip) {
        return dp2px(context, dip);
    }

    public static int getScreenWidth(Context context) {
        // Goes through ScreenUtils, so a null context reads the system display.
        return ScreenUtils.getScreenWidth(context);
    }
}
