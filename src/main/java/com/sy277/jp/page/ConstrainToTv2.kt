/*
 * Supplies a ConstraintLayout constraint block that pins an element to the parent's top-start
 * corner and ends it at tv2's start.
 */
package com.sy277.jp.page

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.functions.Function1

class ConstrainToTv2(private val tv2: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.run {

            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(tv2.start)

            // The width spans exactly the gap between the two linked edges.
            width = Dimension.fillToConstraints

        }
    }

}
