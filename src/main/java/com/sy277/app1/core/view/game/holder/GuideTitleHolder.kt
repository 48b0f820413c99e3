/*
 * Binds a guide's heading: author, title, publish date as month-day, and a view count followed by
 * a suffix string. time is treated as seconds and scaled to milliseconds for parseTime.
 */
package com.sy277.app1.core.view.game.holder

import android.content.Context
import android.view.View

import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.databinding.ItemGuideTitleBinding
import com.sy277.app1.model.game.GuideT
import com.sy277.app1.parseTime

class GuideTitleHolder(c: Context) :
    AbsItemHolder<GuideT, GuideTitleHolder.VHolder>(c) {

    override fun onBindViewHolder(holder: VHolder, item: GuideT) {
        holder.b?.run {
            tvAuthor.text = item.author.orEmpty()
            tvTitle.text = item.title.orEmpty()
            // A null time falls back to 0 before being multiplied by 1000. The "MM-dd" pattern
            // gives a zero-padded month and day.
            val timeStr = parseTime((item.time ?: 0) * 1000, "MM-dd")
            tvDate.text = timeStr
            // see is inserted through a string template, and the ciliulan string is appended
            // directly with no separator.
            tvSee.text = ("${item.see}" + getS(R.string.ciliulan))
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_guide_title
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    class VHolder(v: View?) : AbsHolder(v) {
        val b: ItemGuideTitleBinding? = if (v == null) null else ItemGuideTitleBinding.bind(v)
    }

}
