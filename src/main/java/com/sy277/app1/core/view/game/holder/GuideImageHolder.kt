/*
 * Shows one guide picture by loading item.url as a rounded image into the binding's iv, with a
 * vertical placeholder resource. No click handling is set. The binding is null and nothing loads
 * when no view was given.
 */
package com.sy277.app1.core.view.game.holder

import android.content.Context
import android.view.View

import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.databinding.ItemGuideImageBinding
import com.sy277.app.glide.GlideUtils
import com.sy277.app1.model.game.GuideP

class GuideImageHolder(c: Context) :
    AbsItemHolder<GuideP, GuideImageHolder.VHolder>(c) {

    override fun onBindViewHolder(holder: VHolder, item: GuideP) {
        holder.b?.run {
            // This uses the loadRoundImage overload without a radius argument, unlike
            // GuideItemHolder, which passes 5.
            GlideUtils.loadRoundImage(
                mContext,
                item.url,
                iv,
                R.mipmap.img_placeholder_v_2
            )
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_guide_image
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    class VHolder(v: View?) : AbsHolder(v) {
        val b: ItemGuideImageBinding? = if (v == null) null else ItemGuideImageBinding.bind(v)
    }

}
