package com.sy277.app.download

/**
 * progress and total are byte counts from queryTaskInfo, -1 when the download row isn't found.
 */
interface MyDownloadListener {
    //state: DownloadManager 的下载状态，8 表示下载完成
    fun progress(state: Int, progress: Int, total: Int)
}
