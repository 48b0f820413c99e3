/*
 * Static helpers for Android runtime permissions. Runtime grants only exist from API 23, so below
 * that level every permission counts as granted and no request is sent. getDeniedPermissions
 * reduces a requested list to the entries not yet granted.
 */
package com.sy277.app.core.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

public class PermissionUtil {

    /*
     *@描述    判断权限
     *@return boolean  权限是否允许
     */
    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
    /*
     *@描述    请求权限
     *@return void
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            // The user's answer comes back to the activity's onRequestPermissionsResult carrying
            // this same requestCode.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
    /*
     *@描述    获取被拒绝的权限
     *@return String[]  被拒绝的权限集合
     */
    public static String[] getDeniedPermissions(Context context, String[] requestPermissions) {
        if (Build.VERSION.SDK_INT < 23) {
            // Below API 23 null means nothing needs asking, which is the same result as when every
            // permission is already granted.
            return null;
        }
        ArrayList<String> deniedList = new ArrayList<>();
        for (String permission : requestPermissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        // Returns null, not an empty array, when nothing is denied, so callers test for null. For
        // example, two permissions requested with one denied gives a one-element array.
        return deniedList.size() > 0 ? deniedList.toArray(new String[deniedList.size()]) : null;
    }
}
