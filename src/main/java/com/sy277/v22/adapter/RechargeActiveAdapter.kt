/*
 * Binds recharge slider banners. Each row loads the slider picture with Glide, and a tap routes by
 * page_type to a coupon purchase fragment, a browser page or a plus purchase screen. The host
 * RechargeFragment gives the login check and fragment navigation. Unknown page_type values do
 * nothing.
 */
package com.sy277.v22.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sy277.app.core.data.model.pay.RechargeSlider
import com.sy277.app.core.view.browser.BrowserActivity
import com.sy277.app.core.view.pay.RechargeFragment
import com.sy277.app.databinding.ItemRechargeActiveBinding
import com.sy277.app.glide.GlideLoadHelper
import com.sy277.app1.core.view.dlg.PlusDialogHelper
import com.sy277.app1.core.view.plus.PlusPurchaseFragment
import com.sy277.jp.JPPlusActivity
import com.sy277.v22.ui.BuyCouponFragment

class RechargeActiveAdapter(
    layout: Int,
    data: List<RechargeSlider>,
    fragment: RechargeFragment?
) : BaseQuickAdapter<RechargeSlider, BaseViewHolder>(
    layout, data
) {
    /**
     * Every click branch goes through this, so when it is null, taps do nothing.
     */
    var mFragment: RechargeFragment? = null

    init {
        mFragment = fragment
    }

    override fun convert(helper: BaseViewHolder, item: RechargeSlider?) {
        item?.apply slider@{
            val binding = ItemRechargeActiveBinding.bind(helper.itemView)
            GlideLoadHelper.load(mContext, pic.orEmpty(), binding.iv, 2)
            binding.iv.setOnClickListener {
                // Numeric ids from the slider, 0 when missing or not a number
                val id = if(goods_id != null && goods_id.orEmpty().isNotEmpty() && TextUtils.isDigitsOnly(goods_id.orEmpty()))
                    // isDigitsOnly accepts strings too long for Int, such as "99999999999".
                    // toIntOrNull then gives null, so the id becomes 0.
                    goods_id.orEmpty().toIntOrNull() ?: 0
                else 0
                val tid = if(jump_target != null && jump_target.orEmpty().isNotEmpty() && TextUtils.isDigitsOnly(jump_target.orEmpty()))
                    jump_target.orEmpty().toIntOrNull() ?: 0
                else 0
                when(page_type){
                    "coupon" -> {
                        mFragment?.apply {
                            if(this.checkLogin()){
                                // The slider goes to the coupon screen through a static field, so
                                // it must be set before the fragment starts.
                                BuyCouponFragment.bean = this@slider
                                mFragment?.startFragment(BuyCouponFragment())
                            }
                        }
                    }
                    "vip_day" -> {
                        mFragment?.apply {
                            if(this.checkLogin()){
                                // A null jump_target falls back to the app.memberday.url system
                                // property, or to the fixed default when that is unset. An empty
                                // string is passed on as is.
                                BrowserActivity.start(
                                    mFragment?.activity,
                                    this@slider.jump_target ?: System.getProperty("app.memberday.url", "https://mobapp.app-host.example/#/member_day_active")
                                )
                            }
                        }
                    }
                    "vip_center" -> {
                        mFragment?.apply {
                            if(this.checkLogin()){
                                // Both parsed ids go in, 0 when they could not be parsed. The
                                // boolean result picks the in-app purchase fragment or
                                // JPPlusActivity.
                                if (PlusDialogHelper.setGoodsId(tid, id)) {
                                    mFragment?.startFragment(PlusPurchaseFragment())
                                } else {
                                    JPPlusActivity.jump(this@RechargeActiveAdapter.mContext)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
