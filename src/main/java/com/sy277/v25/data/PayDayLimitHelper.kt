package com.sy277.v25.data

/**
 * The pay-day rebate that the store dialog shows once a top-up reaches 100: a rate in percent
 * (Plus members get the higher one) and the rebate in coins that this rate gives on the total.
 */
object PayDayLimitHelper {

    /**
     * Plus members get 10 percent, others 5.
     */
    fun getRate(isVip: Boolean, res: Float): Int = if (isVip) 10 else 5

    /**
     * Integer division truncates: a Plus member's 255 gives 25, a non-member's 99 gives 4.
     */
    fun calc(isVip: Boolean, res: Float): Int = (res * getRate(isVip, res) / 100).toInt()
}
