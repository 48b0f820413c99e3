/*
 * Builds a fresh mutable list of five MyCard pay-type entries on each call, all with third
 * argument 4. Callers may change it without affecting later calls.
 */
package com.sy277.v22

import com.sy277.app.R
import com.sy277.app.core.data.model.pay.PayTypeBean

internal object PayDataHelperMyCardPayList : () -> MutableList<PayTypeBean> {
    override fun invoke(): MutableList<PayTypeBean> {
        val pl = mutableListOf<PayTypeBean>()
        pl.add(PayTypeBean(R.string.recharge_type1_28, R.mipmap.ic_visa, 4, 28))
        pl.add(PayTypeBean(R.string.recharge_type1_1, R.mipmap.ic_point_card, 4, 1))
        pl.add(PayTypeBean(R.string.recharge_type1_2, R.mipmap.ic_vip, 4, 2))
        pl.add(PayTypeBean(R.string.recharge_type1_6, R.mipmap.ic_e_cash_bag, 4, 6))
        // The code 0 entry goes last. Each other code matches its string resource suffix, for
        // example 28 and recharge_type1_28.
        pl.add(PayTypeBean(R.string.recharge_type1E, R.mipmap.ic_store_dlg_mycard, 4, 0))
        return pl
    }
}
