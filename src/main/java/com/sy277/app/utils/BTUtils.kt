/*
 * Collects helpers for date and duration formatting, masking phone, user, and bank numbers,
 * clipboard copy, random strings, CJK detection, simple JSON building, and app and device checks.
 * The date helpers use the default time zone and locale. The day-bucket methods each rebuild
 * today's midnight from a fresh Calendar, and getDay formats with formatTimeStamp. Resource
 * strings for units and labels come from BaseApp.getS.
 */
package com.sy277.app.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.text.TextUtils
import android.util.DisplayMetrics

import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.Utils
import com.sy277.app.BaseApp
import com.sy277.app.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random

object BTUtils {

    fun todayDateStr(): String {
        // Formats the current time in the default time zone, for example "2024-01-05" style, with
        // a new formatter on each call.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(System.currentTimeMillis())
    }

    fun isNotificationEnabled(): Boolean {
        val app = Utils.getApp()
        val managerCompat = NotificationManagerCompat.from(app)
        return managerCompat.areNotificationsEnabled()
    }

    fun hideTelNum(phoneNum: String?): String {
        val phone = phoneNum ?: return ""
        // Only 11-character input is masked, keeping the first 3 and last 4 characters:
        // "13812345678" becomes "138****5678". Any other length is returned unchanged.
        if (phone.length != 11) return phone

        val startTel = phone.substring(0, 3)
        val endTel = phone.substring(7, 11)
        return "$startTel****$endTel"
    }


    fun hideUserName(username: String?): String {
        val name = username ?: return ""
        // Names of 6 to 30 characters keep their first and last two characters, so "abcdef"
        // becomes "ab****ef". Shorter or longer names are returned unchanged.
        if (name.length < 6 || name.length > 30) return name

        val start = name.substring(0, 2)
        val end = name.substring(name.length - 2, name.length)
        return "$start****$end"
    }

    /**
     * 复制字符串
     */
    fun copyString(mContext: Context, string: String): Boolean {
        // An empty string is not copied and returns false; otherwise the text replaces the
        // clipboard's primary clip and the method returns true.
        if (TextUtils.isEmpty(string)) {
            return false
        }
        val clipboardManager =
            mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        //创建一个新的文本clip对象
        val clipData = ClipData.newPlainText("simple text", string)
        //把clip对象放在剪贴板中
        clipboardManager.setPrimaryClip(clipData)
        return true
    }

    /**
     * formatTimeStamp:(时间戳转换日期格式). <br/>
     *
     * 该方法实现时间戳{@param datetime} 转换成 输出格式为{@param regex} 的 日期. <br/>
     *
     * @param datetime, regex
     * @return
     */
    fun formatTimeStamp(datetime: Long, regex: String): String {
        val simpleDateFormat = SimpleDateFormat(regex)
        val date = Date(datetime)
        return simpleDateFormat.format(date)
    }

    /**@param intervalTime毫秒数 根据时间差输出天、小时、分、秒格式的时间*/
    fun formatTime(intervalTime: Long?): String {
        // A null interval counts as 0. Each larger unit is taken out in turn, for example 90061000
        // ms gives 1 day, 1 hour, 1 minute and 1 second.
        var tempTime = intervalTime ?: 0L
        val day = tempTime / (24 * 3600 * 1000)
        tempTime -= day * (24 * 3600 * 1000)
        val hour = tempTime / (3600 * 1000)
        tempTime -= hour * (3600 * 1000)
        val minute = tempTime / (60 * 1000)
        tempTime -= minute * (60 * 1000)
        val sencond = tempTime / 1000

        // Zero units are left out, so 61000 ms prints only minutes and seconds, and 0 or anything
        // under one second gives an empty string.
        val sb = StringBuffer()
        if (day > 0) {
            sb.append(day.toString() + BaseApp.getS(R.string.tian))
        }
        if (hour > 0) {
            sb.append(hour.toString() + BaseApp.getS(R.string.xiaoshi))
        }
        if (minute > 0) {
            sb.append(minute.toString() + BaseApp.getS(R.string.fen))
        }
        if (sencond > 0) {
            sb.append(sencond.toString() + BaseApp.getS(R.string.miao))
        }
        return sb.toString()
    }

    /**
     * Returns -1 before today, 0 for today, 1 for tomorrow and 2 for anything from the day after
     * tomorrow on, using midnight in the default time zone as the day start.
     */
    fun isTodayOrTomorrow(timestamp: Long): Int {
        val calendar = Calendar.getInstance()
        var temp: Long
        //将时，分，秒，毫秒全部置0，这样得到的时间就是当天的0:0:0:0
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        //今天的时间起点
        val oneDay = (24 * 60 * 60 * 1000).toLong() //一天的时间毫秒数
        val todayStart = calendar.timeInMillis //当前时间所在日期零点的毫秒数
        temp = todayStart
        val tomorrowStart = (temp + oneDay) //明天的时间起点 = 今天的起始时间戳 + 一天的时间毫秒数
        temp = tomorrowStart
        val afterTomorrowStart = temp + oneDay //后天的时间起点
        return if (timestamp < todayStart) {
            -1
        } else if (timestamp >= todayStart && timestamp < tomorrowStart) {
            0
        } else if (timestamp >= tomorrowStart && timestamp < afterTomorrowStart) {
            1
        } else {
            2
        }
    }

