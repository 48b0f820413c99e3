/*
 * Click action that asks the view model for coupon 3 whenever it runs.
 */
package com.sy277.jp.page

import com.sy277.jp.vm.PlusJPVM
import kotlin.jvm.internal.Lambda

internal class GetCouponThree(private val vm: PlusJPVM) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        vm.getCoupon(3)
    }
}
