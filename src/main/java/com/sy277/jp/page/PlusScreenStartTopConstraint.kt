/*
 * Singleton constraint block that pins the item to the parent's top-start corner with an 11 dp
 * inset from both edges.
 */
package com.sy277.jp.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object PlusScreenStartTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(parent.top, margin = 11.dp)
            start.linkTo(parent.start, margin = 11.dp)
        }
    }
}
