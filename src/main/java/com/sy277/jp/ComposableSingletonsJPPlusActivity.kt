/*
 * Holds two reusable composable lambdas for the Plus screen, and the themed one is built on the
 * plain one.
 */
package com.sy277.jp

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.sy277.jp.page.PlusScreen

internal object ComposableSingletonsJPPlusActivity {
    @JvmField
    val plusScreenContent: @Composable () -> Unit = {
        PlusScreen()
    }
    /**
     * Sets a white status bar with dark icons, then runs plusScreenContent inside MaterialTheme;
     * the plain lambda alone does neither.
     */
    @JvmField
    val themedPlusScreenContent: @Composable () -> Unit = {
        val uiController = rememberSystemUiController()
        uiController.setStatusBarColor(
            color = White,
            darkIcons = true  //深色状态栏
        )
        MaterialTheme(content = plusScreenContent)
    }
}
