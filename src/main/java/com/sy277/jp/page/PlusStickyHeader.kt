/*
 * Sticky header content for a lazy list: draws a white status bar, then a title bar titled
 * _277_plus that gets FinishPlusActivity and shows PlusRecordLabel on its right.
 */
package com.sy277.jp.page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.sy277.app.R
import com.sy277.jp.White
import com.sy277.jp.component.StatusBar
import com.sy277.jp.component.TitleBar
import com.sy277.jp.vm.PlusJPVM

internal class PlusStickyHeader(private val vm:PlusJPVM): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        StatusBar(White)
        TitleBar(stringResource(id = R.string._277_plus), FinishPlusActivity, right = { PlusRecordLabel(vm).invoke() })
    }
}
