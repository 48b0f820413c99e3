/*
 * Builds a Compose form for binding a bank card, with the card number, name, ID number, phone,
 * code, CVN and expiry held in remembered local strings. The view model supplies the label of the
 * code button and whether the card is a credit card. The code button hides the keyboard and asks
 * the view model to create an order from the stored payment amount and the typed fields. The
 * submit button checks the credit-card fields, then hands the view model's order id, the code, the
 * CVN and the date to unionPay. It does this only when an order id exists.
 */
package com.sy277.jp.page

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.sy277.jp.JPBindNewCardActivity
import com.sy277.jp.RCS5
import com.sy277.jp.RCS7
import com.sy277.jp.CMain
import com.sy277.jp.vm.BankCardVM
import com.sy277.jp.White
import com.sy277.jp.component.DatePicker
import com.sy277.jp.component.Input
import com.sy277.v22.PayDataHelper

/**
 * 绑定新卡
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BindNewCardScreen(vm: BankCardVM = viewModel()) {
    //储蓄卡|信用卡 号码
    val banckNo = remember { mutableStateOf("") }
    //真实姓名
    val name = remember { mutableStateOf("") }
    //身份证号
    val idcard = remember { mutableStateOf("") }
    //手机号
    val phone = remember { mutableStateOf("") }
    //验证码
    val code = remember { mutableStateOf("") }

    //验证码按钮文字
    val codeStr = vm.codeStr.collectAsState()

    //信用卡 - 安全码(CVN)
    val cvn = remember { mutableStateOf("") }
    //信用卡 - 有效日期
    val date = remember { mutableStateOf("") }
    //是否是信用卡
    val isCreditCard = vm.isCreditCard.collectAsState()

    // Bottom padding converts the navigation bar height from pixels to dp, so the last item is not
    // drawn under the bar.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(White)
            .padding(bottom = SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()).dp)
    ) {
        // The header stays pinned at the top while the form scrolls; it and the next two items
        // take their content from shared lambdas.
        stickyHeader(content = BindNewCardScreenLambdas.lambda_1)
        item(content = BindNewCardScreenLambdas.lambda_2)
        item(content = BindNewCardScreenLambdas.lambda_3)
        item {

            // Each Input writes edits straight back into its remembered state, so typed values
            // survive recomposition.
            Input(
                str = banckNo.value,
                ph1 = "银行卡号",
                ph2 = "请输入银行卡号",
                vc = { banckNo.value = it })
            Input(
                str = name.value,
                ph1 = "姓名",
                ph2 = "请输入真实姓名",
                false,
                vc = { name.value = it })
            Input(
                str = idcard.value,
                ph1 = "身份证号",
                ph2 = "请输入身份证号码",
                false,
                vc = { idcard.value = it })
            Input(
                str = phone.value,
                ph1 = "手机号",
                ph2 = "请输入银行卡预留手机号",
                vc = { phone.value = it })

            // The code field takes the row width left beside the fixed 120dp button, through
            // weight(1f).
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(53.dp)
                    .padding(end = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                //验证码输入框
                Input(
                    str = code.value,
                    ph1 = "验证码",
                    ph2 = "请输入验证码",
                    true,
                    isDone = true,
                    modifier = Modifier.weight(1f),
                    vc = { code.value = it }
                )
                //获取验证码按钮
                Box(
                    modifier = Modifier
                        .width(120.dp)
                        .height(43.dp)
                        .background(CMain, RCS5)
                        .clickable(enabled = codeStr.value == "获取验证码") {
                        // This runs only while the button label is exactly "获取验证码"; any other
                        // label from the view model disables the tap.
                        KeyboardUtils.hideSoftInput(JPBindNewCardActivity.activity)
                        // Each field is passed as its current string, so an untouched field goes
                        // in as an empty string.
                        vm.createOrder(
                            PayDataHelper.instance.mAmount,
                            "${banckNo.value}",
                            "${idcard.value}",
                            "${name.value}",
                            "${phone.value}"
                        )
                    },
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = codeStr.value, color = White, fontSize = 13.sp)
                }
            }

            //信用卡的时候再输入cvn和date
            if (isCreditCard.value) {
                // The date is the month followed by the year; if each comes as two characters,
                // such as "08" and "27", the date is "0827".
                DatePicker(true) { year, month ->
                    date.value = month + year
                }
                Input(
                    str = cvn.value,
                    ph1 = "安全码",
                    ph2 = "请输入信用卡安全码",
                    isDone = true,
                    vc = { cvn.value = it })
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
                    .padding(top = 40.dp)
                    .padding(bottom = 15.dp)
                    .height(50.dp)
                    .background(CMain, RCS7)
                    .clickable {
                        // These checks apply only to credit cards; debit cards go straight to
                        // submission.
                        if (isCreditCard.value) {
                            // The CVN must be exactly three characters, so "12" or "1234" shows
                            // the toast and stops the submit.
                            if (cvn.value.isEmpty() || cvn.value.length != 3) {
                                ToastUtils.showShort("请填写信用卡安全码(3位数)")
                                return@clickable
                            }
                            // Four characters are required, which in practice means a date has
                            // been picked.
                            if (date.value.isEmpty() || date.value.length != 4) {
                                ToastUtils.showShort("请选择信用卡有效期")
                                return@clickable
                            }
                        }
                        KeyboardUtils.hideSoftInput(JPBindNewCardActivity.activity)
                        // The order id is read at tap time. If it is null, the tap only hides the
                        // keyboard.
                        val orderId = vm.orderId
                        if (orderId != null) {
                            // For debit cards the CVN and date are still passed; they hold
                            // whatever the state kept, which is empty unless something was entered
                            // in credit mode.
                            vm.unionPay(orderId, code.value, cvn.value, date.value)
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(text = "确认提交", color = White, fontSize = 13.sp)
            }
        }
        // A trailing item from a shared lambda closes the list below the form.
        item(content = BindNewCardScreenLambdas.lambda_4)
    }
}
