/*
 * Shows an activation code with a copy button. Tapping the button copies item.code to the
 * clipboard and shows a success toast. The binding lives in VHolder and is null when no view was
 * given, in which case nothing is bound.
 */
package com.sy277.app1.core.view.game.holder

import android.content.Context
import android.view.View

import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.tool.ToastT
import com.sy277.app.databinding.ItemGuideActivateBinding
import a8.ClipboardUtils
import com.sy277.app1.model.game.GuideA

class GuideActivateHolder(c: Context) :
    AbsItemHolder<GuideA, GuideActivateHolder.VHolder>(c) {

    override fun onBindViewHolder(holder: VHolder, item: GuideA) {
        holder.b?.run {
            // orEmpty shows a blank when code is null, but the copy call still receives the raw
            // item.code.
            tv.text = item.code.orEmpty()
            btnCopy.setOnClickListener {
                ClipboardUtils.copyText(mContext, item.code)
                ToastT.success(getS(R.string.fuzhichenggong))
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_guide_activate
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    class VHolder(v: View?) : AbsHolder(v) {
        val b: ItemGuideActivateBinding? = if (v == null) null else ItemGuideActivateBinding.bind(v)
    }

}
