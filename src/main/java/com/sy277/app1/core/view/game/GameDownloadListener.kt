/*
 * Mirrors one download task onto the game detail fragment's download button text and progress bar,
 * then installs the finished APK. The download library drives it through onStart, onProgress,
 * onError, onFinish and onRemove. Each callback writes through fragment.vb and fragment.getS, so
 * the fragment's view binding must still be live when a callback arrives. On finish it reads the
 * package name from the file. If that package is already installed it shows a play label;
 * otherwise it installs the file, choosing the plain or split install from the fragment's
 * gameInfoVo.need_split_apk.
 */
package com.sy277.app1.core.view.game

import android.view.View
import com.lzy.okgo.model.Progress
import com.lzy.okserver.download.DownloadListener
import com.sy277.app.BaseApp
import com.sy277.app.R
import utils.ApkInstaller
import java.io.File
import java.text.DecimalFormat
import kotlin.math.abs

class GameDownloadListener(tag: String?, private val fragment: NewGameDetailInfoFragment) :
    DownloadListener(tag) {
    override fun onStart(progress: Progress?) {
        fragment.vb.tvDownload.text = "等待中"
    }

    override fun onProgress(progress: Progress?) {
        progress?.let {
            // With a zero total the percentage can't be computed, so only a label is set and the
            // bar is left unchanged.
            if (it.totalSize == 0L) {
                fragment.vb.tvDownload.text = fragment.getS(R.string.download0)
            } else {
                val df = DecimalFormat("0.00")
                // Example: 512 of 2048 bytes gives 25.0, shown as "25.00" and set on the bar as
                // 25.
                val progressValue = abs(it.currentSize * 100.0 / it.totalSize)
                val progressStr = df.format(progressValue)

                fragment.vb.tvDownload.text =
                    fragment.getS(R.string.download4) + " " + progressStr + "%" + fragment.getS(
                        R.string.download5
                    )
                fragment.vb.downloadProgress.progress = progressValue.toInt()
                fragment.vb.downloadProgress.visibility = View.VISIBLE
            }
            // Runs after the percentage text, so any status listed here overwrites it; statuses
            // not listed keep the percentage shown.
            when (it.status) {
                Progress.NONE -> fragment.vb.tvDownload.text = fragment.getS(R.string.download1)
                Progress.WAITING -> fragment.vb.tvDownload.text = fragment.getS(R.string.download1)
                Progress.PAUSE -> fragment.vb.tvDownload.text = fragment.getS(R.string.download2)
                Progress.ERROR -> fragment.vb.tvDownload.text = fragment.getS(R.string.download3)
                Progress.FINISH -> fragment.vb.tvDownload.text = fragment.getS(R.string.yiwancheng)
            }
        }
    }

    override fun onError(progress: Progress?) {
        fragment.vb.tvDownload.text = fragment.getS(R.string.download3)
    }

    override fun onFinish(t: File?, progress: Progress?) {
        fragment.vb.tvDownload.text = fragment.getS(R.string.lijianzhuang)

        t?.let { file ->
            val packageName =
                ApkInstaller.getApkPackageName(BaseApp.mInstance, file.absolutePath)
            //查询该apk是否已经安装
            if (ApkInstaller.isAppInstalled(BaseApp.mInstance, packageName)) {
                fragment.vb.tvDownload.text = fragment.getS(R.string.kaishiyouxi)
            } else {
                // Missing game info counts as 1, which takes the plain install path.
                val need_split_apk = fragment.gameInfoVo?.need_split_apk ?: 1
                if (need_split_apk == 1) {
                    ApkInstaller.install(BaseApp.mInstance, file)
                } else
                    ApkInstaller.installSplit(BaseApp.mInstance, file)
            }
        }
    }

    override fun onRemove(progress: Progress?) {
        fragment.vb.tvDownload.text = fragment.getS(R.string.lijixiazai)
    }
}
