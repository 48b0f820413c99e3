/*
 * Draws one labeled single-line input row: a bold label in a fixed-width box, then a text field,
 * both inside one bordered box. The caller owns the text, passing the current value as str and
 * getting each edit through vc, so the field shows only what the caller stores back into str.
 */
package com.sy277.jp.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.KeyboardUtils
import com.sy277.jp.C2
import com.sy277.jp.C9
import com.sy277.jp.CC
import com.sy277.jp.JPMyBankCardActivity
import com.sy277.jp.RCS5

@Composable
fun Input(
    str: String,
    ph1: String,
    ph2: String,
    isNumber: Boolean = true,
    isDone: Boolean = false,
    modifier: Modifier = Modifier,
    vc: (String) -> Unit,
) {
    // The first two paddings come before the size and border, so they act as a margin outside the
    // border. The last 10dp padding comes after the border and insets the content inside it.
    Row(
        modifier = modifier
            .padding(horizontal = 15.dp)
            .padding(vertical = 5.dp)
            .fillMaxWidth()
            .height(43.dp)
            .border(0.5.dp, CC, RCS5)
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 80dp width starts the field at the same offset whatever the label length. A
        // longer label wraps within the box.
        Box(
            Modifier
                .width(80.dp)
                .wrapContentHeight()
        ) {
            Text(
                text = ph1,
                color = C2,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // With isDone true the IME shows Done, and the onDone handler hides the keyboard for
        // JPMyBankCardActivity.activity. Otherwise the IME shows Next, which has no handler here.
        BasicTextField(
            value = str,
            onValueChange = vc,
            textStyle = TextStyle(
                color = C2,
                fontSize = 14.sp,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = if (isNumber) KeyboardType.Number else KeyboardType.Text,
                imeAction = if (isDone) ImeAction.Done else ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onDone = {
                KeyboardUtils.hideSoftInput(JPMyBankCardActivity.activity)
            }),
            singleLine = true,
            decorationBox = { innerTextField ->
                if (str.isEmpty()) {
                    // The placeholder ph2 appears only while str is empty. It is drawn before
                    // innerTextField, so the cursor renders over it.
                    Text(
                        text = ph2,
                        color = C9,
                        fontSize = 13.sp,
                    )
                }
                innerTextField()
            },
        )
    }
}
