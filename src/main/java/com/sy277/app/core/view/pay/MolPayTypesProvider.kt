/*
 * Supplies three PayTypeBean entries through invoke as a () -> List<PayTypeBean> function object.
 */
package com.sy277.app.core.view.pay

import com.bd91wan.lysy.R
import com.sy277.app.core.data.model.pay.PayTypeBean

internal object MolPayTypesProvider : () -> List<PayTypeBean> {

    /**
     * All entries share 7 as the third argument; only the first passes -1 as its fourth.
     */
    override fun invoke(): List<PayTypeBean> = listOf(
        PayTypeBean(R.string.recharge_type8_1, R.mipmap.ic_store_dlg_mol, 7, -1),
        PayTypeBean(R.string.recharge_type8_2, R.mipmap.ic_store_dlg_mol_direct_top_up, 7, 301),
        PayTypeBean(R.string.recharge_type8_60, R.mipmap.ic_store_dlg_mol_credit_card, 7, 302),
    )
}
