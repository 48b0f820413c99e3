/*
 * Builds a fresh list of four Gash telecom pay-type entries on each call, all sharing one icon and
 * third argument 6.
 */
package com.sy277.v22

import com.sy277.app.R
import com.sy277.app.core.data.model.pay.PayTypeBean

internal object PayDataHelperGashTelPayList : () -> MutableList<PayTypeBean> {
    override fun invoke(): MutableList<PayTypeBean> {
        val pl = mutableListOf<PayTypeBean>()
        // The codes are added as 208, 213, 212, 211, not in numeric order.
        pl.add(PayTypeBean(R.string.recharge_type3_61, R.mipmap.ic_store_dlg_gash, 6, 208))
        pl.add(PayTypeBean(R.string.recharge_type3_65, R.mipmap.ic_store_dlg_gash, 6, 213))
        pl.add(PayTypeBean(R.string.recharge_type3_66, R.mipmap.ic_store_dlg_gash, 6, 212))
        pl.add(PayTypeBean(R.string.recharge_type3_64, R.mipmap.ic_store_dlg_gash, 6, 211))
        return pl
    }
}
