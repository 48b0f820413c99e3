/*
 * Constraint block lining up an element's start with the referenced name's start and putting its
 * bottom 7 dp above the referenced icon's bottom.
 */
package com.sy277.jp.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class NameStartIconBottom(private val nameR:ConstrainedLayoutReference,private val iconR:ConstrainedLayoutReference): (ConstrainScope) -> Unit{
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(nameR.start)
        p1.bottom.linkTo(iconR.bottom, 7.dp)
    }

}
