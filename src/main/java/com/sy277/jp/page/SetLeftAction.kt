/*
 * A click action that writes true into the caller-owned isLeft state on every call.
 */
package com.sy277.jp.page

import androidx.compose.runtime.MutableState

class SetLeftAction(private val isLeft: MutableState<Boolean>):Function0<Unit>{
    override fun invoke() {
        isLeft.value = true
    }

}
