/*
 * Holds one reusable composable lambda that renders MainActivityPage as a screen's whole content.
 */
package com.sy277.jp

import androidx.compose.runtime.Composable

import com.sy277.jp.page.MainActivityPage

internal object ComposableSingletonsJPMainActivity {
    @JvmField
    val mainScreenContent: @Composable () -> Unit = {
        MainActivityPage()
    }
}
