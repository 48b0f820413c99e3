package com.sy277.app1

private val HANS_DIGITS = charArrayOf('〇', '一', '二', '三', '四', '五', '六', '七', '八', '九')

/**
 * Writes the numbers in the text in Chinese numerals: a run of three or more digits (a year) digit
 * by digit, a run of one or two digits as its value, so "2020\n12月" becomes "二〇二〇\n十二月".
 */
fun String.convertNumber2Hans(): String {
    return Regex("\\d+").replace(this) { m ->
        val digits = m.value
        // Three or more digits are read one by one, so "123" becomes "一二三", not a value.
        if (digits.length >= 3) {
            digits.map { HANS_DIGITS[it - '0'] }.joinToString("")
        } else {
            val n = digits.toInt()
            // Example: 7 gives "七", 10 "十", 15 "十五", 20 "二十", 25 "二十五"; teens drop the leading
            // one.
            when {
                n < 10 -> HANS_DIGITS[n].toString()
                n < 20 -> "十" + (if (n % 10 == 0) "" else HANS_DIGITS[n % 10].toString())
                else -> HANS_DIGITS[n / 10].toString() + "十" + (if (n % 10 == 0) "" else HANS_DIGITS[n % 10].toString())
            }
        }
    }
}
