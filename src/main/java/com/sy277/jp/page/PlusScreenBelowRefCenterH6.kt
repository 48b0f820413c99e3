/*
 * Constraint block that places the item 6 dp above ref's top edge and centers it horizontally on
 * ref; only the margin differs from PlusScreenBelowRefCenterH.
 */
package com.sy277.jp.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PlusScreenBelowRefCenterH6(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            bottom.linkTo(ref.top, margin = 6.dp)
            centerHorizontallyTo(ref)
        }
    }
}
