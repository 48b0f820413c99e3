/*
 * Binds each PlusRecordDataVo into an i_plus_record row, showing its formatted addtime,
 * expiry_time and remarks, with empty text for null values.
 */
package com.sy277.app1.core.adapter.plus

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sy277.app.R
import com.sy277.app1.model.plus.PlusRecordDataVo
import com.sy277.app1.parseTime

class PlusRecordAdapter(l: List<PlusRecordDataVo>) :
    BaseQuickAdapter<PlusRecordDataVo, BaseViewHolder>(
    R.layout.i_plus_record,
    l
) {

    override fun convert(helper: BaseViewHolder, item: PlusRecordDataVo?) {
        item?.run {
            // addtime is scaled by 1000 before formatting (1600 becomes 1600000), and a null
            // addtime gives 0.
            val formatTime = parseTime((addtime?.times(1000)) ?: 0, "yyyy/MM/dd\nHH:mm:ss")
            helper.setText(R.id.tvTime, formatTime)
            helper.setText(R.id.tvDays, expiry_time ?: "")
            helper.setText(R.id.tvType, remarks ?: "")
        }
    }

}
