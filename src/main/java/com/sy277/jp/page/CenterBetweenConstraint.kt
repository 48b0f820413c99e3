/*
 * Constraint block: the element's start edge follows t1's start while it is centred vertically on
 * t3, so each axis takes a different reference.
 */
package com.sy277.jp.page

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class CenterBetweenConstraint(
    private val t1: ConstrainedLayoutReference,
    private val t3: ConstrainedLayoutReference
) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(t1.start)
        constrainAs.centerVerticallyTo(t3)
    }
}
