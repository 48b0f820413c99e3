/*
 * Binds one exchange record row, showing its remark text and its timestamp formatted as date and
 * time.
 */
package com.sy277.app1.core.view.me

import android.content.Context
import android.view.View

import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.databinding.ItemExchangeRecordBinding
import com.sy277.app1.parseTime
import com.sy277.app1.model.exchange.ExchangeItemDataVo

class ExchangeRecordHolder(c: Context) :
    AbsItemHolder<ExchangeItemDataVo, ExchangeRecordHolder.ViewHolder>(c) {

    override fun getLayoutResId(): Int {
        return R.layout.item_exchange_record
    }

    override fun createViewHolder(view: View?): ViewHolder {
        // When no view is given, a blank View built from the context takes its place.
        return if (view != null) ViewHolder(view) else ViewHolder(View(mContext))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ExchangeItemDataVo) {
        holder.b.detailText.text = item.remarks
        // addtime is multiplied by 1000 before formatting, so 1000 becomes 1,000,000. A null
        // addtime is treated as 0.
        holder.b.valueText.text = parseTime((item.addtime ?: 0L) * 1000, "yyyy-MM-dd HH:mm:ss")
    }


    class ViewHolder(v: View) : AbsHolder(v) {
        val b = ItemExchangeRecordBinding.bind(v)
    }
}
