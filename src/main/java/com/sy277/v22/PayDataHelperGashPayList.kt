/*
 * Builds a fresh mutable list of four Gash pay-type entries on each call, all with third argument
 * 6, in the order they are shown.
 */
package com.sy277.v22

import com.sy277.app.R
import com.sy277.app.core.data.model.pay.PayTypeBean

internal object PayDataHelperGashPayList : () -> MutableList<PayTypeBean> {
    override fun invoke(): MutableList<PayTypeBean> {
        val pl = mutableListOf<PayTypeBean>()
        pl.add(PayTypeBean(R.string.recharge_type3_44, R.mipmap.ic_visa, 6, 206))
        pl.add(PayTypeBean(R.string.recharge_type3_42, R.mipmap.ic_point_card_gash, 6, 201))
        pl.add(PayTypeBean(R.string.recharge_type3_43, R.mipmap.ic_e_cash_bag_gash, 6, 202))
        // The code 0 entry always goes last, after the three numbered codes.
        pl.add(PayTypeBean(R.string.recharge_type3E, R.mipmap.ic_store_dlg_gash, 6, 0))
        return pl
    }
}
