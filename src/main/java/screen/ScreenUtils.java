package screen;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen size in pixels.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * Width of the context's display in pixels; with a null context the system display is read.
     */
    public static int getScreenWidth(Context context) {
        // A null context falls back to the system resources instead of throwing.
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        return resources.getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the context's display in pixels; with a null context the system display is read.
     */
    public static int getScreenHeight(Context context) {
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        return resources.getDisplayMetrics().heightPixels;
    }

    /**
     * Density of the context's display (pixels per dp).
     */
    public static float getScreenDensity(Context context) {
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        // For example, density 2.0 means 1dp is 2 pixels.
        return resources.getDisplayMetrics().density;
    }
}
