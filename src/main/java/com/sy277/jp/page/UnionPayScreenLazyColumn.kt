package com.sy277.jp.page

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sy277.app.core.data.model.pay.BankCard
import com.sy277.jp.CMain
import com.sy277.jp.RCS7
import com.sy277.jp.White
import com.sy277.jp.component.DatePicker
import com.sy277.jp.component.Input
import com.sy277.jp.vm.BankCardVM

import kotlinx.coroutines.CoroutineScope

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed wherever a LazyColumn content
 * lambda is expected. The constructor takes state holders rather than plain values, so the items
 * read the current values when they compose.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
internal class UnionPayScreenLazyColumn(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val cardState: State<BankCard?>,
    private val phone4State: State<String>,
    private val codeState: MutableState<String>,
    private val codeStrState: State<String>,
    private val vm: BankCardVM,
    private val dateState: MutableState<String>,
    private val cvnState: MutableState<String>,
    private val isCreditCardState: State<Boolean>
) : (LazyListScope) -> Unit {
    /**
     * Each call adds one sticky header and then five items, in display order. The fifth item holds
     * the optional credit-card fields and the submit button.
     */
    override fun invoke(view: LazyListScope) {
        // stickyHeader is the reason ExperimentalFoundationApi is opted in. The header stays
        // pinned at the top while the items below scroll.
        view.stickyHeader {
            payScreenHeader()
        }
        view.item {
            unionPayScreenItem1(
                scope,
                sheetState
            )
        }
        view.item {
            // Unlike the first item, this one also receives cardState, the currently selected
            // BankCard, which may be null.
            unionPayScreenItem2(
                scope,
                sheetState,
                cardState
            )
        }
        view.item {
            unionPayScreenItem3(
                phone4State
            )
        }
        view.item {
            // codeState is writable, while codeStrState is read-only. Both go in together with the
            // view model and the selected card.
            unionPayScreenItem4(
                codeState,
                codeStrState,
                vm,
                cardState
            )
        }
        view.item {
            // Expiry date and security code are only asked for credit cards
            if (isCreditCardState.value) {
                // remember is keyed on dateState, so one DateChangeHandler survives recompositions
                // and is rebuilt only if a different MutableState is passed in.
                DatePicker(
                    false,
                    vc = remember(dateState) { DateChangeHandler(dateState) }
                )
                // The field shows cvnState.value and sends edits back through a remembered
                // CvnChangeHandler that is keyed the same way as the date handler.
                Input(
                    str = cvnState.value,
                    ph1 = "安全码",
                    ph2 = "请输入信用卡安全码",
                    isNumber = true,
                    vc = remember(cvnState) { CvnChangeHandler(cvnState) }
                )
            }
            // The button shares an item with the credit-card fields and sits after them. The 40dp
            // top padding separates it from whatever precedes it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
                    .padding(top = 40.dp)
                    .padding(bottom = 15.dp)
                    .height(50.dp)
                    .background(
                        color = CMain,
                        shape = RCS7
                    )
                    .clickable {
                        // A new action is built on every click and run at once. It receives the
                        // holders themselves, including isCreditCardState, and gets the date and
                        // security code even for non-credit cards.
                        UnionPaySubmitAction(
                            vm,
                            isCreditCardState,
                            cvnState,
                            dateState,
                            codeState
                        ).invoke()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "确认提交",
                    color = White,
                    fontSize = 13.sp
                )
            }
        }
    }

}
