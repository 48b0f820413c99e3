/*
 * Draws the banner row of the coupon list from the first entry of a
 * CouponListVo.CouponCenterBanner. That entry's picture is loaded with Glide, and a tap on it is
 * handed to AppJumpAction.
 */
package com.sy277.app.core.view.coupon.holder

import android.app.Activity
import android.content.Context
import android.view.View
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.AppJumpAction
import com.sy277.app.core.data.model.coupon.CouponListVo
import com.sy277.app.databinding.ItemCouponBannerBinding
import com.bumptech.glide.Glide

class CouponBannerHolder(c: Context) : AbsItemHolder<CouponListVo.CouponCenterBanner, CouponBannerHolder.VHolder>(c) {
    override fun getLayoutResId(): Int {
        return R.layout.item_coupon_banner
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, item: CouponListVo.CouponCenterBanner) {
        val vb = holder.vb
        // A null binding, or a context that is not an Activity, leaves the row unbound.
        // AppJumpAction needs an Activity.
        if (vb == null || mContext !is Activity){
            return
        }
        if (item.list.isNotEmpty()){
            // Inside run, this is the first list entry. The click handler passes that entry to
            // jumpAction, and pic is its image.
            item.list[0].run {
                vb.ivBanner.setOnClickListener {
                    AppJumpAction(mContext as Activity).jumpAction(this)
                }
                vb.ivBanner.apply {
                    Glide.with(mContext).load(pic).into(this)
                }
            }
        }
    }

    class VHolder(v: View?) : AbsHolder(v) {
        /**
         * vb is null when no view was given, which onBindViewHolder checks for.
         */
        var vb = v?.run { ItemCouponBannerBinding.bind(this) }
    }
}
