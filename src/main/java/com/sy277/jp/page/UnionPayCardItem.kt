/*
 * Draws one lazy-list row that shows the selected bank card's account number beside a fixed label,
 * with a drop-down arrow at the far end. The row reads cardState while composing, so it redraws
 * whenever that state changes. The coroutine scope and bottom-sheet state are not used for drawing
 * and are only passed to UnionPayCardClick as the row's click handler.
 */
package com.sy277.jp.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sy277.app.core.data.model.pay.BankCard
import com.sy277.app.utils.BTUtils
import com.sy277.jp.C2
import com.sy277.jp.CC
import com.sy277.jp.RCS5
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the three states so the composable body can be invoked as an item inside a LazyColumn
 * scope.
 */
internal class UnionPayCardItem(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
    private val cardState: State<BankCard?>,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // Modifier order matters here: the outer 15 dp and 5 dp padding is applied before the
        // border and clickable, so the margin is neither outlined nor tappable. The 43 dp height
        // is the bordered box alone, making the whole item 53 dp tall. The last 10 dp padding
        // insets the content inside the border.
        Row(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .padding(vertical = 5.dp)
                .fillMaxWidth()
                .height(43.dp)
                .border(0.5.dp, CC, RCS5)
                .clickable(onClick = UnionPayCardClick(scope, state))
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The fixed 80 dp width keeps the number text starting at the same horizontal position
            // whatever the label measures.
            Box(modifier = Modifier.width(80.dp).wrapContentHeight()) {
                Text(
                    text = "银行卡号",
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    color = C2,
                )
            }

            // Passes the account number to BTUtils.hideBankNo, or null when no card is selected
            // yet.
            Text(
                text = BTUtils.hideBankNo(cardState.value?.account_number),
                fontSize = 13.sp,
                color = C2,
            )

            // The weighted spacer takes all leftover width, which pushes the arrow to the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                imageVector = Icons.Rounded.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
        }
    }
}
