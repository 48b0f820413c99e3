/*
 * Builds cache subfolder paths for updates, plugins and APKs. Each method prefers the app's
 * external cache directory and falls back to the internal cache when it is null. Each path ends
 * with a slash, and nothing here creates the folder.
 */
package com.sy277.app.download

import com.blankj.utilcode.util.Utils

object PathUtil {
    fun getUpdateDirectorPath(): String {
        val sdCardDir = Utils.getApp().externalCacheDir?.absolutePath?.let { "$it/update/" }
        return sdCardDir ?: ("${Utils.getApp().cacheDir.absolutePath}/update/")
    }

    fun getPluginDirectorPath(): String {
        val sdCardDir = Utils.getApp().externalCacheDir?.absolutePath?.let { "$it/plugin/" }
        return sdCardDir ?: ("${Utils.getApp().cacheDir.absolutePath}/plugin/")
    }

    fun getApkDirectorPath(): String {
        val sdCardDir = Utils.getApp().externalCacheDir?.absolutePath?.let { "$it/apks/" }
        return sdCardDir ?: ("${Utils.getApp().cacheDir.absolutePath}/apks/")
    }

}
