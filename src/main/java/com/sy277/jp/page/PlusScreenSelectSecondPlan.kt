/*
 * Click handler that selects the second plan by reading index 1 of the plan list into
 * PlusDialogHelper's shared fields, then setting selection 1.
 */
package com.sy277.jp.page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sy277.app1.core.view.dlg.PlusDialogHelper
import com.sy277.app1.model.plus.PlusPageDataVo

internal class PlusScreenSelectSecondPlan(
    private val plusData: State<PlusPageDataVo?>,
    private val selectState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // A null value or a list with one plan or fewer gives type 0, rmb 0 and day 7.
        PlusDialogHelper.type = plusData.value?.amount_arr?.getOrNull(1)?.vip_level ?: 0
        PlusDialogHelper.rmb = plusData.value?.amount_arr?.getOrNull(1)?.total ?: 0
        PlusDialogHelper.day = plusData.value?.amount_arr?.getOrNull(1)?.expiry_time ?: 7
        selectState.value = 1
    }
}
