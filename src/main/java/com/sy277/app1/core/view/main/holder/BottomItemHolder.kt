/*
 * Shows the closing item of the recommend list: one button whose tap posts a FindEvent on the
 * default EventBus, leaving the response to whatever subscribes to it.
 */
package com.sy277.app1.core.view.main.holder

import android.content.Context
import android.view.View
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.databinding.RecommendItemBottomBinding
import com.sy277.app1.model.main.recommend.BottomVo
import com.sy277.v21.event.FindEvent
import org.greenrobot.eventbus.EventBus

class BottomItemHolder(c: Context?) :
    AbsItemHolder<BottomVo, BottomItemHolder.VHolder>(c) {

    override fun getLayoutResId(): Int {
        return R.layout.recommend_item_bottom
    }

    override fun createViewHolder(view: View): VHolder {
        return VHolder(view)
    }

    class VHolder(view: View) : AbsHolder(view)

    override fun onBindViewHolder(itemHolder: VHolder, item: BottomVo) {
        /**
         * VHolder stores no binding, so each bind binds the item view again and replaces the click
         * listener.
         */
        val binding = RecommendItemBottomBinding.bind(itemHolder.itemView)
        binding.btn.setOnClickListener {
            EventBus.getDefault().post(FindEvent())
        }
    }
}
