/*
 * Lets a screen name its permissions and request code, then hear success or failure.
 */
package com.sy277.app.core.ui.permission;

public interface PermissionInterface {
    //请求状态码
    int getPermissionsRequestCode();

    //设置需要请求的权限
    String[] getPermissions();

    //请求权限成功
    void requestPermissionsSuccess();

    //请求权限失败
    void requestPermissionsFail();

}
