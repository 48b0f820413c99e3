/*
 * Styles each genre row according to the selection held in the companion object. A row counts as
 * selected only when both its genre_id and genre_name equal sGenreId and sGenreName. A selected
 * row gets larger bold text in the main colour, a visible separator and a tinted background. Every
 * other row gets smaller regular text, a hidden separator and a white background. Both branches
 * set every styled property, so a recycled row never keeps the highlight from an earlier bind.
 */
package com.sy277.app1.core.view.game

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sy277.app.R
import com.sy277.app.core.data.model.classification.GameTabVo
import com.sy277.app.databinding.ItemCenterGenreBinding

class GenreAdapter : BaseQuickAdapter<GameTabVo, BaseViewHolder>(R.layout.item_center_genre, mutableListOf()) {
    override fun convert(helper: BaseViewHolder, item: GameTabVo?) {
        val binding = ItemCenterGenreBinding.bind(helper.itemView)
        // A null item always takes the unselected branch. Two genres that share an id but differ
        // in name are not both highlighted.
        if (item != null && item.genre_id == sGenreId && item.genre_name == sGenreName) {
            binding.label.apply {
                textSize = 16f
                paint.isFakeBoldText = true
                setTextColor(ContextCompat.getColor(mContext, R.color.main))
            }
            binding.separator.apply {
                visibility = View.VISIBLE
            }
            binding.container.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cf3))
        } else {
            binding.label.apply {
                textSize = 14f
                setTextColor(ContextCompat.getColor(mContext, R.color.c2))
                paint.isFakeBoldText = false
            }
            binding.separator.apply {
                visibility = View.INVISIBLE
            }
            binding.container.setBackgroundColor(Color.WHITE)
        }
        // The label is set outside both branches, so it is applied whichever style was chosen. A
        // null item falls back to the fixed placeholder text.
        binding.label.text = item?.genre_name ?: "未知分类"
    }

    companion object {
        /**
         * The selection is shared by every instance of the adapter. Changing it does not redraw
         * existing rows until the adapter is notified.
         */
        var sGenreId: Int = -99
        var sGenreName: String = ""
    }
}
