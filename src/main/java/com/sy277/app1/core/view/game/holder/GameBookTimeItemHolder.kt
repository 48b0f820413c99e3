/*
 * Shows one section title string from the booking list in a single TextView. Fake bold is set on
 * the TextView's paint, which renders the text bold without needing a bold typeface. With a null
 * view the binding is null and nothing is bound.
 */
package com.sy277.app1.core.view.game.holder

import android.content.Context
import android.view.View
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.databinding.ItemGameBookTitleBinding

class GameBookTimeItemHolder(c: Context?) :
    AbsItemHolder<String, GameBookTimeItemHolder.VHolder>(c) {
    override fun onBindViewHolder(holder: VHolder, item: String) {
        val bd = holder.bd
        bd?.apply {
            tv.text = item
            tv.paint.isFakeBoldText = true
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_game_book_title
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    class VHolder(view: View?) : AbsHolder(view) {
        val bd: ItemGameBookTitleBinding? = if (view != null) ItemGameBookTitleBinding.bind(view) else null
    }
}
