package com.sy277.v24

import android.content.Context
import android.widget.TextView
import com.lzy.okgo.OkGo
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadTask
import com.sy277.app.BaseApp
import com.sy277.app.R
import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.app.core.tool.ToastT
import com.sy277.app.core.view.game.DownloadBean
import com.sy277.app.db.DBUtils
import utils.ApkInstaller
import java.io.File

/**
 * One-key download of the list rows: a tap starts, pauses, resumes or retries the game's
 * OkDownload task (tagged with the game id), installs the finished APK or opens the installed
 * game. Each game keeps one HolderDL, rebound to whichever row shows the game.
 */
object OneKeyDownloadHelper {
    /**
     * One listener per game id; adding a new one replaces the old.
     */
    private val dls = HashMap<Int, HolderDL>()

    fun addDl(gameId: Int, dl: HolderDL) {
        dls[gameId] = dl
    }

    fun getDL(gameId: Int): HolderDL? = dls[gameId]

    /** The game's task, also one stored by an earlier run. */
    private fun getTask(gameId: Int): DownloadTask? {
        val tag = gameId.toString()
        // In-memory tasks come first. Otherwise a progress saved by OkGo's DownloadManager is
        // restored, so a download from an earlier run keeps its state.
        return OkDownload.getInstance().getTask(tag)
            ?: DownloadManager.getInstance().get(tag)?.let { OkDownload.restore(it) }
    }

    /** Shows the game's download state on the button and lets the task report to dl. */
    fun resumeState(tv: TextView, vo: GameInfoVo, dl: HolderDL) {
        addDl(vo.gameid, dl)
        dl.bindText(tv)
        val task = getTask(vo.gameid)
        if (task == null) {
            tv.text = if (checkInstalled(vo.gameid, null, vo.client_package_name)) "打开"
            else BaseApp.getS(R.string.xiazai)
            return
        }
        // The task is registered on every bind, so progress reaches the listener of the row
        // showing the game now.
        task.register(dl)
        val p = task.progress
        tv.text = when (p.status) {
            Progress.NONE, Progress.WAITING -> BaseApp.getS(R.string.paiduizhong)
            Progress.LOADING -> {
                // A totalSize of 0 or less divides by 1, and results above 100 show 0.0%. For
                // example, 30 of 120 MB shows 25.0%.
                val num = p.currentSize * 100.0 / (if (p.totalSize <= 0) 1 else p.totalSize)
                "%.1f".format(if (num > 100) 0.0 else num) + "%"
            }
            Progress.PAUSE -> BaseApp.getS(R.string.jixu)
            Progress.ERROR -> BaseApp.getS(R.string.chongshizhong)
            Progress.FINISH -> if (checkInstalled(vo.gameid, null)) "打开" else "安装"
            else -> BaseApp.getS(R.string.xiazai)
        }
    }

    /** The download button: start, pause, resume, retry, install or open. */
    fun clickDownload(context: Context, vo: GameInfoVo, dl: HolderDL) {
        val task = getTask(vo.gameid)
        if (task == null) {
            if (checkInstalled(vo.gameid, null, vo.client_package_name)) {
                ApkInstaller.openApp(context, packageOf(vo.gameid) ?: vo.client_package_name)
            } else {
                start(context, vo, dl)
            }
            return
        }
        addDl(vo.gameid, dl)
        task.register(dl)
        // Each tap moves the task on: a new or paused task starts, a failed one restarts, and a
        // waiting or running one pauses.
        when (task.progress.status) {
            Progress.NONE, Progress.PAUSE -> task.start()
            Progress.ERROR -> task.restart()
            Progress.WAITING, Progress.LOADING -> task.pause()
            Progress.FINISH -> {
                val path = task.progress.filePath
                if (path != null && File(path).isFile) {
                    // checkInstalled got no fallback name here, so true means packageOf found one
                    // and openApp gets it.
                    if (checkInstalled(vo.gameid, null)) ApkInstaller.openApp(context, packageOf(vo.gameid))
                    else install(File(path), task.progress)
                } else {
                    // The file is gone: the task is dropped so the next tap downloads again.
                    task.remove(true)
                    dl.freshText(BaseApp.getS(R.string.xiazai))
                }
            }
        }
    }

