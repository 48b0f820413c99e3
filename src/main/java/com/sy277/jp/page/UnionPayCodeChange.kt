/*
 * A function object that writes each received code string into codeState.
 */
package com.sy277.jp.page

import androidx.compose.runtime.MutableState

internal class UnionPayCodeChange(private val codeState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        codeState.value = it
    }
}
