package com.sy277.jp.page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sy277.app1.core.view.dlg.PlusDialogHelper
import com.sy277.app1.model.plus.PlusPageDataVo
import kotlin.jvm.internal.Lambda

internal class PlusCardSelect(
    private val plusData: State<PlusPageDataVo?>,
    private val select: MutableState<Int>
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        // Reads the fifth entry of amount_arr; a null or shorter list or data falls back to type 0,
        // rmb 0 and day 7.
        val cardInfo = plusData.value?.amount_arr?.getOrNull(4)
        val type = cardInfo?.vip_level ?: 0
        PlusDialogHelper.type = type
        val rmb = plusData.value?.amount_arr?.getOrNull(4)?.total ?: 0
        PlusDialogHelper.rmb = rmb
        val day = plusData.value?.amount_arr?.getOrNull(4)?.expiry_time ?: 7
        PlusDialogHelper.day = day
        // Index 3 marks this card as the selected one.
        selectPlan(select, 3)
    }
}
