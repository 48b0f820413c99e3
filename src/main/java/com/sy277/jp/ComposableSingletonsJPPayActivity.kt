/*
 * Holds a reusable composable lambda that switches the status bar to white with dark icons and
 * then renders UnionPayScreen as the whole content.
 */
package com.sy277.jp

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.sy277.jp.page.UnionPayScreen

internal object ComposableSingletonsJPPayActivity {
    @JvmField
    val unionPayContent: @Composable () -> Unit = {
        val uiController = rememberSystemUiController()
        uiController.setStatusBarColor(
            color = Color.White,
            darkIcons = true  //深色状态栏
        )
        UnionPayScreen()
    }
}
