/*
 * Binds each RewardVo in the returning-user reward list to the item_old_user_back layout. VHolder
 * creates the view binding once per row view, and onBindViewHolder picks the icon by isIntegral,
 * then fills the title and description.
 */
package com.sy277.app1.core.view.dlg

import android.content.Context
import android.view.View
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.databinding.ItemOldUserBackBinding
import com.sy277.app1.model.main.RewardVo

class OldUserBackItemHolder(c: Context) :
    AbsItemHolder<RewardVo, OldUserBackItemHolder.VHolder>(c) {

    override fun getLayoutResId(): Int {
        return R.layout.item_old_user_back
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    class VHolder(view: View?) : AbsHolder(view) {
        /**
         * Null when the view is null; onBindViewHolder then changes nothing.
         */
        val bd: ItemOldUserBackBinding? = view?.run { ItemOldUserBackBinding.bind(this) }
    }

    override fun onBindViewHolder(holder: VHolder, i: RewardVo) {
        holder.bd?.run {
            // A points entry gets the integrals icon, and every other entry gets the coupon icon.
            iv.setImageResource(if(i.isIntegral)R.mipmap.ic_integrals_user_back else R.mipmap.ic_coupons_user_back)
            tvT.text = i.n
            tvD.text = i.d
        }
    }
}
