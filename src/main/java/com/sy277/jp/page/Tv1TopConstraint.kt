/*
 * Constraint block tying an element's bottom to the parent's bottom and its top to tv1's bottom,
 * centring it vertically in the space below tv1.
 */
package com.sy277.jp.page

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class Tv1TopConstraint(private val tv1: ConstrainedLayoutReference) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.top.linkTo(tv1.bottom)
    }
}
