/*
 * Shows a bank-card payment screen in Compose: a full-screen list sits inside a modal bottom sheet
 * where the user picks a card. The card list, selected card, phone digits, code text and
 * credit-card flag come from BankCardVM as collected flows. The typed code, CVN and expiry date
 * are local remembered state. All of these, plus the coroutine scope and sheet state, are passed
 * to UnionPayScreenLazyColumn to build the list body. Choosing a card in the sheet calls vm.select
 * and then hides the sheet, and a launched effect keyed on the activity state reruns the view
 * model's loading calls.
 */
package com.sy277.jp.page

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.sy277.jp.CF3
import com.sy277.jp.JPPayActivity
import com.sy277.jp.vm.BankCardVM
import com.sy277.jp.White

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun UnionPayScreen(
    vm: BankCardVM = viewModel(),
) {
    // Reading through the by delegate subscribes this composable to JPPayActivity.state, so a new
    // value both recomposes the screen and re-keys the LaunchedEffect at the end.
    val activity by remember { JPPayActivity.state }

    // Starts Hidden so the screen opens on the list rather than the card picker.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()

    // Held only with remember, so code, cvn and date reset on configuration change, unlike the
    // values backed by the view model's flows.
    val code = remember { mutableStateOf("") }

    val codeStr = vm.codeStr.collectAsState()
    // The list may be null, and the sheet then treats it as empty and draws no card rows.
    val list by vm.list.collectAsState()
    val phone4 = vm.phone4.collectAsState()
    val cvn = remember { mutableStateOf("") }
    val date = remember { mutableStateOf("") }
    val isCreditCard = vm.isCreditCard.collectAsState()
    val selectCard = vm.selectCard.collectAsState()

    ModalBottomSheetLayout(
        sheetContent = {
            ListItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
            ) {
                Text(
                    text = "请选择银行开A卡",
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = CF3
            )
            repeat(list?.size ?: 0) { index ->
                list?.get(index)?.let { card1 ->
                    ListItem(
                        modifier = Modifier.clickable {
                            // The selection is made synchronously in the click handler, before the
                            // hide coroutine starts, so it is kept even if the hide animation is
                            // cancelled.
                            vm.select(card1)
                            // Runs in a coroutine because hide suspends.
                            scope.launch { sheetState.hide() }
                        }
                    ) {
                        UnionPayCardContent(card1)
                    }
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = CF3
                    )
                }
            }
            ListItem(
                modifier = Modifier.clickable { }
            ) {
                Text(
                    text = "如果列表里没有您的银行，您可以添加,或去更新App中添加",
                    color = Color.Red,
                    fontSize = 11.sp
                )
            }
            ListItem {
                Text(
                    text = "如果选好银行卡，仍遇到找不到卡的情况，请先将新版银联App强制执行一次转卡功能",
                    color = Color.Red,
                    fontSize = 11.sp
                )
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
    ) {
        // The bottom padding converts the navigation bar height from pixels to dp so the last rows
        // stay above the bar.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(White)
                .padding(bottom = SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()).dp),
            content = UnionPayScreenLazyColumn(scope, sheetState, selectCard, phone4, code, codeStr, vm, date, cvn, isCreditCard)
        )
    }

    // Reload the card data whenever the activity's shared state value changes
    LaunchedEffect(activity) {
        // The three calls run in this order in one coroutine, starting on first composition; a new
        // activity value cancels any run in progress and starts again from vm.init.
        vm.init()
        vm.freshCardList()
        vm.initCard()
    }
}
