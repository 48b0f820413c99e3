/*
 * Shows one paragraph of guide text in the binding's tv, with no click handling. The binding is
 * null and nothing is shown when no view was given.
 */
package com.sy277.app1.core.view.game.holder

import android.content.Context
import android.view.View

import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.databinding.ItemGuideTextBinding
import com.sy277.app1.model.game.GuideS

class GuidePHolder(c: Context) :
    AbsItemHolder<GuideS, GuidePHolder.VHolder>(c) {

    override fun onBindViewHolder(holder: VHolder, item: GuideS) {
        holder.b?.run {
            // Four leading spaces indent the paragraph's first line. content is inserted by string
            // template rather than through orEmpty.
            tv.text = ("    ${item.content}")
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_guide_text
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    class VHolder(v: View?) : AbsHolder(v) {
        val b: ItemGuideTextBinding? = if (v == null) null else ItemGuideTextBinding.bind(v)
    }

}
