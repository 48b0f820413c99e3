package com.sy277.jp.page

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.sy277.app.R
import com.sy277.app.model.UserInfoModel
import com.sy277.app1.model.plus.PlusCardInfo
import com.sy277.app1.model.plus.PlusInfo
import com.sy277.jp.CA96B24
import com.sy277.jp.CF3
import com.sy277.jp.CMain
import com.sy277.jp.RCS22
import com.sy277.jp.White
import com.sy277.jp.vm.PlusJPVM

/**
 * The Plus page of JPPlusActivity, from the page's own pieces on PlusJPVM: the title bar with the
 * purchase records (PlusStickyHeader), the member card (PlusScreenItemContent), the plans
 * (PlusScreenItemContent on the plan list, a tap picks a plan for PlusDialogHelper), the join
 * button (PurchaseClick as a non-member's: the purchase of the picked plan) and the member
 * rewards (PlusScreenItem).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PlusScreen(vm: PlusJPVM = viewModel()) {
    val plusData = vm.data.collectAsState()
    val plusDay = vm.pd.collectAsState()
    val isGetPtb = vm.isGetCoupon.collectAsState()
    // Held with remember only, so the picked plan and the flags below are lost when the activity
    // is recreated.
    val select = remember { mutableStateOf(3) }
    val isLeft = remember { mutableStateOf(true) }
    val isTop = remember { mutableStateOf(true) }
    // Keyed on the view model, so the two loads run once and not on every recomposition.
    LaunchedEffect(vm) {
        vm.plusData()
        vm.getPlusDay()
    }
    // Null until plusData arrives, so the level reads 0 and the non-member texts show first.
    val info = plusData.value?.user_vip
    val vipLevel = plusLevel(info)
    // Read directly, not collected, so a later login shows only after the next recomposition.
    val user = UserInfoModel.getInstance().userInfo
    LazyColumn(modifier = Modifier.fillMaxSize().background(CF3)) {
        stickyHeader { PlusStickyHeader(vm).invoke(this) }
        // The member card shows only when a user is logged in.
        if (user != null) {
            item {
                // a tap on the card of a non-member opens the purchase of the recommended plan
                Box(Modifier.clickable(enabled = vipLevel == 0, onClick = PlusScreenSelectFifthPlan(plusData))) {
                    // The end times come in seconds; multiplying by 1000 gives milliseconds, and a
                    // missing time becomes 0.
                    PlusScreenItemContent(vipLevel, user, (info?.endtime ?: 0L) * 1000L, (info?.endtime_vip ?: 0L) * 1000L)
                        .invoke(this@item)
                }
            }
        }
        item { PlusScreenItemContent(plusData, select) }
        item {
            Text(
                stringResource(id = if (vipLevel > 0) R.string.plus_again else R.string.plus_now),
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 5.dp)
                    .fillMaxWidth()
                    .background(CMain, RCS22)
                    .clickable(onClick = PurchaseClick(0, vm, isTop))
                    .padding(12.dp),
                color = White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
        item { PlusScreenItem(isLeft, vipLevel, isTop, isGetPtb, vm, plusDay).invoke(this) }
    }
}

/**
 * The membership level of the member card, read as PlusFragment reads it: 2 while the Plus VIP
 * term (endtime_vip, in seconds) runs, 1 while the Plus one (endtime) runs, else 0.
 */
internal fun plusLevel(info: PlusInfo?): Int {
    val now = System.currentTimeMillis()
    // The Plus VIP term is checked first, so a user with both terms running counts as 2. A missing
    // or 0 time is never after now and gives 0.
    return when {
        (info?.endtime_vip ?: 0L) * 1000L > now -> 2
        (info?.endtime ?: 0L) * 1000L > now -> 1
        else -> 0
    }
}

internal fun setIsLeft(isLeft: MutableState<Boolean>, value: Boolean) {
    isLeft.value = value
}

internal fun isTopChosen(isTop: MutableState<Boolean>): Boolean = isTop.value

internal fun setIsTop(isTop: MutableState<Boolean>, value: Boolean) {
    isTop.value = value
}

internal fun selectPlan(select: MutableState<Int>, value: Int) {
    select.value = value
}

/** The words of a plan card: its days and its price. */
@Composable
internal fun PlusPlanWords(card: PlusCardInfo?) {
    Text(
        "${card?.expiry_time ?: 0}${stringResource(id = R.string.tian)}\n${stringResource(id = R.string.yuan)}${card?.total ?: 0}",
        modifier = Modifier.padding(10.dp),
        color = CA96B24,
        fontSize = 14.sp
    )
}
