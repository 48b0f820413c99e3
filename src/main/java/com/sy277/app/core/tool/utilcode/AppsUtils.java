package com.sy277.app.core.tool.utilcode;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Facts about the installed app.
 */
public class AppsUtils {
    /**
     * The app's version code, -1 when the package manager does not know it.
     */
    public static int getAppVersionCode(Context context) {
        // Every exception, not only NameNotFoundException, prints its stack trace and yields -1.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
