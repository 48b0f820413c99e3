/*
 * Binds coupons two per row: each item pairs a required left coupon with an optional right one,
 * and tapping a card hands its coupon to cb. Both cards follow the same status rules for label
 * text, enabled state and background. The list starts empty and is filled through the inherited
 * data field.
 */
package com.sy277.v21.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sy277.app.R
import com.sy277.app.databinding.ItemNewGameCouponFreeBinding
import com.sy277.app1.model.main.recommend.CouponInfoVo
import kotlin.Pair

class NewGameFreeCouponPagerAdapter(
    var cb: (coupon: CouponInfoVo) -> Unit
) :
    QuickAdapter<Pair<CouponInfoVo, CouponInfoVo?>, ItemNewGameCouponFreeBinding>() {

    override fun getVB(parent: ViewGroup) = ItemNewGameCouponFreeBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )

    override fun bindView(
        vb: ItemNewGameCouponFreeBinding,
        data: Pair<CouponInfoVo, CouponInfoVo?>,
        position: Int
    ) {
        data.let {
            val coupon1 = it.first
            // Status 10 picks the three-line label and the second background; every other status
            // gets the two-line label and the first background.
            vb.tvGet1.text = if (coupon1.status == 10) "已\n领\n取" else "领\n取"
            // Only status 1 enables the label, while the card itself stays clickable whatever the
            // status.
            vb.tvGet1.isEnabled = coupon1.status == 1
            vb.iv1.setImageResource(if (coupon1.status == 10) R.mipmap.free_coupon_bg2 else R.mipmap.free_coupon_bg1)
            vb.cl1.setOnClickListener {
                cb.invoke(coupon1)
            }

            // A null amount shows as 0.
            vb.tvPrice1.text = "${coupon1.amount ?: 0}"
            vb.tvInfo1.text = coupon1.use_cdt_2
            it.second.let { coupon2 ->
                if (coupon2 == null) {
                    // INVISIBLE rather than GONE keeps the first card at half width. Holders are
                    // reused, so the else branch restores visibility and enablement.
                    vb.cl2.visibility = View.INVISIBLE
                    vb.cl2.isEnabled = false
                } else {
                    vb.cl2.visibility = View.VISIBLE
                    vb.cl2.isEnabled = true
                    // The right card repeats the left card's status rules.
                    vb.tvGet2.text = if (coupon2.status == 10) "已\n领\n取" else "领\n取"
                    vb.tvGet2.isEnabled = coupon2.status == 1
                    vb.iv2.setImageResource(if (coupon2.status == 10) R.mipmap.free_coupon_bg2 else R.mipmap.free_coupon_bg1)
                    vb.cl2.setOnClickListener {
                        cb.invoke(coupon2)
                    }
                    vb.tvPrice2.text = "${coupon2.amount ?: 0}"
                    vb.tvInfo2.text = coupon2.use_cdt_2
                }
            }
        }
    }
}
