/*
 * Item holder for a tips row. getLayoutResId supplies item_plus_coupon_tips, and createViewHolder
 * wraps the inflated view in VHolder. VHolder binds ItemPlusCouponTipsBinding once, when it is
 * built, so onBindViewHolder reaches the views through vb, which stays null when the view is null.
 */
package com.sy277.app.core.view.coupon.holder

import android.content.Context
import android.view.View
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.data.model.coupon.PlusTipsVo
import com.sy277.app.databinding.ItemPlusCouponTipsBinding

class PlusCouponTipsHolder(c: Context) : AbsItemHolder<PlusTipsVo, PlusCouponTipsHolder.VHolder>(c) {
    override fun getLayoutResId(): Int {
        return R.layout.item_plus_coupon_tips
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, item: PlusTipsVo) {
        holder.vb?.run {

        }
    }

    class VHolder(v: View?) : AbsHolder(v) {
        var vb: ItemPlusCouponTipsBinding? = null

        init {
            vb = if (v != null) ItemPlusCouponTipsBinding.bind(v) else null
        }
    }
}
