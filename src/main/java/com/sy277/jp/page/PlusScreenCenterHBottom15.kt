/*
 * Singleton constraint block that pins the item 15 dp above the parent's bottom edge and centers
 * it horizontally in the parent.
 */
package com.sy277.jp.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object PlusScreenCenterHBottom15 : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            bottom.linkTo(parent.bottom, margin = 15.dp)
            centerHorizontallyTo(parent)
        }
    }
}
