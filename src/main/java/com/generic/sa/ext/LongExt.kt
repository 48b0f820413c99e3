/*
 * Formats a timestamp in the device's default time zone. The receiver is multiplied by b to get
 * milliseconds, so by default 60 seconds becomes 60000 ms.
 */
package com.generic.sa.ext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.parseTime(pattern: String = "yyyy-MM-dd", b: Long = 1000): String {
    return SimpleDateFormat(pattern, Locale.CHINA).format(Date().apply {
        time = this@parseTime * b
    })
}
