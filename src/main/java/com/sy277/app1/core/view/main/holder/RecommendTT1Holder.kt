/*
 * Binds the large fixed-size cover card of the home page: a rounded image, a title, and a second
 * title drawn as an outlined tag whose border and text share one colour.
 */
package com.sy277.app1.core.view.main.holder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.BaseItemHolder
import util.DensityUtil
import com.sy277.app.databinding.RecommendItemTt1Binding
import com.sy277.app.glide.GlideUtils
import com.sy277.app1.model.main.recommend.CP1

/**
 * 首页封面(大图)-固定尺寸
 */
class RecommendTT1Holder(context: Context?) :
    BaseItemHolder<CP1, RecommendTT1Holder.VHolder>(context) {

    class VHolder(itemView: View?) : AbsHolder(itemView) {
        val bd = itemView?.run {
            RecommendItemTt1Binding.bind(this)
        }
    }

    override fun onBindViewHolder(holder: VHolder, item: CP1) {
        holder.bd?.run {
            GlideUtils.loadRoundImage(
                mContext,
                item.data.pic,
                ivPic,
                R.mipmap.img_placeholder_v_1,
                10
            )
            tvTitle.text = item.data.title
            tvTitle2.text = item.data.title2.orEmpty()
            // An absent or empty title2_color falls back to a fixed default; a non-empty value
            // must be accepted by Color.parseColor, or the bind throws.
            val color =
                if (item.data.title2_color.isNullOrEmpty()) "#ffa200" else item.data.title2_color
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.setColor(Color.WHITE)
            drawable.cornerRadius = DensityUtil.dp2px(mContext, 2f).toFloat()
            // setStroke takes its width in pixels, so the border stays 2 px at any density, while
            // the corner radius above is converted from dp.
            drawable.setStroke(2, Color.parseColor(color))
            tvTitle2.background = drawable
            tvTitle2.setTextColor(Color.parseColor(color))
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.recommend_item_tt1
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }
}
