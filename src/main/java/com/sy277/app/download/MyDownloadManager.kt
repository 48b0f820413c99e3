/*
 * Wraps Android's DownloadManager for game APK downloads and mirrors each task in a DownDbHelper
 * record found by game id or system task id. runTask chooses between starting, restarting,
 * launching and installing. startDownload enqueues the request and adds the system id to taskIDs.
 * After init, command runs every second: it starts a thread per tracked id that reads bytes and
 * status, writes them into the record and reports them on the UI thread to the listener in
 * notifyMap. init must come before any download call, because mActivity is lateinit and dm stays
 * null until then. Successful tasks leave both collections one second after success is seen.
 */
package com.sy277.app.download

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.AppUtils
import com.sy277.app.BaseApp
import com.sy277.app.R
import utils.ApkInstaller
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.TreeMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * android DownloadManager 封装
 */
object MyDownloadManager {

    /**
     * Stays null until init; while null, enqueue yields id 0 and queries return the "not found"
     * defaults.
     */
    var dm: DownloadManager? = null
    /**
     * Progress listeners keyed by system task id; read in updateView and dropped on success or
     * remove.
     */
    val notifyMap: TreeMap<Long, MyDownloadListener> = TreeMap()
    /**
     * System task ids polled on each tick, kept in insertion order without duplicates.
     */
    val taskIDs: MutableSet<Long> = LinkedHashSet()
    lateinit var mActivity: Activity
    fun init(activity: Activity) {
        mActivity = activity
        if (dm == null) {
            dm = mActivity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }
        // Each init call adds another one-second schedule of command to the shared pool; the first
        // run starts immediately.
        scheduledExecutorService.scheduleAtFixedRate(command, 0, 1, TimeUnit.SECONDS)
    }

    fun getTask(id: Long): DownBeanVo? {
        return DownDbHelper.getInstance().queryTaskByTaskId(id)
    }

    fun getTaskByGameID(id: String): DownBeanVo? {
        return DownDbHelper.getInstance().queryTaskByGameId(id)
    }

    val allTask: List<DownBeanVo>
        get() = DownDbHelper.getInstance().allTask

    fun insertAll(list: List<DownBeanVo>) {
        DownDbHelper.getInstance().insertAll(list)
    }


    /**
     * Runs on a new thread because it does database and DownloadManager queries. With no record,
     * or a record whose taskId is not positive, it starts fresh. Status 0 (unknown to the system)
     * or failed removes the record and restarts. Success launches the app if its package is
     * installed, otherwise installs the APK. Pending, running or paused tasks are left as they
     * are.
     */
    fun runTask(bean: DownBeanVo) {
        Thread {
            val b =
                DownDbHelper.getInstance().queryTaskByGameId(bean.game_id)
            if (b != null) {
                if (b.taskId > 0) {
                    val q = queryTaskInfo(b.taskId)
                    // Index 2 of queryTaskInfo's result is the DownloadManager status.
                    val state = q[2];
                    // 0 表示查不到该下载任务
                    if (state == 0 || state == DownloadManager.STATUS_FAILED) {
                        DownDbHelper.getInstance().remove(b)
                        startDownload(bean)
                    } else if (state == DownloadManager.STATUS_SUCCESSFUL) {
                        val appPkg = b.packageName
                        if (AppUtils.isAppInstalled(appPkg)) {
                            AppUtils.launchApp(appPkg)
                        } else {
                            install(b)
                        }
                    }
                } else {
                    startDownload(bean)
                }
            } else {
                startDownload(bean)
            }
        }.start()
    }

    fun clearMap() {
        notifyMap.clear()
        taskIDs.clear()
    }

    private fun startDownload(bean: DownBeanVo) {
        // The record is added before enqueueing, so the lookup by game id below finds it and can
        // attach the task id and path.
        DownDbHelper.getInstance().addTask(bean)
        val request = DownloadManager.Request(Uri.parse(bean.url))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        // Destination is externalCacheDir/apks/<game_id>.apk, e.g. game_id "123" gives
        // apks/123.apk, so re-downloading a game targets the same path.
        val file = File(mActivity.externalCacheDir, "apks/" + bean.game_id + ".apk")
        request.setDestinationUri(Uri.fromFile(file))
        request.setMimeType("application/vnd.android.package-archive")
        request.setTitle(bean.gameName)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        // Without a DownloadManager the id falls back to 0, and that 0 is still tracked and
        // stored.
        val tmpId = dm?.enqueue(request) ?: 0L
        taskIDs.add(tmpId)
        val b =
            DownDbHelper.getInstance().queryTaskByGameId(bean.game_id)
        if (b != null) {
            b.taskId = tmpId
            b.path = file.absolutePath
            DownDbHelper.getInstance().updateTask(b)
        }
    }

    /**
     * Cancels the system download, then stops polling and notifying for it at once; the database
     * record is deleted on a background thread, and an id with no record is ignored.
     */
    fun remove(id: Long) {
        dm?.remove(id)
        taskIDs.remove(id)
        notifyMap.remove(id)
        Thread {
            val b =
                DownDbHelper.getInstance().queryTaskByTaskId(id)
                    ?: return@Thread
            DownDbHelper.getInstance().remove(b)
        }.start()
    }

    /**
     * Pool that runs command on the schedule set up in init.
     */
    var scheduledExecutorService = Executors.newScheduledThreadPool(5)
    /**
     * Each tracked id gets its own short-lived thread per tick. Any exception, such as the set
     * changing during iteration, is swallowed, because a scheduled task that throws would have its
     * later runs suppressed by the executor.
     */
    var command = Runnable {
        try {
            for (taskID in taskIDs) {
                Thread { updateView(taskID) }.start()
            }
        } catch (e: Exception) {
        }
    }

