/*
 * Stateless constraint block placing an element 24 dp below the parent's top and 15 dp in from its
 * start.
 */
package com.sy277.jp.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ParentStartTop24 : (ConstrainScope) -> Unit{
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top, 24.dp)
        p1.start.linkTo(p1.parent.start, 15.dp)
    }

}
