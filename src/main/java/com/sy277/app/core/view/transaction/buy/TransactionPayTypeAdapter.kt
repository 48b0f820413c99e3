/*
 * Binds each payment-option row with its icon, its name from a string resource and a price text.
 * Only the row whose payType equals TransactionBuyFragment.selectedPayType shows the price and the
 * selected mark. Because selection is read from that shared static during binding, the adapter
 * must be refreshed after the selection changes.
 */
package com.sy277.app.core.view.transaction.buy

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sy277.app.R
import com.sy277.app.core.data.model.pay.TransactionPayTypeBean
import com.sy277.app.databinding.ItemTransactionPayTypeBinding

class TransactionPayTypeAdapter(layoutResId: Int, data: List<TransactionPayTypeBean>) :
    BaseQuickAdapter<TransactionPayTypeBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: TransactionPayTypeBean) {
        val binding = ItemTransactionPayTypeBinding.bind(helper.itemView)
        binding.run {
            ivIcon.setImageResource(item.icon)
            tvName.text = mContext.getText(item.name)
            // Commas are stripped after joining, e.g. amountString "1,200" and currency "USD" give
            // "1200 USD".
            tvPrice.text = "${item.amountString} ${item.currency}".replace(",", "")
            if(item.payType == TransactionBuyFragment.selectedPayType){
                tvPrice.visibility = View.VISIBLE
                ivSelect.setImageResource(R.mipmap.ic_transaction_pay_select)
            }else{
                // INVISIBLE rather than GONE keeps the price's space in the layout, so rows keep
                // the same shape whether selected or not.
                tvPrice.visibility = View.INVISIBLE
                ivSelect.setImageResource(R.mipmap.ic_transaction_pay_normal)
            }
        }
    }

}
