/*
 * Pairs an amount and its currency with a display string that transformStr fills.
 */
package com.sy277.app.core.data.model.pay

data class StoreBean(
    var currency: String = "TWD",
    var amount: Int = 0,
    var amountStr: String = ""
) {
    fun transformStr() {
        // Integer division drops the remainder, so 12500 gives "12K".
        amountStr = if (amount >= 10000) {
            "${amount / 1000}K"
        } else {
            amount.toString()
        }
    }
}
