/*
 * Shows the comment count header on the game detail page. It appends the tiaopinglun string to the
 * count from DetailCommentTitleVo, so a count of 12 shows "12" followed by that string. If the
 * view was null there is no binding, and binding does nothing.
 */
package com.sy277.app1.core.view.game.holder

import android.content.Context
import android.view.View
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.databinding.ItemDetailCommentTitleBinding
import com.sy277.app1.model.game.DetailCommentTitleVo

class DetailCommentTitleHolder(c: Context?) :
    AbsItemHolder<DetailCommentTitleVo, DetailCommentTitleHolder.VHolder>(c) {
    override fun onBindViewHolder(holder: VHolder, item: DetailCommentTitleVo) {
        val bd = holder.bd
        bd?.apply {
            tvCommentCount.text = item.count.toString() + getS(R.string.tiaopinglun)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_detail_comment_title
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    class VHolder(view: View?) : AbsHolder(view) {
        val bd: ItemDetailCommentTitleBinding? = if (view != null) ItemDetailCommentTitleBinding.bind(view) else null
    }
}
