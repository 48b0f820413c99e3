/*
 * Item holder that shows one VIP coupon and lets the user claim it. initView takes the owning
 * PlusCouponListFragment from the view's R.id.tag_fragment tag. onBindViewHolder fills the texts,
 * styles the button by status and records in map whether the row's position can be claimed. Both
 * click listeners read that flag and call the fragment's getCoupon with the coupon id.
 */
package com.sy277.app.core.view.coupon.holder

import android.content.Context
import android.view.View
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.data.model.coupon.CouponListVo
import com.sy277.app.core.data.model.coupon.VipCouponVo
import com.sy277.app.core.view.coupon.PlusCouponListFragment
import com.sy277.app.databinding.ItemVipCouponBinding
import java.util.TreeMap

class VipCouponHolder(c: Context) :
        AbsItemHolder<VipCouponVo, VipCouponHolder.VHolder>(c) {
    var c: Context = c
    private var mFragment: PlusCouponListFragment? = null
    /**
     * Every row this holder binds shares this map from layout position to claimable flag; each
     * bind rewrites the entry, so a reused position never keeps a stale true.
     */
    private val map = TreeMap<Int, Boolean>()
    override fun getLayoutResId(): Int {
        return R.layout.item_vip_coupon
    }

    override fun initView(view: View?) {
        super.initView(view)
        // If the tag is missing or holds another type, mFragment stays null and taps do nothing.
        view?.getTag(R.id.tag_fragment).run {
            when (this) {
                is PlusCouponListFragment -> {
                    mFragment = this
                }
            }
        }
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, vo: VipCouponVo) {
        val vo1 = vo.vo
        holder.vb?.run {
            map[holder.layoutPosition] = false
            tvCouponTitle.text = vo1.coupon_name
            tvCouponPrice.text = "${vo1.amount}"
            tvCouponCondition.text = "(${vo1.use_cdt})"
            tvCouponInfo.text = "·${vo1.range}"
            // Example: status 1 at position 3 sets map[3] = true and shows the lingqu button.
            // Statuses -1 and 10 show the unget background and leave the flag false. Any other
            // status sets only the flag and leaves the button's text and background as they were.
            when (vo1.status) {
                -1 -> {
                    btnCouponGet.text = getS(R.string.yilingwan)
                    btnCouponGet.setBackgroundResource(R.mipmap.ic_coupon_unget)
                    map[holder.layoutPosition] = false
                }
                1 -> {
                    btnCouponGet.text = getS(R.string.lingqu)
                    btnCouponGet.setBackgroundResource(R.mipmap.ic_vip_coupon_get)
                    map[holder.layoutPosition] = true
                }
                10 -> {
                    btnCouponGet.setBackgroundResource(R.mipmap.ic_coupon_unget)
                    btnCouponGet.text = getS(R.string.yilingqu)
                    map[holder.layoutPosition] = false
                }
                else -> {
                    map[holder.layoutPosition] = false
                }
            }

            btnCouponGet.setOnClickListener {
                // The position is read at tap time, while status is the value captured at bind, so
                // both checks must pass before getCoupon runs.
                if (map[holder.layoutPosition] == true && vo1.status == 1) {
                    mFragment?.getCoupon(vo1.coupon_id,true)
                }
            }
            vCoupon.setOnClickListener {
                if (map[holder.layoutPosition] == true && vo1.status == 1) {
                    mFragment?.getCoupon(vo1.coupon_id,true)
                }
            }
        }
    }

    class VHolder(v: View?) : AbsHolder(v) {
        var vb: ItemVipCouponBinding? = null

        init {
            vb = if (v != null) ItemVipCouponBinding.bind(v) else null
        }
    }

}
