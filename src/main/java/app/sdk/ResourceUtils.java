package app.sdk;

import android.content.Context;

import com.sy277.app.core.tool.MResource;

/**
 * Resource ids looked up by name, for the chat plugin whose resources are not in its own R.
 * An unknown name gives 0.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /**
     * Each method passes the resource type named as in R (id, layout, drawable, string, color,
     * anim). An id is meaningful only for that type.
     */
    public static int getViewId(Context context, String name) {
        return MResource.getResourceId(context, "id", name);
    }

    public static int getLayoutId(Context context, String name) {
        return MResource.getResourceId(context, "layout", name);
    }

    public static int getDrawableId(Context context, String name) {
        return MResource.getResourceId(context, "drawable", name);
    }

    public static int getStringId(Context context, String name) {
        return MResource.getResourceId(context, "string", name);
    }

    public static int getColorId(Context context, String name) {
        return MResource.getResourceId(context, "color", name);
    }

    public static int getAnimId(Context context, String name) {
        return MResource.getResourceId(context, "anim", name);
    }
}