    /** Starts or resumes the download only (a coupon claim): never pauses, installs or opens. */
    fun clickDownload1(context: Context, vo: GameInfoVo, dl: HolderDL) {
        // An installed game is left alone; this path never opens it.
        if (checkInstalled(vo.gameid, null, vo.client_package_name)) return
        val task = getTask(vo.gameid)
        if (task == null) {
            start(context, vo, dl)
            return
        }
        addDl(vo.gameid, dl)
        task.register(dl)
        // Waiting, running and finished tasks are left as they are.
        when (task.progress.status) {
            Progress.NONE, Progress.PAUSE -> task.start()
            Progress.ERROR -> task.restart()
        }
    }

    private fun start(context: Context, vo: GameInfoVo, dl: HolderDL) {
        // The checks run in order. The first one that fails shows its own warning, and nothing is
        // downloaded.
        if (vo.is_deny == 1) {
            ToastT.warning(context, BaseApp.getS(R.string.down1))
            return
        }
        if (vo.isIOSGameOnly) {
            ToastT.warning(context, BaseApp.getS(R.string.down2))
            return
        }
        if (!vo.game_download_error.isNullOrEmpty()) {
            ToastT.warning(context, vo.game_download_error)
            return
        }
        val url = vo.game_download_url
        // Only http and https URLs start a download.
        if (url.isNullOrEmpty() || !(url.startsWith("http://") || url.startsWith("https://"))) {
            ToastT.warning(context, BaseApp.getS(R.string.down3))
            return
        }
        addDl(vo.gameid, dl)
        // The tag is the game id as a string, which getTask and install's toIntOrNull rely on.
        // save() stores the task so getTask can restore it in a later run.
        OkDownload.request(vo.gameid.toString(), OkGo.get<File>(url))
            .priority(1)
            .fileName("${vo.gameid}.apk")
            .extra1(DownloadBean.from(vo))
            .save()
            .register(dl)
            .start()
    }

    /**
     * Whether the game is installed, by the package name read from its downloaded APK (or the
     * one given); a found game shows "open" on statusTv.
     */
    fun checkInstalled(gameId: Int, statusTv: TextView?, packageName: String? = null): Boolean {
        // The package name stored from the downloaded APK takes precedence over the one given.
        val pn = packageOf(gameId) ?: packageName
        val installed = !pn.isNullOrEmpty() && ApkInstaller.isAppInstalled(BaseApp.mInstance, pn)
        if (installed) statusTv?.text = "打开"
        return installed
    }

    private fun packageOf(gameId: Int): String? {
        val box = DBUtils.box.boxFor(ApkInfoModel::class.java)
        val stored = box.query(ApkInfoModel_.gameId.equal(gameId.toLong())).build().findFirst()?.pn
        if (!stored.isNullOrEmpty()) return stored
        // Falls back to the package name carried by the task's DownloadBean; an empty name counts
        // as none.
        return ((getTask(gameId)?.progress?.extra1) as? DownloadBean)?.packageName?.ifEmpty { null }
    }

    /** Remembers the APK's package for the game and hands the file to the system installer. */
    fun install(file: File, progress: Progress) {
        val context: Context = BaseApp.mInstance
        // With no file, nothing is stored and no installer opens.
        if (!file.isFile) return
        // A tag that is not a number skips the package record, but the file is still installed.
        val gameId = progress.tag?.toIntOrNull()
        val pn = ApkInstaller.getApkPackageName(context, file.path)
        if (gameId != null && !pn.isNullOrEmpty()) {
            val box = DBUtils.box.boxFor(ApkInfoModel::class.java)
            val model = box.query(ApkInfoModel_.gameId.equal(gameId.toLong())).build().findFirst()
                ?: ApkInfoModel().apply { this.gameId = gameId }
            model.pn = pn
            box.put(model)
        }
        val raw = (progress.extra1 as? DownloadBean)?.rawApk == true
        // rawApk skips the split installer. If installSplit returns false, the plain installer is
        // used instead.
        if (raw || !ApkInstaller.installSplit(context, file)) ApkInstaller.install(context, file)
    }
}
