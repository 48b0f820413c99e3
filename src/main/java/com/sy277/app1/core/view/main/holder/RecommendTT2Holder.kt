/*
 * Binds the small cover card of the home page, loading a rounded image and filling in the title
 * and labels text.
 */
package com.sy277.app1.core.view.main.holder

import android.content.Context
import android.view.View

import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.BaseItemHolder
import com.sy277.app.databinding.RecommendItemTt2Binding
import com.sy277.app.glide.GlideUtils
import com.sy277.app1.model.main.recommend.CP2

/**
 * 首页封面（小图）-自适应宽度
 */
class RecommendTT2Holder(context: Context?) :
    BaseItemHolder<CP2, RecommendTT2Holder.VHolder>(context) {

    class VHolder(itemView: View?) : AbsHolder(itemView) {
        val bd = itemView?.run {
            RecommendItemTt2Binding.bind(this)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.recommend_item_tt2
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, item: CP2) {
        holder.bd?.run {
            GlideUtils.loadRoundImage(
                mContext,
                item.data.pic,
                ivPic,
                R.mipmap.img_placeholder_v_2,
                10
            )

            // A null title or null labels become empty strings, so a recycled view never keeps the
            // text of the previous card.
            tvTitle.text = item.data.title.orEmpty()

            tvLabels.text = item.data.labels.orEmpty()
        }
    }
}
