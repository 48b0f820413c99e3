/*
 * Binds a banner card whose pager gets the same item three times. Each page loads the pic of the
 * item's first data entry as a rounded image with a placeholder. The indicator is then linked to
 * that pager.
 */
package com.sy277.app1.core.view.main.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.BaseItemHolder
import com.sy277.app.databinding.ItemImageTtBinding
import com.sy277.app.databinding.RecommendItemTtBinding
import com.sy277.app.glide.GlideUtils
import com.sy277.app1.model.main.recommend.CP
import com.sy277.app1.model.main.recommend.Slider2
import com.sy277.v21.ui.adapter.QuickAdapter

class RecommendTTHolder(c: Context?) : BaseItemHolder<CP, RecommendTTHolder.VHolder>(c) {

    override fun onBindViewHolder(holder: VHolder, item: CP) {
        holder.bd?.let { it ->
            it.vp.adapter = object : QuickAdapter<CP, ItemImageTtBinding>(
                mutableListOf(item, item, item)
            ) {
                override fun getVB(parent: ViewGroup): ItemImageTtBinding {
                    return ItemImageTtBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                }

                override fun bindView(vb: ItemImageTtBinding, data: CP, position: Int) {
                    // Requires data to be non-empty with a Slider2 first. Otherwise the index or
                    // the cast throws. Every page reads the same entry, so all three pages show
                    // one picture.
                    val vo = data.data[0] as Slider2
                    GlideUtils.loadRoundImage(
                        mContext, vo.pic, vb.iv,
                        R.mipmap.img_placeholder_v_3, 10
                    )
                }
            }
            it.indicator.setViewPager(it.vp)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.recommend_item_tt
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    class VHolder(itemView: View?) : AbsHolder(itemView) {
        /**
         * Null when no view is given, and binding is then skipped.
         */
        val bd = itemView?.let { RecommendItemTtBinding.bind(it) }
    }
}
