/*
 * Constraint block that stretches an element from tv1's end to the parent's end, aligned with the
 * parent's top.
 */
package com.sy277.jp.page

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

internal class Tv1EndConstraint(private val tv1: ConstrainedLayoutReference) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(tv1.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Otherwise a narrower element would sit centred between the links instead of filling
        // them.
        constrainAs.width = Dimension.fillToConstraints
    }
}
