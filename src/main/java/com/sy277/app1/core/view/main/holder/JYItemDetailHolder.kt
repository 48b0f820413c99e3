/*
 * Binds one trade card in the horizontal trade list. It fixes the card width, fills the image,
 * name, title, price and date from a TradeGoodInfoVo, and on tap opens
 * TransactionGoodDetailFragment with that item's gid, gameid and goods_pic.
 */
package com.sy277.app1.core.view.main.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.blankj.utilcode.util.ScreenUtils
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.data.model.transaction.TradeGoodInfoVo
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.transaction.TransactionGoodDetailFragment
import com.sy277.app.databinding.RecommendItemJyDetailBinding
import com.sy277.app.glide.GlideUtils
import com.sy277.app1.parseTime

class JYItemDetailHolder(context: Context) :
    AbsItemHolder<TradeGoodInfoVo, JYItemDetailHolder.VHolder>(context) {
    override fun getLayoutResId(): Int {
        return R.layout.recommend_item_jy_detail
    }

    override fun createViewHolder(view: View): VHolder {
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, item: TradeGoodInfoVo) {
        holder.bd?.run {
            // Card width is the screen width divided by 2.4 and truncated, so about two and a half
            // cards fit across; e.g. 1080 / 2.4 = 450 px, with the height left to wrap the
            // content.
            root.layoutParams =
                LinearLayout.LayoutParams((ScreenUtils.getScreenWidth() / 2.4).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            // The placeholder shows until goods_pic loads, and it stays if the load fails.
            GlideUtils.loadRoundImage(
                mContext,
                item.goods_pic,
                iv,
                R.mipmap.img_placeholder_v_1
            )
            tvName.text = item.gamename
            tvDes.text = item.goods_title
            tvCount.text = item.goods_price
            // show_time is scaled by 1000 before parseTime formats it as yyyy-MM-dd. The 1000L
            // literal keeps the product a Long, so a large show_time cannot overflow Int.
            tvTime.text = (item.show_time * 1000L).parseTime("yyyy-MM-dd")
            // The listener captures this bind's item, so after a rebind a tap opens the newly
            // bound good.
            clRoot.setOnClickListener {
                FragmentHolderActivity.startFragmentInActivity(
                    mContext,
                    TransactionGoodDetailFragment.newInstance(
                        item.gid,
                        item.gameid,
                        item.goods_pic
                    )
                )
            }
        }
    }

    class VHolder(itemView: View?) : AbsHolder(itemView) {
        val bd: RecommendItemJyDetailBinding? =
            itemView?.let { RecommendItemJyDetailBinding.bind(it) }
    }
}
