/*
 * Holds the main screen's selected tab as Compose state starting at 0, and a flow of integer pages
 * starting empty.
 */
package com.sy277.jp.vm

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MainJPVM : ViewModel() {
    val mainTabState: State<Int> = mutableStateOf(0)

    val pages: StateFlow<List<Int>> = MutableStateFlow<List<Int>>(mutableListOf())
}
