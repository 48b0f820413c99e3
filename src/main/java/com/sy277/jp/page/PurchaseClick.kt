/*
 * Claim action of the rewards card: a member claims coupon 1 or 2, and anyone else gets the
 * purchase page.
 */
package com.sy277.jp.page

import androidx.compose.runtime.MutableState
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app1.core.view.plus.PlusPurchaseFragment
import com.sy277.jp.JPPlusActivity
import com.sy277.jp.vm.PlusJPVM
import kotlin.jvm.internal.Lambda

internal class PurchaseClick(
    private val vipLevel: Int,
    private val vm: PlusJPVM,
    private val isTop: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (vipLevel > 0) {//已经购买了
            // vipLevel is fixed when the action is built, but isTop is read at tap time.
            vm.getCoupon(if (isTopChosen(isTop)) 1 else 2)
        } else {
            //没有购买
            JPPlusActivity.activity?.let {
                // Runs only with a non-null JPPlusActivity.activity; otherwise the tap does
                // nothing.
                FragmentHolderActivity.startFragmentInActivity(it, PlusPurchaseFragment())
            }
        }
    }
}
