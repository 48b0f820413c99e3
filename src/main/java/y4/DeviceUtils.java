package y4;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * Device identifiers sent with each request.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * The device's MAC address; empty where the system does not give it out.
     */
    public static String getMac(Context context) {
        // context is unused; the library reads the address itself.
        return com.blankj.utilcode.util.DeviceUtils.getMacAddress();
    }

    public static String getAndroidId(Context context) {
        // From Android 8 this id differs per signing key and user, and a factory reset changes it.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * A random id made on first use and kept in the app's preferences, so it stays the same until
     * the app's data is cleared.
     */
    public static String getUuid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("device_uuid", Context.MODE_PRIVATE);
        String uuid = preferences.getString("uuid", null);
        // apply() keeps the new value in memory at once, so the next call returns the same id.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
