/*
 * Click action of reward 1, which is framed while isTop is true; it calls setIsTop with true.
 */
package com.sy277.jp.page

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SetIsTopTrue(private val isTop: MutableState<Boolean>) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        setIsTop(isTop, true)
    }
}
