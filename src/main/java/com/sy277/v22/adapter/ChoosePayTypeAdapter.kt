package com.sy277.v22.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sy277.app.BaseApp
import com.sy277.app.R
import com.sy277.app.core.data.model.pay.PayTypeBean
import com.sy277.app.databinding.ItemLayoutPayTypeChooseBinding

class ChoosePayTypeAdapter() : BaseQuickAdapter<PayTypeBean, BaseViewHolder>(
    R.layout.item_layout_pay_type_choose,
    ArrayList<PayTypeBean>()
) {
    /**
     * Selection lives in the companion, so it is shared by every adapter instance and outlives any
     * single list. Nothing chosen is Int.MIN_VALUE, since -1 is a real code (the MOL wallet entry).
     */
    companion object {
        var choosePayTypeCode = Int.MIN_VALUE
        var choosePayType:PayTypeBean? = null
    }

    /**
     * Creating an adapter clears the shared selection, so a new list starts with nothing chosen.
     */
    init {
        choosePayTypeCode = Int.MIN_VALUE
        choosePayType = null
    }

    override fun convert(helper: BaseViewHolder, item: PayTypeBean?) {
        item?.apply {
            val binding = ItemLayoutPayTypeChooseBinding.bind(helper.itemView)
            binding.ivIcon.setImageResource(this.icon)
            binding.tvName.text = BaseApp.getS(this.name)
            binding.tvPrice.text = "-30CNY"
            // The check mark and the click test below both compare
            // payTypeCodeId.
            if(payTypeCodeId == choosePayTypeCode){
                binding.ivCheck.setImageResource(R.mipmap.delete_check)
            }else{
                binding.ivCheck.setImageResource(R.mipmap.delete_uncheck)
            }
            binding.vAction.setOnClickListener {
                if(payTypeCodeId != choosePayTypeCode){
                    choosePayTypeCode = payTypeCodeId
                    choosePayType = this
                    // Rebinds every row so the previous check mark is cleared and the new one
                    // shown.
                    notifyDataSetChanged()
                }
            }
        }
    }


}
