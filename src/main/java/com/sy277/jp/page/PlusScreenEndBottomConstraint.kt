/*
 * Singleton constraint block that anchors the item to the parent's bottom-end corner with an 11 dp
 * inset from both edges.
 */
package com.sy277.jp.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object PlusScreenEndBottomConstraint : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            bottom.linkTo(parent.bottom, margin = 11.dp)
            end.linkTo(parent.end, margin = 11.dp)
        }
    }
}
