/*
 * Constraint block placing an element 5 dp after the referenced name's end, centred vertically on
 * that name.
 */
package com.sy277.jp.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class NameConstraint(private val nameR:ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(nameR.end, 5.dp)
        p1.centerVerticallyTo(nameR)
    }
}
