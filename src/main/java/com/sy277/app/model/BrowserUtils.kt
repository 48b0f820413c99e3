package com.sy277.app.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.sy277.app.core.tool.ToastT

/**
 * Opens a game's link in the phone's browser.
 */
object BrowserUtils {

    /**
     * Nothing happens for an empty url or a missing context; a link no app can open shows the
     * reason as a toast.
     */
    fun openUrl(url: String?, context: Context?) {
        if (TextUtils.isEmpty(url) || context == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Without FLAG_ACTIVITY_NEW_TASK, Android refuses to start an activity from a context that
        // is not an Activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // Covers the case where no app can open the link. The message can be null.
            ToastT.error(e.message)
        }
    }
}
