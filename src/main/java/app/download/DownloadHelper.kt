/*
 * Tracks downloads run by the system DownloadManager and installs the finished APKs. init must be
 * called first: it stores the activity and the manager, then starts a once-a-second poll that runs
 * refreshProgress on a new thread for each id in pendingIds. refreshProgress reads the manager's
 * row through queryStatus, writes the state and byte counts into the stored DownloadInfo, then
 * moves to the UI thread to call the listener kept in tasks. A successful state removes the id
 * from both collections a second later, while cancelTask removes it at once.
 */
package app.download

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.os.Handler
import android.util.Log
import com.sy277.app.App
import utils.ApkInstaller
import java.io.File
import java.util.Collections
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

@SuppressLint("StaticFieldLeak")
object DownloadHelper {
    /**
     * Set by init; refreshProgress and openOrDownload post to its UI thread, so they throw
     * UninitializedPropertyAccessException if init has not run.
     */
    lateinit var mActivity: Activity
    private var downloadManager: DownloadManager? = null

    /**
     * Progress listeners keyed by download id; an id with no entry is still polled and stored, but
     * nothing is told of its progress.
     */
    val tasks: TreeMap<Long, ProgressListener> = TreeMap()
    /**
     * Ids polled on each tick; the poll copies the set under its lock before looping, so a removal
     * during a tick does not disturb the loop.
     */
    val pendingIds: MutableSet<Long> = Collections.synchronizedSet(LinkedHashSet())
    private var executor: ScheduledExecutorService = Executors.newScheduledThreadPool(5)
    var pollTask: Runnable = Runnable { pollAllProgress() }
        private set

    /**
     * Removes only the stored DownloadInfo record for the id, and returns quietly when none is
     * stored.
     */
    private fun deleteTaskFile(taskId: Long) {
        val findById = DownloadDao.getInstance().findById(taskId)
        findById ?: return
        DownloadDao.getInstance().delete(findById)
    }

    private fun dispatchProgress(taskId: Long, state: Int, progress: Int, progressMax: Int) {
        val listener = tasks[taskId]
        if (listener != null) {
            listener.onProgress(state, progress, progressMax)
        }
        if (state == DownloadManager.STATUS_SUCCESSFUL) {
            // This runs inside runOnUiThread, so the no-argument Handler binds to the main looper;
            // the removal runs there one second (1000 ms) after the final progress call.
            val handler = Handler()
            handler.postDelayed({ removeTask(taskId) }, 1000)
        }
    }

    private fun removeTask(taskId: Long) {
        tasks.remove(taskId)
        pendingIds.remove(taskId)
    }

    fun clear() {
        tasks.clear()
        pendingIds.clear()
    }

    fun getTask(taskId: Long): DownloadInfo? {
        return DownloadDao.getInstance().findById(taskId)
    }

    fun init(activity: Activity) {
        mActivity = activity
        if (downloadManager == null) {
            val systemService = activity.getSystemService(Context.DOWNLOAD_SERVICE)
            downloadManager = systemService as DownloadManager
        }
        // Polling starts at once and repeats each second; a tick with no pending ids does nothing.
        executor.scheduleAtFixedRate(pollTask, 0, 1, TimeUnit.SECONDS)
    }

    private fun openFile(task: DownloadInfo, data: File) {
        // A gameType of 4 or a needSplitApk of 1 takes the split install path; any other task is
        // installed as a single APK.
        if (task.gameType == 4 || task.needSplitApk == 1) {
            ApkInstaller.installSplit(App.instance, data)
        } else {
            ApkInstaller.install(App.instance, data)
        }
    }

    private fun pollProgress(taskId: Long) {
        refreshProgress(taskId)
    }

    private fun pollAllProgress() {
        try {
            for (taskId in synchronized(pendingIds) { pendingIds.toList() }) {
                // Each id gets its own thread, so one slow query does not hold up the others in
                // the same tick.
                Thread { pollProgress(taskId) }.start()
            }
        } catch (e: Exception) {
        }
    }

    fun openOrDownload(task: DownloadInfo) {
        val data = File(task.path)
        // When no file exists at the stored path, the task is cancelled, not downloaded again.
        if (data.isFile && data.exists()) {
            Log.e("download", data.absolutePath)
            mActivity.runOnUiThread {
                openFile(task, data)
            }
        } else {
            cancelTask(task.taskId)
        }
    }


    fun queryStatus(taskId: Long): LongArray {
        // Slots are bytes so far, total bytes and status; with no manager or no matching row,
        // callers get -1, -1 and status 0.
        val result = longArrayOf(-1, -1, 0)
        val query = DownloadManager.Query().setFilterById(taskId)
        var cursor: Cursor? = null
        try {
            cursor = downloadManager?.query(query)
            if (cursor != null && cursor.moveToFirst()) {
                // Byte counts are read whole, so a file over 2 GB keeps its size.
                result[0] = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                result[1] = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                result[2] = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            }
        } finally {
            cursor?.close()
        }
        return result
    }

    fun cancelTask(taskId: Long) {
        downloadManager?.remove(taskId)
        pendingIds.remove(taskId)
        tasks.remove(taskId)
        // The DAO delete runs on a separate thread, so the manager entry and the in-memory entries
        // are gone before the record is.
        Thread { deleteTaskFile(taskId) }.start()
    }

    fun refreshProgress(taskId: Long) {
        // An id of -1 returns before any query is made.
        if (taskId == -1L) return

        val info = queryStatus(taskId)
        val progress = info[0]
        val progressMax = info[1]
        val state = info[2].toInt()

        val downloadInfo = DownloadDao.getInstance().findById(taskId)
        if (downloadInfo != null) {
            downloadInfo.state = state
            downloadInfo.progress = progress
            downloadInfo.max = progressMax
            DownloadDao.getInstance().update(downloadInfo)
        }
        // For example, a running row at 5000 of 10000 bytes stores and reports state
        // STATUS_RUNNING with progress 5000 and max 10000.
        mActivity.runOnUiThread {
            dispatchProgress(taskId, state, progress.toInt(), progressMax.toInt())
        }
    }
}
