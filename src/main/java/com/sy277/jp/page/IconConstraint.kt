/*
 * Constraint block placing an element 10 dp after the referenced icon's end, with its top 3 dp
 * below the icon's top.
 */
package com.sy277.jp.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IconConstraint(private val iconR:ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(iconR.top, 3.dp)
        p1.start.linkTo(iconR.end, 10.dp)
    }

}
