/*
 * Binds a guide list entry with its title, subtitle, author, rounded cover picture and publish
 * date. The date is split into a day number and a year-plus-month block. fabutime is treated as
 * seconds and multiplied by 1000 before parseTime formats it.
 */
package com.sy277.app1.core.view.game.holder

import android.content.Context
import android.view.View

import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.databinding.ItemGuideInfoBinding
import com.sy277.app.glide.GlideUtils
import com.sy277.app1.convertNumber2Hans
import com.sy277.app1.model.game.GameGuideItemVo
import com.sy277.app1.parseTime

class GuideItemHolder(c: Context) :
    AbsItemHolder<GameGuideItemVo, GuideItemHolder.ViewHolder>(c) {

    override fun onBindViewHolder(holder: ViewHolder, item: GameGuideItemVo) {
        holder.b?.run {
            tvName.text = item.title.orEmpty()
            tvInfo.text = item.title2.orEmpty()
            tvAuthor.text = item.xiaobian.orEmpty()
            GlideUtils.loadRoundImage(mContext, item.pic, iv, R.mipmap.img_placeholder_v_1, 5)

            // A null fabutime becomes 0, which is the epoch, so a date is still shown. Multiplying
            // by 1000 turns seconds into milliseconds.
            tvDate.text = parseTime((item.fabutime ?: 0) * 1000,  "dd")
            // The pattern puts a four-digit year on one line, then the unpadded month number
            // followed by 月 on the next. The result then goes through convertNumber2Hans before
            // display.
            val yyyyMMMd = parseTime((item.fabutime ?: 0) * 1000,"yyyy\nM月")
            tvYM.text = yyyyMMMd.convertNumber2Hans()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_guide_info
    }

    override fun createViewHolder(view: View?): ViewHolder {
        return ViewHolder(view)
    }

    class ViewHolder(v: View?) : AbsHolder(v) {
        val b: ItemGuideInfoBinding? = if (v == null) null else ItemGuideInfoBinding.bind(v)
    }

}
