/*
 * Stateless constraint block placing an element 13 dp from the parent's start and 14 dp below the
 * parent's top.
 */
package com.sy277.jp.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ParentTopStart13 : (ConstrainScope) -> Unit{
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start,margin = 13.dp)
        p1.top.linkTo(p1.parent.top,14.dp)
    }

}
