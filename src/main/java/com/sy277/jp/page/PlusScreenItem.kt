package com.sy277.jp.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.sourceInformation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import com.sy277.app1.model.plus.PlusDayBean
import com.sy277.jp.vm.PlusJPVM
import com.sy277.jp.White
import kotlin.jvm.internal.Lambda

internal class PlusScreenItem(
    private val isLeft: MutableState<Boolean>,
    private val vipLevel: Int,
    private val isTop: MutableState<Boolean>,
    private val isGetPtb: State<Boolean>,
    private val vm: PlusJPVM,
    private val plusDay: State<PlusDayBean?>
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        it: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Bits 81 hold the changed flags of the two tracked parameters; 16 means neither changed,
        // so the body is redrawn only when something changed or skipping is off.
        if ((changed and 81 != 16) || !composer.skipping) {
            val modifier =
                Modifier.padding(horizontal = 15.dp).padding(vertical = 10.dp).fillMaxWidth()
                    .wrapContentHeight().background(White, RoundedCornerShape(10.dp))
            // Expanded ConstraintLayout: remembered measurer, scope and remeasure flag
            composer.startReplaceableGroup(-270267587)
            sourceInformation(composer, "C(ConstraintLayout)P(1,2)")
            composer.startReplaceableGroup(-3687241)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            var measurer = composer.rememberedValue()
            // The measurer is built once per slot and reused on recomposition; creating a new one
            // each time would throw away its measure state.
            if (measurer === Composer.Empty) {
                measurer = Measurer()
                composer.updateRememberedValue(measurer)
            }
            composer.endReplaceableGroup()
            measurer = measurer as Measurer
            composer.startReplaceableGroup(-3687241)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            var scope = composer.rememberedValue()
            if (scope === Composer.Empty) {
                scope = ConstraintLayoutScope()
                composer.updateRememberedValue(scope)
            }
            composer.endReplaceableGroup()
            scope = scope as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            var remeasureRequesterState = composer.rememberedValue()
            if (remeasureRequesterState === Composer.Empty) {
                // The remeasure flag starts false and is shared between the measure policy and the
                // content, so the content can ask for a new measure pass.
                remeasureRequesterState = mutableStateOf<Boolean>(false)
                composer.updateRememberedValue(remeasureRequesterState)
            }
            composer.endReplaceableGroup()
            val measurePolicy = rememberConstraintLayoutMeasurePolicy(
                257,
                scope,
                remeasureRequesterState as MutableState<Boolean>,
                measurer,
                composer,
                4544
            )
            // component2 is handed to the content and component1 is used as the measure policy, in
            // that order.
            MultiMeasureLayout(
                modifier.semantics(false) { designInfoProvider = measurer },
                composableLambda(
                    composer,
                    -819894182,
                    true,
                    ConstraintLayoutContent(
                        scope, 0, measurePolicy.component2(), isLeft, vipLevel, isTop, isGetPtb,
                        vm, plusDay,
                    )
                ),
                measurePolicy.component1(),
                composer,
                48,
                0
            )
            composer.endReplaceableGroup()
        } else {
            // Nothing changed, so the last output of this group is kept as it is.
            composer.skipToGroupEnd()
        }
    }
}
