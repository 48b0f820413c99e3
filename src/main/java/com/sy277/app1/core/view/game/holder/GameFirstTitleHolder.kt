/*
 * Shows a date heading for the first-release list, replacing today's and yesterday's dates with
 * fixed labels.
 */
package com.sy277.app1.core.view.game.holder

import android.content.Context
import android.view.View
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.databinding.ItemGameFirstTitleBinding
import com.sy277.app1.parseTime

class GameFirstTitleHolder(c: Context?) :
    AbsItemHolder<String, GameFirstTitleHolder.VHolder>(c) {
    override fun onBindViewHolder(holder: VHolder, item: String) {
        val bd = holder.bd
        bd?.apply {
            // The item is matched against date strings made by parseTime's default pattern, so it
            // must use that same format to match. Yesterday is now minus 86,400,000 ms. A match on
            // today shows jinrishoufa, a match on yesterday shows zuorishoufa, and anything else
            // shows the item itself.
            val nowTime = System.currentTimeMillis()
            val jinri = nowTime.parseTime()
            val zuori = (nowTime - 24 * 60 * 60 * 1000).parseTime()
            when (item) {
                jinri -> {
                    tv.text = getS(R.string.jinrishoufa)
                }
                zuori -> {
                    tv.text = getS(R.string.zuorishoufa)
                }
                else -> {
                    tv.text = item
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_game_first_title
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    class VHolder(view: View?) : AbsHolder(view) {
        val bd: ItemGameFirstTitleBinding? = if (view != null) ItemGameFirstTitleBinding.bind(view) else null
    }
}
