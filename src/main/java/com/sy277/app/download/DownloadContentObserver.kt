/*
 * On any observed change, posts MyDownloadManager's shared polling command to the handler, so
 * progress refreshes without waiting for the next one-second tick.
 */
package com.sy277.app.download

import android.database.ContentObserver
import android.os.Handler

class DownloadContentObserver(private val mHandler: Handler) : ContentObserver(mHandler) {
    override fun onChange(selfChange: Boolean) {
        mHandler.post(MyDownloadManager.command)
    }
}
