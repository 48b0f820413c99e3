/*
 * Draws a right-aligned notice in a lazy list saying which phone received the verification code,
 * with that phone identified by the digits in phone4State. Because phone4State is read during
 * composition, the notice appears as soon as the state becomes non-empty.
 */
package com.sy277.jp.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sy277.jp.C2

internal class UnionPayPhoneItem(private val phone4State: State<String>) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 15.dp)
                .padding(vertical = 10.dp)
                .wrapContentHeight(),
            contentAlignment = Alignment.CenterEnd
        ) {
            // With an empty string nothing is drawn, but the Box and its 10 dp top and bottom
            // padding still take up 20 dp of height.
            if (phone4State.value.isNotEmpty()) {
                Text(
                    text = buildAnnotatedString {
                        append("验证码已发送到尾号")
                        // Only the digits get the highlight color, and the text around them keeps
                        // the Text's own color.
                        withStyle(style = SpanStyle(color = Color(0xFFFF9100))) {
                            append(phone4State.value)
                        }
                        append("的手机")
                    },
                    color = C2,
                    fontSize = 13.sp,
                )
            }
        }
    }
}
