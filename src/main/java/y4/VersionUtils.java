package y4;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version.
 */
public final class VersionUtils {
    private VersionUtils() {
    }

    /**
     * This app's version code, or 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // getLongVersionCode needs API 28; the int cast keeps only the low 32 bits and drops
            // versionCodeMajor.
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
