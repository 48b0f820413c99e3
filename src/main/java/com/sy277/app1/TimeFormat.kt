package com.sy277.app1

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats a time in milliseconds with the pattern, in the device time zone.
 */
fun parseTime(time: Long, pattern: String = "yyyy-MM-dd"): String {
    // A formatter per call, so none is shared between threads; the default locale decides month
    // and day names.
    return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}

/** The receiver is a time in milliseconds. */
@JvmName("parseTimeOf")
fun Long.parseTime(pattern: String = "yyyy-MM-dd"): String = parseTime(this, pattern)
