/*
 * A click action that forwards each call to the view model's getPlusDayReward.
 */
package com.sy277.jp.page

import com.sy277.jp.vm.PlusJPVM

class PlusDayRewardAction(private val vm: PlusJPVM) : Function0<Unit> {
    override fun invoke() {
        vm.getPlusDayReward()
    }
}
