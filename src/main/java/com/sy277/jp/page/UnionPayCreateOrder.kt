/*
 * A click handler that hides the soft keyboard and then asks BankCardVM to create an order from
 * the amount held by PayDataHelper and the selected card's details.
 */
package com.sy277.jp.page

import android.app.Activity
import androidx.compose.runtime.State
import com.blankj.utilcode.util.KeyboardUtils
import com.sy277.app.core.data.model.pay.BankCard
import com.sy277.jp.JPPayActivity
import com.sy277.jp.vm.BankCardVM
import com.sy277.v22.PayDataHelper

internal class UnionPayCreateOrder(
    private val vm: BankCardVM,
    private val cardState: State<BankCard?>,
) : () -> Unit {
    override fun invoke() {
        KeyboardUtils.hideSoftInput(JPPayActivity.activity as Activity)
        //这里需要请求下接口创建订单
        val money = PayDataHelper.instance.mAmount
        // Each card field falls back to an empty string when no card is selected, so createOrder
        // is still called, with blanks.
        val account_number: String = cardState.value?.account_number ?: ""
        val idcard: String = cardState.value?.idcard ?: ""
        val real_name: String = cardState.value?.real_name ?: ""
        val mobile: String = cardState.value?.mobile ?: ""

        vm.createOrder(money, account_number, idcard, real_name, mobile)
    }
}
