/*
 * Supplies four PayTypeBean entries through invoke, so the object works as a () ->
 * List<PayTypeBean> value.
 */
package com.sy277.app.core.view.pay

import com.bd91wan.lysy.R
import com.sy277.app.core.data.model.pay.PayTypeBean

internal object GashPayTypesProvider : () -> List<PayTypeBean> {

    /**
     * Each call returns a fresh list; all entries pass 6 as the third argument, and only the final
     * one uses 0 as its fourth.
     */
    override fun invoke(): List<PayTypeBean> = listOf(
        PayTypeBean(R.string.recharge_type3_44, R.mipmap.ic_visa, 6, 206),
        PayTypeBean(R.string.recharge_type3_42, R.mipmap.ic_point_card_gash, 6, 201),
        PayTypeBean(R.string.recharge_type3_43, R.mipmap.ic_e_cash_bag_gash, 6, 202),
        PayTypeBean(R.string.recharge_type3E, R.mipmap.ic_store_dlg_gash, 6, 0),
    )
}
