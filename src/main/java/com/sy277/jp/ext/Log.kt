package com.sy277.jp.ext

import android.util.Log

/**
 * Writes the string to the debug log under the tag "JP".
 */
fun String.log() {
    // Debug level, so it is easy to filter by the tag "JP".
    Log.d("JP", this)
}
