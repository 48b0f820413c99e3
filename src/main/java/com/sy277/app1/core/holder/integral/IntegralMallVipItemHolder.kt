/*
 * Binds a VipInfoVo into one cell of a two-column integral mall grid. It sets the image
 * container's height from the screen width, resets the coupon areas to hidden, and fills in the
 * title, points and image.
 */
package com.sy277.app1.core.holder.integral

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.data.model.community.integral.IntegralMallListVo
import screen.ScreenUtils
import com.sy277.app.databinding.IntegralMallVipBinding
import com.sy277.app.glide.GlideUtils

class IntegralMallVipItemHolder(c: Context) :
    AbsItemHolder<IntegralMallListVo.VipInfoVo, IntegralMallVipItemHolder.Holder>(
        c
    ) {

    /**
     * Column count used to split the screen width.
     */
    val spanCount = 2

    override fun onBindViewHolder(
        holder: Holder,
        item: IntegralMallListVo.VipInfoVo
    ) {
        val bd = holder.bd
        val offsetPx = bd.llRootview.paddingLeft + bd.llRootview.paddingRight
        val screenWidth = ScreenUtils.getScreenWidth(mContext)
        // The height is half the screen width minus the root's horizontal padding. For example, a
        // 1080 px screen with 20 + 20 padding gives 540 - 40 = 500 px.
        val itemWidth = (screenWidth / spanCount) - offsetPx
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth)
        bd.flContainerImage.layoutParams = params

        // Resets these views on every bind so nothing left from an earlier item stays in the
        // coupon containers.
        bd.flCouponCommon.removeAllViews()
        bd.ivGoodImage.visibility = View.VISIBLE
        bd.flCouponCommon.visibility = View.GONE
        bd.flCouponTargetGame.visibility = View.GONE


        val title = item.days + getS(R.string.tianplushuiyuan)
        bd.tvGoodTitle.text = title
        bd.tvGoodIntegral.text = item.integral + getS(R.string.jifen)
        GlideUtils.loadNormalImage(mContext, item.goods_pic, bd.ivGoodImage, R.mipmap.ic_placeholder_2)
    }

    override fun getLayoutResId(): Int = R.layout.integral_mall_vip

    override fun createViewHolder(view: View): Holder = Holder(view)

    class Holder(v: View) : AbsHolder(v) {
        val bd: IntegralMallVipBinding = IntegralMallVipBinding.bind(v)
    }
}