    fun updateView(taskID: Long) {
        // -1 is treated as "no task" and never queried.
        if (taskID == -1L) return
        val task_info = queryTaskInfo(taskID)
        val progress = task_info[0]
        val max_progress = task_info[1]
        val state = task_info[2]
        val bean = getTask(taskID)
        if (bean != null) {
            // The record keeps the latest status, bytes so far and total, so lists built from the
            // database show progress without a listener.
            bean.state = state
            bean.progress = progress.toLong()
            bean.max = max_progress.toLong()
            DownDbHelper.getInstance().updateTask(bean)
        }
        // Listeners are called on the UI thread so they can touch views directly.
        mActivity.runOnUiThread {
            val listener = notifyMap[taskID]
            if (listener != null) {
                listener.progress(state, progress, max_progress)
            }
            if (state == DownloadManager.STATUS_SUCCESSFUL) {
                // This Handler is created inside runOnUiThread, so it posts on the main looper.
                // Because removal waits 1000 ms, later ticks in that second can report success
                // again.
                Handler().postDelayed({
                    notifyMap.remove(taskID)
                    taskIDs.remove(taskID)
                }, 1000)
            }
        }
    }

    /**
     * Returns [bytes so far, total bytes, status]. When the system has no row for the id the
     * defaults [-1, -1, 0] come back, and runTask treats status 0 as "task gone".
     */
    fun queryTaskInfo(downloadId: Long): IntArray {
        val bytesAndStatus = intArrayOf(-1, -1, 0)
        val query = DownloadManager.Query().setFilterById(downloadId)
        var c: Cursor? = null
        try {
            c = dm?.query(query)
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] =
                    c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                bytesAndStatus[1] =
                    c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
            }
        } finally {
            // The cursor is closed even when a column lookup throws.
            c?.close()
        }
        return bytesAndStatus
    }

    /**
     * When the APK exists it installs on the UI thread, using the split installer for gameType 4
     * or need_split_apk 1. When the file is missing the task is cancelled and its record deleted,
     * so the next runTask downloads again.
     */
    fun install(task: DownBeanVo) {

        val file: File = File(task.path)
        if (file.isFile && file.exists()) {
            Log.e("download", file.absolutePath)
            mActivity.runOnUiThread{
                if(task.gameType == 4 || task.getNeed_split_apk() == 1){
                    ApkInstaller.installSplit(BaseApp.mInstance, file)
                }else {
                    ApkInstaller.install(BaseApp.mInstance, file)
                }
            }
        } else {
            remove(task.taskId)
        }

    }

    /**
     * Returns false for an empty or missing path, true once the installer activity starts, and
     * false after a toast when anything is thrown, Errors included.
     */
    fun install(con: Context, filePath: String): Boolean {
        try {
            if (TextUtils.isEmpty(filePath)) {
                return false
            }
            if (!File(filePath).exists()) {
                return false
            }
            val i = Intent(Intent.ACTION_VIEW)
            //此处对7.0及以上系统做了适配
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // From Android N the data is a content URI, which the installer can read only with
            // this grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //取得权限
                //临时授权
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            i.setDataAndType(
                getPathUri(con, filePath),
                "application/vnd.android.package-archive"
            )
            con.startActivity(i)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                con,
                BaseApp.getS(R.string.anzhuangshibaiqingshongxinxiazai),
                Toast.LENGTH_LONG
            )
                .show()
        } catch (error: Error) {
            error.printStackTrace()
            Toast.makeText(
                con,
                BaseApp.getS(R.string.anzhuangshibaiqingshongxinxiazai),
                Toast.LENGTH_LONG
            )
                .show()
        }
        return false
    }

    ////文件路径转换为Uri
    private fun getPathUri(context: Context, filePath: String): Uri {
        // From Android N the URI comes from the FileProvider authority packageName +
        // ".fileProvider", which the manifest must declare; older versions use a plain file URI.
        val contentUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileProvider",
                File(filePath)
            )
        } else {
            contentUri = Uri.fromFile(File(filePath))
        }
        return contentUri
    }

    /**
     * Reports whether the system downloads provider package is usable: default and enabled states
     * count as usable, explicit disabled states do not.
     */
    fun downLoadMangerIsEnable(context: Context): Boolean {
        val packageManager = context.applicationContext.packageManager
        val packageName = "com.android.providers.downloads"
        val state = packageManager.getApplicationEnabledSetting(packageName)
        // DISABLED_UNTIL_USED is only checked from API 18 onward.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED &&
                state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER &&
                state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
            ) {
                true //包括默认和启用状况
            } else {
                false //明确禁用状况
            }
        } else {
            if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED &&
                state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
            ) {
                true
            } else {
                false
            }
        }
    }

    const val SYSTEM_DOWNLOAD = true
    /**
     * Set by setUp from the persisted or freshly probed download-mode value.
     */
    var isDownloadModeSystem = false

    /**
     * The provider is probed only on the first call, and its result is stored under
     * DOWNLOAD_MODE_SYSTEM. Later calls read the stored value, defaulting to true. So a provider
     * disabled on first launch keeps this false even after it is re-enabled.
     */
    fun setUp() {
        if (!MMKV.defaultMMKV().decodeBool("DOWNLOAD_MODE_INIT", false)) {
            isDownloadModeSystem = downLoadMangerIsEnable(BaseApp.mInstance)
            MMKV.defaultMMKV().encode("DOWNLOAD_MODE_SYSTEM", isDownloadModeSystem)
            MMKV.defaultMMKV().encode("DOWNLOAD_MODE_INIT", true)
        } else {
            isDownloadModeSystem = MMKV.defaultMMKV().decodeBool("DOWNLOAD_MODE_SYSTEM", true)
        }
    }
}
