package com.sy277.v24

import com.blankj.utilcode.util.PermissionUtils

/**
 * Asks for one permission and runs granted or denied with the answer; a permission already held
 * runs granted at once.
 */
object PermissionHelper {

    @JvmStatic
    fun check(permission: String, granted: () -> Unit, denied: () -> Unit) {
        // Already held: granted runs at once on the calling thread, and no request is made, so no
        // callback follows.
        if (PermissionUtils.isGranted(permission)) {
            granted.invoke()
            return
        }
        // Otherwise exactly one of the two callbacks runs, after the user answers the system
        // prompt.
        PermissionUtils.permission(permission)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    granted.invoke()
                }

                override fun onDenied() {
                    denied.invoke()
                }
            })
            .request()
    }
}
