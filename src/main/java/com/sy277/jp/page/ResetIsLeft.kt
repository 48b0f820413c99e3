/*
 * Click action of the member-day tab; it hands isLeft and false to setIsLeft.
 */
package com.sy277.jp.page

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ResetIsLeft(private val isLeft: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        setIsLeft(isLeft, false)
    }
}
