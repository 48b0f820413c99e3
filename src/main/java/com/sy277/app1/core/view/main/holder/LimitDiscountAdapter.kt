/*
 * Shows each game as an icon, a name and discount labels. A flash-sale game shows its flash
 * discount, with the regular discount struck through next to it; any other game shows only its
 * discount.
 */
package com.sy277.app1.core.view.main.holder

import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sy277.app.R
import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.app.databinding.RecommendLimitDiscountItemBinding
import com.sy277.app.glide.GlideUtils

class LimitDiscountAdapter(d: List<GameInfoVo>) :
    BaseQuickAdapter<GameInfoVo, BaseViewHolder>(R.layout.recommend_limit_discount_item, d) {
    override fun convert(helper: BaseViewHolder, item: GameInfoVo?) {
        val bd = RecommendLimitDiscountItemBinding.bind(helper.itemView)
        GlideUtils.loadNormalImage(mContext, item?.gameicon ?: "", bd.image)
        bd.name.text = item?.gamename ?: ""
        if (item?.is_flash == 1) {
            bd.detail1.text = "${item.flash_discount}折"
            bd.detail2.text = "${item.discount}折"
            bd.detail2.visibility = View.VISIBLE
        } else {
            // A null item or null discount shows 10.0.
            bd.detail1.text = "${item?.discount ?: 10.0}折"
            bd.detail2.visibility = View.GONE
        }
        // The strike-through flag is OR-ed in on every bind, so it can be set repeatedly, and the
        // label stays struck through even while it is hidden.
        bd.detail2.paintFlags = bd.detail2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
