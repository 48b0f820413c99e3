package com.sy277.jp.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sy277.app.R
import com.sy277.app.core.data.model.pay.BankCard
import com.sy277.app.utils.BTUtils
import com.sy277.jp.C2
import com.sy277.jp.JPPayActivity
import com.sy277.jp.White
import com.sy277.jp.component.StatusBar
import com.sy277.jp.component.TitleBar
import com.sy277.jp.vm.BankCardVM

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The union-pay screen's parts that UnionPayScreenLazyColumn and PayScreen call, written from
 * those callers: the title, the amount, the card row, the code hint and the code row, and a card
 * of the bottom sheet.
 */
@Composable
internal fun LazyItemScope.payScreenHeader() {
    StatusBar(color = White)
    // The safe call makes Back do nothing when JPPayActivity.activity is null.
    TitleBar(title = stringResource(R.string.union), onBack = { JPPayActivity.activity?.finish() })
}

/** The amount to pay, the same block as the bind-new-card screen's. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun LazyItemScope.unionPayScreenItem1(scope: CoroutineScope, sheetState: ModalBottomSheetState) {
    // This draws the same amount block as the bind-new-card screen, through its shared lambda,
    // with this LazyItemScope as the receiver.
    BindNewCardScreenLambdas.lambda_3(this)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun LazyItemScope.unionPayScreenItem2(scope: CoroutineScope, sheetState: ModalBottomSheetState, cardState: State<BankCard?>) {
    // The card row is an object that is built and then invoked in place. cardState is passed
    // through so the row shows the current card.
    with(UnionPayCardItem(scope, sheetState, cardState)) { invoke() }
}

@Composable
internal fun LazyItemScope.unionPayScreenItem3(phone4State: State<String>) {
    with(UnionPayPhoneItem(phone4State)) { invoke() }
}

@Composable
internal fun LazyItemScope.unionPayScreenItem4(code: MutableState<String>, codeStr: State<String>, vm: BankCardVM, card: State<BankCard?>) {
    with(VerificationCodeRow(code, codeStr, vm, card)) { invoke() }
}

/** Opens the bottom sheet of cards. */
@OptIn(ExperimentalMaterialApi::class)
internal class UnionPayCardClick(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // show() suspends until the sheet has finished opening, so it needs a coroutine. It runs
        // in the caller's scope and stops when that scope is cancelled.
        scope.launch { state.show() }
    }
}

/** One card of the bottom sheet: the bank's icon, its name and the masked number. */
@Composable
internal fun UnionPayCardContent(card: BankCard) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // contentDescription is null because the bank name appears as text next to the icon.
        Image(
            painter = painterResource(id = getIconByBank(card.bank_id)),
            contentDescription = null,
            modifier = Modifier.padding(end = 10.dp).size(30.dp)
        )
        // A null bank name leaves only a space before the masked number.
        Text(text = "${card.bank_name ?: ""} ${BTUtils.hideBankNo(card.account_number)}", color = C2, fontSize = 14.sp)
    }
}
