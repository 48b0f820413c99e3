/*
 * Stateless constraint block, kept as one shared object, that pins an element to its parent's
 * top-end corner without margins.
 */
package com.sy277.jp.page

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

internal object ParentEndTopConstraint : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
