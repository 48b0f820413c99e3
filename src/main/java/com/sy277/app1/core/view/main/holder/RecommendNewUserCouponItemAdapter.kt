/*
 * Adapter for the horizontal new-user strip, drawing each entry either as a cash coupon or as a
 * points card depending on its integral, with the matching views shown and the others hidden.
 */
package com.sy277.app1.core.view.main.holder

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sy277.app.R
import com.sy277.app.core.data.model.user.NewUserCouponVo
import com.sy277.app.databinding.ItemNewUserCouponBinding

class RecommendNewUserCouponItemAdapter :
    BaseQuickAdapter<NewUserCouponVo.ListDataBean, BaseViewHolder>(
        R.layout.item_new_user_coupon,
        ArrayList()
    ) {
    override fun convert(helper: BaseViewHolder, item: NewUserCouponVo.ListDataBean?) {
        helper.run {
            val bd = ItemNewUserCouponBinding.bind(itemView)
            // Only an integral of exactly 0 picks the coupon face; a null item, a null integral or
            // any other value falls through to the points face.
            if (item?.integral == 0) {
                bd.iv.setImageResource(R.mipmap.bg_coupon1)
                bd.tvIntegral.visibility = View.GONE
                bd.tvPrice.visibility = View.VISIBLE
                bd.tvPrice1.visibility = View.VISIBLE
                bd.tvUseInfo.visibility = View.VISIBLE
                bd.tvTongYong.visibility = View.VISIBLE
                bd.tvTongYong.text = item?.use_cdt_2 ?: ""
                bd.tvUseInfo.text = "满${item?.cdt}元可用"
                bd.tvPrice.text = "${item?.amount}"

            } else {
                bd.iv.setImageResource(R.mipmap.bg_integral1)
                bd.tvIntegral.visibility = View.VISIBLE
                bd.tvPrice.visibility = View.GONE
                bd.tvPrice1.visibility = View.GONE
                bd.tvUseInfo.visibility = View.GONE
                bd.tvTongYong.visibility = View.GONE
                // The points face always shows this fixed text, whatever the entry's integral is.
                bd.tvIntegral.text = "888积分"
            }
        }
    }

}
