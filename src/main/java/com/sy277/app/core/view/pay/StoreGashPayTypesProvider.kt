/*
 * Supplies four PayTypeBean entries through invoke as a () -> List<PayTypeBean> function object.
 */
package com.sy277.app.core.view.pay

import com.bd91wan.lysy.R
import com.sy277.app.core.data.model.pay.PayTypeBean

internal object StoreGashPayTypesProvider : () -> List<PayTypeBean> {

    /**
     * Every entry reuses one icon and 6 as the third argument, so only the label and fourth
     * argument tell them apart; the order 208, 213, 212, 211 is not sorted.
     */
    override fun invoke(): List<PayTypeBean> = listOf(
        PayTypeBean(R.string.recharge_type3_61, R.mipmap.ic_store_dlg_gash, 6, 208),
        PayTypeBean(R.string.recharge_type3_65, R.mipmap.ic_store_dlg_gash, 6, 213),
        PayTypeBean(R.string.recharge_type3_66, R.mipmap.ic_store_dlg_gash, 6, 212),
        PayTypeBean(R.string.recharge_type3_64, R.mipmap.ic_store_dlg_gash, 6, 211),
    )
}
