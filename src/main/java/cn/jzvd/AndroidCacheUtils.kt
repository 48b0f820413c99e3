/*
 * Finds and empties the video cache folder under the app's external cache directory. Cleaning
 * walks the folder depth first: each file is deleted, each subfolder is emptied and then deleted,
 * and an IOException is raised when an existing entry cannot be removed.
 */
package cn.jzvd

import android.content.Context
import java.io.File
import java.io.IOException

object AndroidCacheUtils {

    /**
     * 获取于视频给缓存保存的文件夹地址
     *
     * @param context application Context.
     */
    fun getVideoCacheDir(context: Context): File {
        return File(context.externalCacheDir, "video-cache")
    }

    @Throws(IOException::class)
    fun cleanVideoCacheDir(context: Context) {
        cleanDirectory(getVideoCacheDir(context))
    }

    @Throws(IOException::class)
    private fun cleanDirectory(path: File) {
        if (!path.exists()) {
            return
        }
        // listFiles gives null when the path is not a readable directory; in that case nothing is
        // deleted, and the video-cache folder itself is always kept.
        val files = path.listFiles() ?: return
        for (file in files) {
            delete(file)
        }
    }

    @Throws(IOException::class)
    private fun delete(path: File) {
        if (path.isFile && path.exists()) {
            deleteOrThrow(path)
        } else {
            cleanDirectory(path)
            deleteOrThrow(path)
        }
    }

    @Throws(IOException::class)
    private fun deleteOrThrow(file: File) {
        if (file.exists() && !file.delete()) {
            throw IOException(String.format("File %s can't be deleted", file.absolutePath))
        }
    }
}
