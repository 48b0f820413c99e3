/*
 * Stateless constraint block pinning an element flush to the parent's top and 10 dp in from its
 * end.
 */
package com.sy277.jp.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ParentTopEnd10 : (ConstrainScope) -> Unit{
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.end.linkTo(p1.parent.end, margin = 10.dp)
    }

}
