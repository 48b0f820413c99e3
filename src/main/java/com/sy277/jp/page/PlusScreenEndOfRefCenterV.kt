/*
 * Constraint block that places the item 5 dp past ref's end edge and vertically centered on ref,
 * so the two sit side by side.
 */
package com.sy277.jp.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PlusScreenEndOfRefCenterV(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            start.linkTo(ref.end, margin = 5.dp)
            centerVerticallyTo(ref)
        }
    }
}
