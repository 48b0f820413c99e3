/*
 * Holds a reusable composable lambda for the bank card screen. It first sets a white status bar
 * with dark icons through the system UI controller, then draws MyBankCardScreen.
 */
package com.sy277.jp

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.sy277.jp.page.MyBankCardScreen

internal object ComposableSingletonsJPMyBankCardActivity {
    @JvmField
    val myBankCardContent: @Composable () -> Unit = {
        val uiController = rememberSystemUiController()
        uiController.setStatusBarColor(
            color = Color.White,
            darkIcons = true
        )
        MyBankCardScreen()
    }
}
