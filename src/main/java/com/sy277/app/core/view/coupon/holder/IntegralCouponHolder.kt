/*
 * Draws one points-exchange coupon row and passes exchange taps to the CouponListFragment found on
 * the view's R.id.tag_fragment tag. A TreeMap keyed by layout position records whether each row's
 * button is active. onBindViewHolder fills the map, and the click listeners read it along with the
 * item's status.
 */
package com.sy277.app.core.view.coupon.holder

import android.content.Context
import android.view.View
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.data.model.coupon.IntegralCouponVo
import com.sy277.app.core.view.coupon.CouponListFragment
import com.sy277.app.databinding.ItemIntegralCouponBinding
import java.util.TreeMap

class IntegralCouponHolder(var c: Context) : AbsItemHolder<IntegralCouponVo, IntegralCouponHolder.VHolder>(c) {
    override fun getLayoutResId(): Int {
        return R.layout.item_integral_coupon
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    /**
     * Holds an entry per bound layout position, true only for rows whose status is 1. This one
     * instance serves every row this holder binds.
     */
    private val map = TreeMap<Int, Boolean>()
    private var mFragment: CouponListFragment? = null
    override fun initView(view: View?) {
        super.initView(view)
        val obj = view?.getTag(R.id.tag_fragment)
        // If the tag is missing or is a different fragment, mFragment stays null and taps do
        // nothing.
        if (obj is CouponListFragment) {
            mFragment = obj
        }
    }

    override fun onBindViewHolder(holder: VHolder, vo: IntegralCouponVo) {
        val item = vo.vo
        val vb = holder.vb
        if (vb == null) return
        // The entry starts false each bind, so a recycled position never keeps an earlier true
        // value.
        map[holder.layoutPosition] = false
        vb.tvCouponTitle.text = item.coupon_name
        vb.tvCouponPrice.text = "" + item.amount
        // The condition is shown in parentheses, and the limit line embeds user_limit_count. For
        // example, 3 gives "·限兑换3次".
        vb.tvCouponCondition.text = "(" + item.use_cdt + ")"
        vb.tvCouponInfo.text = "·" + item.range
        vb.tvCouponLimit.text = "·限兑换" + item.user_limit_count + "次"
        vb.tv.text = item.integral.toString()
        // Only status 1 makes the button usable. Status 10 shows yiduihuan and -1 shows yiduiwan,
        // both with the unget background. Any other status only sets the entry to false.
        when (item.status) {
            1 -> {
                vb.btnCouponGet.text = getS(R.string.duihuan)
                vb.btnCouponGet.setBackgroundResource(R.mipmap.ic_integral_coupon_get)
                map[holder.layoutPosition] = true
            }
            10 -> {
                vb.btnCouponGet.setBackgroundResource(R.mipmap.ic_coupon_unget)
                vb.btnCouponGet.text = getS(R.string.yiduihuan)
                map[holder.layoutPosition] = false
            }

            -1 -> {
                vb.btnCouponGet.text = getS(R.string.yiduiwan)
                vb.btnCouponGet.setBackgroundResource(R.mipmap.ic_coupon_unget)
                map[holder.layoutPosition] = false
            }
            else -> map[holder.layoutPosition] = false
        }
        vb.btnCouponGet.setOnClickListener {
            // The map entry is read at the row's layout position when tapped. The exchange also
            // requires the bound item's status to still be 1.
            if (map[holder.layoutPosition] == true &&item.status==1) {
                mFragment?.receiveCoupon(item.coupon_id)
            }
        }
        // Tapping the whole coupon area follows the same rule as the button.
        vb.vCoupon.setOnClickListener {
            if (map[holder.layoutPosition] == true && item.status==1) {
                mFragment?.receiveCoupon(item.coupon_id)
            }
        }
    }

    class VHolder(v: View?) : AbsHolder(v) {
        var vb = v?.run { ItemIntegralCouponBinding.bind(this) }
    }
}
