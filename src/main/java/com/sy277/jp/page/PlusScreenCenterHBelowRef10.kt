/*
 * Constraint block that puts the item 10 dp above ref's top edge and centers it horizontally in
 * the parent.
 */
package com.sy277.jp.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PlusScreenCenterHBelowRef10(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            bottom.linkTo(ref.top, margin = 10.dp)
            // Centering uses parent, not ref, so ref sets only the vertical position.
            centerHorizontallyTo(parent)
        }
    }
}
