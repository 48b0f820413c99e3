/*
 * Renders each pay-type row of a BaseQuickAdapter list by binding the row's icon, name and price.
 * The row whose payType equals PlusPurchaseFragment.PLUS_CHOOSE_PAY_TYPE gets the selected image
 * and a visible price. Every other row gets the other image with its price hidden.
 */
package com.sy277.app1.core.view.plus

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sy277.app.R
import com.sy277.app.core.data.model.pay.PlusPayTypeBean
import com.sy277.app.databinding.ItemPlusPayTypeBinding

class PlusPayTypeAdapter(
    layoutResId: Int,
    data: MutableList<PlusPayTypeBean>
) : BaseQuickAdapter<PlusPayTypeBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: PlusPayTypeBean) {
        item.run {
            val binding = ItemPlusPayTypeBinding.bind(helper.itemView)
            binding.ivIcon.setImageResource(icon)
            binding.tvName.text = mContext.getText(name)
            // Commas are stripped after the amount and currency are joined, so "1,200.00 USD"
            // becomes "1200.00 USD".
            binding.tvPrice.text = ("$amountString $currency").replace(",", "")
            if (payType == PlusPurchaseFragment.PLUS_CHOOSE_PAY_TYPE) {
                binding.tvPrice.visibility = View.VISIBLE
                binding.ivSelect.setImageResource(R.mipmap.plus_pt_c1)
            } else {
                // INVISIBLE rather than GONE keeps the price's space, so selected and unselected
                // rows share one layout.
                binding.tvPrice.visibility = View.INVISIBLE
                binding.ivSelect.setImageResource(R.mipmap.plus_pt_c2)
            }
        }
    }


}
