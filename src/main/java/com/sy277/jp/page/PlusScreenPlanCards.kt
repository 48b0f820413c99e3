/*
 * Renders one lazy-list item of a membership purchase page: a white rounded panel with a heading
 * row showing a member count, then four tappable plan cards laid out as one wide card above a row
 * of three. Each card reads its amount entry from the caller's plusData state and compares the
 * shared select state with a fixed number to pick its border. Tapping a card runs a remembered
 * click handler that receives both states, so a new selection flows back through select and all
 * cards redraw with the updated highlight.
 */
package com.sy277.jp.page

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.sy277.app1.model.plus.PlusPageDataVo
import com.sy277.jp.RCS7
import com.sy277.jp.C2
import com.sy277.jp.C9
import com.sy277.jp.White

/**
 * Callable only inside a lazy list item because it extends LazyItemScope; plusData may hold null
 * while page data is absent, and select is owned by the caller and shared by all four cards.
 */
@Composable
internal fun LazyItemScope.PlusScreenItemContent(
    plusData: State<PlusPageDataVo?>,
    select: MutableState<Int>
) {
    // Modifier order matters here: the first two paddings act as an outer margin around the white
    // rounded background, and the final padding insets the content inside that panel.
    Column(
        modifier = Modifier.Companion
            .padding(horizontal = 15.dp)
            .padding(top = 5.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(White, RoundedCornerShape(10.dp))
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .height(35.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Thin vertical accent bar drawn in colour C2 just before the title, separated from it
            // by its 5dp end padding.
            Box(
                modifier = Modifier.Companion
                    .padding(end = 5.dp)
                    .width(3.dp)
                    .height(16.dp)
                    .background(C2, RoundedCornerShape(1.5.dp))
            )
            Text(
                text = "开通会员",
                modifier = Modifier.Companion,
                color = C2,
                fontSize = 18.sp,
                fontWeight = FontWeight.Companion.Bold
            )
            // The weighted spacer takes all the free width, pushing the member count text to the
            // right end of the row.
            Spacer(Modifier.Companion.weight(1f))
            Text(
                text = buildAnnotatedString {
                    append("已有")
                    withStyle(SpanStyle(Color(0xFFFF2B2B), 13.sp, FontWeight.Companion.Bold)) {
                        // Falls back to 0 while plusData or vip_count is null, so the sentence
                        // still renders with a count of 0 before data arrives.
                        append("${plusData.value?.vip_count ?: 0}人")
                    }
                    append("开通")
                },
                modifier = Modifier.Companion,
                color = C9,
                fontSize = 13.sp
            )
        }

        // Plan cards: the tapped card becomes the selected one and gets the highlighted border
        ConstraintLayout(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .height(105.dp)
                .background(Color(0xFFFEFAF3), RCS7)
                .border(
                    width = if (select.value == 3) 2.dp else 0.5.dp,
                    color = if (select.value == 3) Color(0xFFDC8D0B) else Color(0x80DC8D0B),
                    shape = RCS7
                )
                .clickable(onClick = remember(plusData, select) { PlusCardSelect(plusData, select) })
        ) {
            // The wide card is highlighted by select value 3 but shows amount_arr entry 4;
            // getOrNull hands PlusPlanWords null when the list is null or has fewer than five
            // entries.
            PlusPlanWords(plusData.value?.amount_arr?.getOrNull(4))
        }
        // Padding comes before height, so the cards get the full 144dp and the 10dp vertical
        // padding adds space above and below the row.
        Row(
            modifier = Modifier.Companion
                .padding(vertical = 10.dp)
                .fillMaxWidth()
                .height(144.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each card takes weight 1f, splitting the width left after the two 12dp spacers
            // evenly. A selected card gets a 2dp border in 0xFFDC8D0B, the others 0.5dp in the
            // same hue at alpha 0x80. This one is selected by value 1 and shows entry 1. remember
            // is keyed on the two State holders rather than their values, so the same click lambda
            // survives recompositions.
            ConstraintLayout(
                modifier = Modifier.Companion
                    .weight(1f)
                    .fillMaxHeight()
                    .background(Color(0xFFFEFAF3), RCS7)
                    .border(
                        width = if (select.value == 1) 2.dp else 0.5.dp,
                        color = if (select.value == 1) Color(0xFFDC8D0B) else Color(0x80DC8D0B),
                        shape = RCS7
                    )
                    .clickable(onClick = remember(plusData, select) { PlusScreenSelectSecondPlan(plusData, select) })
            ) {
                PlusPlanWords(plusData.value?.amount_arr?.getOrNull(1))
            }
            Spacer(Modifier.Companion.size(12.dp))
            // Selected by value 2 and shows entry 2, so its value and index match, as with the
            // first small card.
            ConstraintLayout(
                modifier = Modifier.Companion
                    .weight(1f)
                    .fillMaxHeight()
                    .background(Color(0xFFFEFAF3), RCS7)
                    .border(
                        width = if (select.value == 2) 2.dp else 0.5.dp,
                        color = if (select.value == 2) Color(0xFFDC8D0B) else Color(0x80DC8D0B),
                        shape = RCS7
                    )
                    .clickable(onClick = remember(plusData, select) { PlusScreenSelectThirdPlan(plusData, select) })
            ) {
                PlusPlanWords(plusData.value?.amount_arr?.getOrNull(2))
            }
            Spacer(Modifier.Companion.size(12.dp))
            // Selected by value 4 but shows entry 3; its click handler is an inline lambda that
            // only sets select to 4 and reads nothing from plusData.
            ConstraintLayout(
                modifier = Modifier.Companion
                    .weight(1f)
                    .fillMaxHeight()
                    .background(Color(0xFFFEFAF3), RCS7)
                    .border(
                        width = if (select.value == 4) 2.dp else 0.5.dp,
                        color = if (select.value == 4) Color(0xFFDC8D0B) else Color(0x80DC8D0B),
                        shape = RCS7
                    )
                    .clickable(onClick = remember(plusData, select) { { select.value = 4 } })
            ) {
                PlusPlanWords(plusData.value?.amount_arr?.getOrNull(3))
            }
        }
    }
}
