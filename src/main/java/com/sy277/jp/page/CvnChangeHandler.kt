/*
 * Writes each new CVN text from the input into the shared state.
 */
package com.sy277.jp.page

import androidx.compose.runtime.MutableState

internal class CvnChangeHandler(
    private val cvn: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        cvn.value = value
    }
}
