/*
 * Checks the card fields and then starts a UnionPay payment. For a credit card, the CVN must be
 * exactly 3 characters and the expiry date exactly 4; if either is wrong, a toast is shown and
 * nothing is submitted. Otherwise the soft keyboard is hidden and vm.unionPay is called, but only
 * when vm.orderId is non-null.
 */
package com.sy277.jp.page

import android.app.Activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.sy277.jp.JPPayActivity
import com.sy277.jp.vm.BankCardVM

internal class UnionPaySubmitAction(
    private val vm: BankCardVM,
    private val isCreditCard: State<Boolean>,
    private val cvn: MutableState<String>,
    private val date: MutableState<String>,
    private val code: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        if (isCreditCard.value) {
            // An empty CVN also fails the length check, and so does a 4-digit one.
            if (cvn.value.isEmpty() ||
                cvn.value.length != 3
            ) {
                ToastUtils.showShort("请填写信用卡安全码(3位数)")
                return
            }

            // DateChangeHandler writes month then year, so month "05" and year "27" give "0527",
            // which passes this check.
            if (date.value
                    .isEmpty() || date.value.length != 4
            ) {
                ToastUtils.showShort("请选择信用卡有效期")
                return
            }
        }

        KeyboardUtils.hideSoftInput(JPPayActivity.activity as Activity)
        // If there is no order id, the payment call is skipped with no toast.
        vm.orderId?.let { id ->
            vm.unionPay(
                order = id,
                code = code.value,
                cvv = cvn.value,
                date = date.value,
            )
        }
    }
}
