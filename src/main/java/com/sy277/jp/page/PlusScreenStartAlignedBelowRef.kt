/*
 * Constraint block that aligns the item's start edge with ref's start and places it 5 dp below
 * ref's bottom, stacking it under ref.
 */
package com.sy277.jp.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PlusScreenStartAlignedBelowRef(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            start.linkTo(ref.start)
            top.linkTo(ref.bottom, margin = 5.dp)
        }
    }
}