    fun getDay(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        var temp: Long
        //将时，分，秒，毫秒全部置0，这样得到的时间就是当天的0:0:0:0
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        //今天的时间起点
        val oneDay = (24 * 60 * 60 * 1000).toLong() //一天的时间毫秒数
        val todayStart = calendar.timeInMillis //当前时间所在日期零点的毫秒数
        temp = todayStart
        val tomorrowStart = (temp + oneDay) //明天的时间起点 = 今天的起始时间戳 + 一天的时间毫秒数
        temp = tomorrowStart
        val afterTomorrowStart = temp + oneDay //后天的时间起点
        var resultTime: String
        // Past and later-than-tomorrow timestamps use the month/day/time pattern from resources,
        // while today and tomorrow get a localized label followed by the hour and minute.
        if (timestamp < todayStart) {
            val mmddhhmm = BaseApp.getS(R.string.mmddhhmm)
            resultTime = formatTimeStamp(timestamp, mmddhhmm)
        } else if (timestamp in todayStart until tomorrowStart) {
            resultTime = BaseApp.getS(R.string.jinri)
            resultTime += formatTimeStamp(timestamp, " HH: mm")
        } else if (timestamp in tomorrowStart until afterTomorrowStart) {
            resultTime = BaseApp.getS(R.string.mingri)
            resultTime += formatTimeStamp(timestamp, " HH: mm")
        } else {
            val mmddhhmm = BaseApp.getS(R.string.mmddhhmm)
            resultTime = formatTimeStamp(timestamp, mmddhhmm)
        }
        return resultTime
    }

    /**
     * Sets every listed Calendar field to zero in place on the given instance.
     */
    private fun clearCalendar(c: Calendar, vararg fields: Int) {
        for (i in fields) {
            c[i] = 0
        }
    }

    fun isToday(timestamp: Long): Boolean {
        val calendar = Calendar.getInstance()
        // 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so this yields
        // today's midnight. The result is true for any timestamp after that instant.
        clearCalendar(calendar, 11, 12, 13, 14)
        val todayStart = calendar.timeInMillis
        return timestamp > todayStart
    }

    /**
     * 生成随机字符串, 只包含A-Z、a-z、0-9
     *
     * @param len
     * @return
     */
    fun getRandomStr(len: Int): String {
        // Each character is drawn on its own from the 62-character alphabet, and a len of 0 or
        // less returns an empty string.
        val random = Random()
        val str = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val buf = StringBuffer()

        for (i in 0 until len) {
            buf.append(str[random.nextInt(str.length)])
        }
        return buf.toString()
    }

    /**
     * 判断字符串是否包含中文汉字
     *
     * @param str 待校验字符串
     * @return 是否为中文
     */
    fun isChinese(str: String?): Boolean {
        // Returns true at the first character in the range, so a single ideograph anywhere in the
        // string is enough.
        if (str == null) {
            return false
        }
        val chars = str.toCharArray()
        for (c in chars) {
            if (isChinese(c)) {
                return true
            }
        }
        return false
    }

    fun isChinese(c: Char): Boolean {
        // 0x4E00 to 0x9FA5 lies within the CJK Unified Ideographs block, so other CJK punctuation
        // and extension ideographs are not counted.
        return c.toInt() >= 0x4E00 && c.toInt() <= 0x9FA5 // 根据Unicode编码范围判断
    }

    /**
     * map转json
     *
     * @return
     */
    fun map2Json(map: Map<String, String>): String {
        // Each entry is written as "key":"value" followed by a comma, and the last comma is
        // trimmed before the closing brace, so {a=1} becomes {"a":"1"}. Values are written as
        // quoted strings.
        var json = "{"
        val keySet = map.keys
        for (key in keySet) {
            val value = map[key]
            json += "\"" + key + "\":\"" + value + "\","
        }
        json = json.substring(0, json.length - 1)
        return "${json}}"
    }

    /**
     * 判读微信app是否安装
     *
     * @param context
     * @return true 为安装
     */
    fun isWeiXinAvailable(context: Context): Boolean {
        val packageManager = context.packageManager // 获取packagemanager
        // Scans every installed package and returns true as soon as the WeChat package name is
        // found.
        val pinfo: List<PackageInfo> = packageManager.getInstalledPackages(0) // 获取所有已安装程序的包信息
        val size: Int = pinfo.size
        for (i in 0 until size) {
            val pn: String = pinfo[i].packageName
            if (pn == "com.tencent.mm") {
                return true
            }
        }
        return false
    }

    /**
     * 获取dp单位
     */
    fun getScreenDensity(mContext: Context): Float {
        val dm: DisplayMetrics = mContext.resources.displayMetrics
        return dm.density
    }

    fun isVersionName(name: String): Boolean {
        // Dots are removed before the digit check, so "1.2.3" counts as a version name and "com.x"
        // does not.
        val real = name.replace(".", "")
        return TextUtils.isDigitsOnly(real)
    }

    /**
     * Chooses which of the two strings to show as the package name. An empty one yields the other,
     * and a string that looks like a version number yields the other one. When neither case
     * applies, the longer string wins, with packageName kept on a tie. For example ("1.2.3",
     * "com.x") returns "com.x".
     */
    fun getPackageName(packageName: String, versionName: String): String {
        if (TextUtils.isEmpty(packageName)) return versionName
        if (TextUtils.isEmpty(versionName)) return packageName
        if (isVersionName(packageName)) return versionName
        if (isVersionName(versionName)) return packageName
        return if (packageName.length < versionName.length) versionName else packageName
    }

    fun hideBankNo(accountNumber: String?): String {
        var accountNumber = accountNumber
        if (null == accountNumber) {
            accountNumber = ""
        }
        val len = accountNumber.length
        var head: String
        var tail: String
        // Longer than 4 characters keeps the first 2 and last 4 around a fixed mask, so
        // "6222020200112233" becomes "62** **** **** 2233". Null becomes "", and 4 or fewer
        // characters are returned unchanged.
        if (len > 4) {
            head = accountNumber.substring(0, 2)
            tail = accountNumber.substring(len - 4)
            accountNumber = "$head** **** **** $tail"
        }
        return accountNumber
    }
}
