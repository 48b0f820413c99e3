/*
 * Binds one limited-discount game to a list row, with its icon, name and genre, one or two
 * discounts, up to three labels, and a click that opens the game's detail page. getLayoutResId and
 * createViewHolder supply the layout and its ViewHolder, and onBindViewHolder fills that holder's
 * binding. Each bind resets every view it may hide, so a recycled row keeps nothing from an
 * earlier item.
 */
package com.sy277.app1.core.view.game.holder

import android.content.Context
import android.graphics.Paint
import android.view.View
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.game.GameDetailInfoFragment
import com.sy277.app.databinding.ItemLimitDiscountBinding
import com.sy277.app.glide.GlideUtils
import com.sy277.app1.model.main.recommend.LimitDiscountContainerDataGameVo

class LimitDiscountItemHolder(context: Context?) :
    AbsItemHolder<LimitDiscountContainerDataGameVo, LimitDiscountItemHolder.ViewHolder>(context) {
    override fun getLayoutResId(): Int {
        return R.layout.item_limit_discount
    }

    override fun createViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: LimitDiscountContainerDataGameVo
    ) {
        viewHolder.vb?.let { vb ->
            GlideUtils.loadNormalImage(mContext, item.gameicon ?: "", vb.icon)
            vb.tvName.text = item.gamename ?: ""
            // is_flash equal to 1 is the only flash case: tvDiscount1 shows the flash discount and
            // tvDiscount2 the struck-through normal one. A missing value falls back to "10.0", so
            // a null flash_discount reads "10.0折".
            if (item.is_flash == 1) {
                //折扣显示特价折扣
                vb.tvDiscount1.text = (item.flash_discount ?: "10.0") + "折"
                //划线显示充值金额折扣
                vb.tvDiscount2.text = (item.discount ?: "10.0") + "折"
                vb.tvDiscount2.visibility = View.VISIBLE
            } else {
                //折扣显示充值金额折扣
                vb.tvDiscount1.text = (item.discount ?: "10.0") + "折"
                // This branch hides tvDiscount2; the flash branch shows it again when a recycled
                // row is next bound to a flash sale.
                vb.tvDiscount2.visibility = View.GONE
            }
            // The flag is OR-ed in on every bind, so once set it stays set, and it only shows
            // while tvDiscount2 is visible.
            vb.tvDiscount2.paintFlags = vb.tvDiscount2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            vb.tvGenre.text = item.genre_str ?: ""
            // All three tags are hidden first, then up to the first three labels are shown in
            // order; with two labels tvTag3 stays hidden, and labels past the third are dropped.
            vb.tvTag1.visibility = View.GONE
            vb.tvTag2.visibility = View.GONE
            vb.tvTag3.visibility = View.GONE
            item.game_labels?.let { game_labels ->
                if (game_labels.isNotEmpty()) {
                    if (game_labels.size > 0) {
                        vb.tvTag1.visibility = View.VISIBLE
                        vb.tvTag1.text = game_labels[0].label_name ?: ""
                    }
                    if (game_labels.size > 1) {
                        vb.tvTag2.visibility = View.VISIBLE
                        vb.tvTag2.text = game_labels[1].label_name ?: ""
                    }
                    if (game_labels.size > 2) {
                        vb.tvTag3.visibility = View.VISIBLE
                        vb.tvTag3.text = game_labels[2].label_name ?: ""
                    }
                }
            }
            vb.vAction.setOnClickListener {
                // gameid and game_type are strings, and a null or non-numeric one becomes 0, so a
                // gameid of "12a" opens the detail page with id 0.
                FragmentHolderActivity.startFragmentInActivity(
                    mContext,
                    GameDetailInfoFragment.newInstance(
                        item.gameid?.toIntOrNull() ?: 0,
                        item.game_type?.toIntOrNull() ?: 0
                    )
                )
            }
        }
    }

    class ViewHolder(view: View?) : AbsHolder(view) {
        /**
         * vb is null only for a null view, and then onBindViewHolder leaves the row untouched.
         */
        val vb: ItemLimitDiscountBinding? = view?.let { ItemLimitDiscountBinding.bind(it) }
    }
}
