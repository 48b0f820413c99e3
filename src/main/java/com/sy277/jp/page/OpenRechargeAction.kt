/*
 * Opens RechargeFragment through FragmentHolderActivity from JPPlusActivity.activity. It does
 * nothing while that activity is null.
 */
package com.sy277.jp.page

import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.pay.RechargeFragment
import com.sy277.jp.JPPlusActivity

object OpenRechargeAction : Function0<Unit> {
    override fun invoke() {
        JPPlusActivity.activity?.let {
            FragmentHolderActivity.startFragmentInActivity(it, RechargeFragment.newInstanceWithTitle(true))
        }
    }
}
