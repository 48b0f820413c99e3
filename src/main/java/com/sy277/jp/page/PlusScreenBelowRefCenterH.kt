/*
 * Constraint block that places the constrained item directly above ref with no gap and centers it
 * horizontally on ref's center line.
 */
package com.sy277.jp.page

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PlusScreenBelowRefCenterH(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            bottom.linkTo(ref.top)
            centerHorizontallyTo(ref)
        }
    }
}
