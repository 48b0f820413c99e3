/*
 * Renders a tappable expiry-date row that opens a year/month picker in one of two activities and
 * passes the chosen values back. DatePicker keeps the shown date text in remembered state. A tap
 * uses JPBindNewCardActivity when isAdd is true and JPPayActivity otherwise, then calls that
 * activity's showDatePicker. Its callback sets the text as month/year, then passes year and month
 * to vc.
 */
package com.sy277.jp.component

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sy277.jp.C2
import com.sy277.jp.CC
import com.sy277.jp.JPBindNewCardActivity
import com.sy277.jp.JPPayActivity
import com.sy277.jp.RCS5

//入参传递一个函数
@Composable
fun DatePicker(isAdd: Boolean, vc: (String, String) -> Unit) {
    // Starts empty, so the row shows only the label until a pick succeeds.
    val date = remember {
        mutableStateOf("")
    }
    Row(
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .padding(vertical = 5.dp)
            .fillMaxWidth()
            .height(43.dp)
            .border(0.5.dp, CC, RCS5)
            .clickable {
                if (isAdd) {
                    // If this activity reference is null, the tap does nothing and vc is never
                    // called.
                    JPBindNewCardActivity.activity?.apply {
                        showDatePicker { year, month ->
                            if (year.isNotEmpty() && month.isNotEmpty()) {
                                // Only runs when both parts are non-empty. For example, month "8"
                                // and year "2027" display as 8/2027.
                                date.value = month + "/" + year
                                // vc receives year first, then month, the reverse of the displayed
                                // order.
                                vc(year, month)
                            }
                        }
                    }
                } else {
                    // This branch mirrors the one above but goes through JPPayActivity.
                    JPPayActivity.activity?.apply {
                        showDatePicker { year, month ->
                            if (year.isNotEmpty() && month.isNotEmpty()) {
                                date.value = month + "/" + year
                                vc(year, month)
                            }
                        }
                    }
                }
            }
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The fixed 80dp width makes the date text start at the same offset whatever the label's
        // length.
        Box(
            modifier = Modifier
                .width(80.dp) // Set a specific width
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "有效期",
                color = C2,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Text(
            text = date.value,
            color = C2,
            fontSize = 14.sp
        )
        // The weighted spacer pushes the calendar icon to the right end of the row.
        Spacer(Modifier.weight(1f))
        Image(
            imageVector = Icons.Default.DateRange,
            contentDescription = null
        )
    }
}
