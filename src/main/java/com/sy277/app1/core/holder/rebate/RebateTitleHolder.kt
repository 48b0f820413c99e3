/*
 * Binds a section title row in the rebate list by writing the item's name into its one text view.
 */
package com.sy277.app1.core.holder.rebate

import android.content.Context
import android.view.View
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.databinding.RebateItemTitleBinding
import com.sy277.app1.model.rebate.RebateTitleVo

class RebateTitleHolder(c: Context) :
    AbsItemHolder<RebateTitleVo, RebateTitleHolder.Holder>(c) {

    override fun getLayoutResId(): Int = R.layout.rebate_item_title

    override fun createViewHolder(view: View): Holder = Holder(view)

    override fun onBindViewHolder(holder: Holder, item: RebateTitleVo) {
        val bd = holder.bd
        bd.tv.text = item.name
    }

    class Holder(v: View) : AbsHolder(v) {
        /**
         * The binding is created once when the holder is built and is reused on every rebind of
         * that view.
         */
        val bd: RebateItemTitleBinding = RebateItemTitleBinding.bind(v)
    }
}
