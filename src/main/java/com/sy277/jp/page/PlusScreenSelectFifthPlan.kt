/*
 * Click handler that copies the fifth plan, at index 4, into PlusDialogHelper's shared type, rmb
 * and day fields, then opens the purchase fragment.
 */
package com.sy277.jp.page

import androidx.compose.runtime.State
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app1.core.view.dlg.PlusDialogHelper
import com.sy277.app1.core.view.plus.PlusPurchaseFragment
import com.sy277.app1.model.plus.PlusPageDataVo
import com.sy277.jp.JPPlusActivity

internal class PlusScreenSelectFifthPlan(private val plusData: State<PlusPageDataVo?>) : () -> Unit {
    override fun invoke() {
        // With no data or fewer than five plans, the fields become type 0, rmb 0 and day 7.
        PlusDialogHelper.type = plusData.value?.amount_arr?.getOrNull(4)?.vip_level ?: 0
        PlusDialogHelper.rmb = plusData.value?.amount_arr?.getOrNull(4)?.total ?: 0
        PlusDialogHelper.day = plusData.value?.amount_arr?.getOrNull(4)?.expiry_time ?: 7
        // No selection state is updated, and nothing opens when JPPlusActivity.activity is null,
        // though the helper fields are already set.
        JPPlusActivity.activity?.let {
            FragmentHolderActivity.startFragmentInActivity(
                it,
                PlusPurchaseFragment()
            )
        }
    }
}
