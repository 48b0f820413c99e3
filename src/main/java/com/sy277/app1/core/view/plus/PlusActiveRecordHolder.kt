/*
 * Binds one draw-history row. The view holder creates its view binding once from the row view, and
 * each bind fills tv1 with the formatted add time and tv2 with the remarks.
 */
package com.sy277.app1.core.view.plus

import android.content.Context
import android.view.View
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.databinding.ItemPlusActiveRecordBinding
import com.sy277.app1.model.plus.LotteryHistoryDataVo
import com.sy277.app1.parseTime

class PlusActiveRecordHolder(context: Context) :
    AbsItemHolder<LotteryHistoryDataVo, PlusActiveRecordHolder.VHolder>(context) {
    override fun getLayoutResId(): Int = R.layout.item_plus_active_record

    override fun createViewHolder(view: View?): VHolder = VHolder(view)

    override fun onBindViewHolder(holder: VHolder, item: LotteryHistoryDataVo) {

        holder.bd?.run {
            // addtime is treated as seconds and multiplied by 1000 for parseTime. A null addtime
            // formats as time 0.
            val time: String = parseTime((item.addtime ?: 0L) * 1000L, "yyyy-MM-dd HH:mm:ss")
            tv1.setText(time)

            tv2.setText(item.remarks ?: "")
        }
    }

    class VHolder(view: View?) : AbsHolder(view) {
        /**
         * A null view gives a null binding, and onBindViewHolder then leaves the row's text unset.
         */
        val bd: ItemPlusActiveRecordBinding? = view?.let { ItemPlusActiveRecordBinding.bind(it) }
    }
}
