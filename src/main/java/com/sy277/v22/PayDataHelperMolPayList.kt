package com.sy277.v22

import com.sy277.app.R
import com.sy277.app.core.data.model.pay.PayTypeBean

internal object PayDataHelperMolPayList : () -> MutableList<PayTypeBean> {
    /**
     * Fresh list per call, all with type 7; entries appear in this order.
     */
    override fun invoke(): MutableList<PayTypeBean> {
        val pl = mutableListOf<PayTypeBean>()
        // Code -1 is the MOL wallet whose pay dialog lets the user choose the currency.
        pl.add(PayTypeBean(R.string.recharge_type8_1, R.mipmap.ic_store_dlg_mol, 7, -1))
        pl.add(PayTypeBean(R.string.recharge_type8_2, R.mipmap.ic_store_dlg_mol_direct_top_up, 7, 301))
        pl.add(PayTypeBean(R.string.recharge_type8_60, R.mipmap.ic_store_dlg_mol_credit_card, 7, 302))
        return pl
    }
}
