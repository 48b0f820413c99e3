/*
 * Lists feedback problem labels as rounded chips that toggle on tap, keeping the selected texts in
 * one set shared by all rows. Each bind colors a chip from that set. Each tap updates the set,
 * passes it to the listener c and repaints only the tapped chip.
 */
package com.sy277.app1.core.view.game

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.blankj.utilcode.util.AdaptScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sy277.app.R
import com.sy277.app.databinding.ItemGameFeedbackProblemsBinding

class ProblemAdapter  : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_game_feedback_problems, ArrayList()){
    var c: ProblemClickListener? = null
    /**
     * Keyed by label text, so rows with equal text select together; a null item is stored as the
     * empty string.
     */
    private val mSet = HashSet<String>()
    override fun convert(helper: BaseViewHolder, item: String?) {
        var isSelect = mSet.contains(item ?: "")
        val itemBinding = ItemGameFeedbackProblemsBinding.bind(helper.itemView)
        val draw = GradientDrawable()//创建drawable
        draw.shape = GradientDrawable.RECTANGLE
        draw.cornerRadius = AdaptScreenUtils.pt2Px(13f).toFloat()
        if(isSelect){
            itemBinding.tv.setTextColor(Color.WHITE)
            draw.setColor(Color.parseColor("#288dff"))
        }else{
            itemBinding.tv.setTextColor(Color.parseColor("#288dff"))
            draw.setColor(Color.parseColor("#E8F3FF"))
        }
        itemBinding.tv.background = draw
        itemBinding.tv.text = item ?: ""
        itemBinding.tv.setOnClickListener {
            // Re-read at tap time, since the value captured at bind time can be stale after
            // earlier taps.
            isSelect = mSet.contains(item ?: "")
            if(isSelect){
                mSet.remove(item ?: "")

            }else{
                mSet.add(item ?: "")
            }
            // The listener receives the live set, not a copy, so later taps change what it holds.
            c?.callback(mSet)
            isSelect = !isSelect
            val draw = GradientDrawable()//创建drawable
            draw.shape = GradientDrawable.RECTANGLE
            draw.cornerRadius = AdaptScreenUtils.pt2Px(13f).toFloat()
            if(isSelect){
                itemBinding.tv.setTextColor(Color.WHITE)
                draw.setColor(Color.parseColor("#288dff"))
            }else{
                itemBinding.tv.setTextColor(Color.parseColor("#288dff"))
                draw.setColor(Color.parseColor("#E8F3FF"))
            }
            itemBinding.tv.background = draw
        }
    }
    interface ProblemClickListener {
        fun callback(tvSet:HashSet<String>)
    }
}
