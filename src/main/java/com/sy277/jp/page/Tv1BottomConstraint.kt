/*
 * Constraint block linking an element's top to tv1's bottom and its bottom to the parent's bottom,
 * so the default bias centres it in that gap.
 */
package com.sy277.jp.page

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class Tv1BottomConstraint(private val tv1: ConstrainedLayoutReference) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(tv1.bottom)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
