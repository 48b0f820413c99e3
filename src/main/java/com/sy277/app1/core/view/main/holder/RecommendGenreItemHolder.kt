/*
 * Binds one genre entry of the home recommendations, putting the genre name in a text view and
 * giving it a newly built rounded background filled from the item's bg_color or, when that is
 * empty, from a fixed palette.
 */
package com.sy277.app1.core.view.main.holder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import util.DensityUtil
import com.sy277.app.databinding.RecommendItemGenreItemBinding
import com.sy277.app1.model.main.recommend.RecommendGenreVo

/**
 * 游戏类型首页推荐
 */
class RecommendGenreItemHolder(context: Context) :
    AbsItemHolder<RecommendGenreVo, RecommendGenreItemHolder.VHolder>(context) {

    class VHolder(itemView: View?) : AbsHolder(itemView) {
        val bd = itemView?.run {
            RecommendItemGenreItemBinding.bind(this)
        }
    }

    /**
     * Fallback fills, used only when an item has no bg_color; the array size sets how often the
     * colours repeat.
     */
    val colors = arrayOf(
        "#8D75FF",
        "#FF894A" ,
        "#60A3FF",
        "#FF607C",
        "#22CB86",
        "#C24DFF",
        "#FF6054",
        "#FFB637"
    )

    override fun getLayoutResId(): Int {
        return R.layout.recommend_item_genre_item
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, item: RecommendGenreVo) {
        holder.bd?.run {
            tv.text = item.genre_name

            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            // GradientDrawable takes its corner radius in pixels, so the 6dp value is converted
            // first.
            drawable.cornerRadius = DensityUtil.dp2px(mContext, 6f).toFloat()

            if (item.bg_color.isNullOrEmpty()) {
                // The fallback is indexed by position, wrapping around the eight-entry array.
                drawable.setColor(Color.parseColor(colors[position % colors.size]))
            } else {
                // A non-empty bg_color must be a string Color.parseColor accepts, such as
                // "#RRGGBB"; any other text makes parseColor throw during the bind.
                drawable.setColor(Color.parseColor(item.bg_color))
            }

            tv.background = drawable

        }
    }
}
