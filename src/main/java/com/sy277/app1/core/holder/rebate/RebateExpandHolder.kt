/*
 * Binds an expand/collapse row with two buttons, tvExpand and tvWrap, and only one of them is
 * visible at a time. The item's expand flag picks which button shows when the row is bound.
 * Clicking a button swaps the two and reports the new state through onExpand. Click handling is
 * wired only when the holder's fragment is an AutoRebateFragment; otherwise the row just reflects
 * the flag.
 */
package com.sy277.app1.core.holder.rebate

import android.content.Context
import android.view.View
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.databinding.RebateItemExpandBinding
import com.sy277.app1.core.view.rebate.AutoRebateFragment
import com.sy277.app1.model.rebate.RebateExpandVo

class RebateExpandHolder(c: Context) :
    AbsItemHolder<RebateExpandVo, RebateExpandHolder.Holder>(c) {

    override fun getLayoutResId(): Int = R.layout.rebate_item_expand

    override fun createViewHolder(view: View): Holder = Holder(view)

    override fun onBindViewHolder(holder: Holder, item: RebateExpandVo) {
        val bd = holder.bd
        // An expanded item shows only the collapse button tvWrap; a collapsed one shows only
        // tvExpand.
        if (item.expand) {
            bd.tvExpand.visibility = View.GONE
            bd.tvWrap.visibility = View.VISIBLE
        } else {
            bd.tvExpand.visibility = View.VISIBLE
            bd.tvWrap.visibility = View.GONE
        }
        // Listeners are set again on every bind, so a recycled view drops the handlers from its
        // previous item.
        _mFragment?.let { _mFragment ->
            if (_mFragment is AutoRebateFragment) {
                val f = _mFragment as AutoRebateFragment
                // Toggle between the expand and wrap buttons and notify the fragment
                bd.tvExpand.setOnClickListener {
                    // The fragment is told the new state first, and then the clicked button hides
                    // itself and reveals its counterpart.
                    f.onExpand(isExpand = true)
                    it.visibility = View.GONE
                    bd.tvWrap.visibility = View.VISIBLE
                }
                bd.tvWrap.setOnClickListener {
                    f.onExpand(isExpand = false)
                    it.visibility = View.GONE
                    bd.tvExpand.visibility = View.VISIBLE
                }
            }
        }
    }

    class Holder(v: View) : AbsHolder(v) {
        val bd: RebateItemExpandBinding = RebateItemExpandBinding.bind(v)
    }
}
