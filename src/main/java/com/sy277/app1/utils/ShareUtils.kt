/*
 * Builds a plain-text send intent and opens it through a chooser with no title.
 */
package com.sy277.app1.utils

import android.content.Context
import android.content.Intent

/**
 * Shares a text through the system's share sheet (ACTION_SEND, text/plain).
 */
class ShareUtils {

    fun share(context: Context, content: String) {
        val send = Intent(Intent.ACTION_SEND)
        send.type = "text/plain"
        send.putExtra(Intent.EXTRA_TEXT, content)
        val chooser = Intent.createChooser(send, null)
        // Starting an activity from a context that is not an Activity needs the new-task flag, or
        // startActivity fails.
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
