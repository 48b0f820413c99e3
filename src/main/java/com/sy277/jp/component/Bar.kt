package com.sy277.jp.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sy277.app.R
import com.sy277.jp.C2
import com.sy277.jp.White

/**
 * A strip as tall as the system status bar, filled with color, so the page below starts under it.
 */
@Composable
fun StatusBar(color: Color) {
    // The height follows the status bar inset, so the strip is 0 high when the window reports
    // none.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsTopHeight(WindowInsets.statusBars)
            .background(color)
    )
}

/**
 * The 48dp white title bar of the Compose pages: back arrow calling onBack, the centred title, and
 * an optional right slot (for example a record link).
 */
@Composable
fun TitleBar(title: String, onBack: () -> Unit, right: @Composable () -> Unit = {}) {
    // The three children share the box, each placed by its own alignment.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(White)
    ) {
        Image(
            painter = painterResource(id = R.mipmap.ic_actionbar_back),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable(onClick = onBack)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = C2,
            fontSize = 17.sp
        )
        // The right slot's content is stacked from the end edge and centred vertically.
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            verticalAlignment = Alignment.CenterVertically
        ) {
            right()
        }
    }
}
