/*
 * Renders the verification-code row inside a lazy list, with a numeric input bound to code on the
 * left and a fixed-size button on the right. Typed text flows into code through
 * UnionPayCodeChange. A button click hands vm and the current card state to UnionPayCreateOrder.
 * The button's text and its enabled flag both come from codeStr, which this class only reads and
 * never writes.
 */
package com.sy277.jp.page

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sy277.app.core.data.model.pay.BankCard
import com.sy277.jp.CMain
import com.sy277.jp.RCS5
import com.sy277.jp.White
import com.sy277.jp.component.Input
import com.sy277.jp.vm.BankCardVM

/**
 * Holds State references rather than values, so each recomposition reads the current code, codeStr
 * and card.
 */
internal class VerificationCodeRow(
    private val code: MutableState<String>,
    private val codeStr: State<String>,
    private val vm: BankCardVM,
    private val card: State<BankCard?>,
) {
    /**
     * As an extension on LazyItemScope, it can only be invoked from inside a lazy list item's
     * content.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // A 53.dp row with vertical centering leaves 5.dp above and below the 43.dp button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(53.dp)
                .padding(end = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the input all the width left after the 120.dp button and the 15.dp
            // end padding. remember(code) keeps one change handler per state object across
            // recompositions.
            Input(
                str = code.value,
                ph1 = "验证码",
                ph2 = "请输入验证码",
                isDone = true,
                isNumber = true,
                modifier = Modifier.weight(1.0f),
                vc = remember(code) { UnionPayCodeChange(code) },
            )

            // The button is only clickable while it shows its idle label
            Box(
                modifier = Modifier
                    .width(120.dp)
                    .height(43.dp)
                    .background(color = CMain, shape = RCS5)
                    .clickable(
                        enabled = codeStr.value == "获取验证码",
                        onClick = UnionPayCreateOrder(vm, card),
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Any codeStr other than the idle label is shown here and also disables the click
                // set above.
                Text(
                    text = codeStr.value,
                    color = White,
                    fontSize = 13.sp
                )
            }
        }
    }
}
