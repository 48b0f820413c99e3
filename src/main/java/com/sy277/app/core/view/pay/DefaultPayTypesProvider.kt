/*
 * Supplies a fixed list of five PayTypeBean entries through invoke, so the object can be passed
 * wherever a () -> List<PayTypeBean> is expected.
 */
package com.sy277.app.core.view.pay

import com.bd91wan.lysy.R
import com.sy277.app.core.data.model.pay.PayTypeBean

internal object DefaultPayTypesProvider : () -> List<PayTypeBean> {

    /**
     * Builds a new list on each call; every entry passes 4 as its third argument, and only the
     * last passes 0 as its fourth.
     */
    override fun invoke(): List<PayTypeBean> = listOf(
        PayTypeBean(R.string.recharge_type1_28, R.mipmap.ic_visa, 4, 28),
        PayTypeBean(R.string.recharge_type1_1, R.mipmap.ic_point_card, 4, 1),
        PayTypeBean(R.string.recharge_type1_2, R.mipmap.ic_vip, 4, 2),
        PayTypeBean(R.string.recharge_type1_6, R.mipmap.ic_e_cash_bag, 4, 6),
        PayTypeBean(R.string.recharge_type1E, R.mipmap.ic_store_dlg_mycard, 4, 0),
    )
}
