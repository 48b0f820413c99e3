/*
 * Binds the rebate list header, whose three buttons only navigate and read nothing from the item.
 * tvStudy and tvHelp both open RebateHelpFragment, with arguments 1 and 2 respectively. tvRecord
 * opens RebateRecordListFragment behind a login check.
 */
package com.sy277.app1.core.holder.rebate

import android.content.Context
import android.view.View
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.view.rebate.RebateHelpFragment
import com.sy277.app.core.view.rebate.RebateRecordListFragment
import com.sy277.app.databinding.RebateItemHeaderBinding
import com.sy277.app1.model.rebate.RebateHeaderVo

class RebateHeaderHolder(c: Context) :
    AbsItemHolder<RebateHeaderVo, RebateHeaderHolder.Holder>(c) {

    override fun getLayoutResId(): Int = R.layout.rebate_item_header

    override fun createViewHolder(view: View): Holder {
        return Holder(view)
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: RebateHeaderVo
    ) {
        val bd = holder.bd
        bd.tvStudy.setOnClickListener {
            _mFragment.startFragment(RebateHelpFragment.newInstance(1))
        }
        bd.tvRecord.setOnClickListener {
            // The record list opens only when checkLogin returns true; otherwise the click goes no
            // further here.
            if (_mFragment.checkLogin()) {
                _mFragment.startFragment(RebateRecordListFragment())
            }
        }
        bd.tvHelp.setOnClickListener {
            _mFragment.startFragment(RebateHelpFragment.newInstance(2))
        }
    }

    class Holder(v: View) : AbsHolder(v) {
        val bd: RebateItemHeaderBinding = RebateItemHeaderBinding.bind(v)
    }
}
