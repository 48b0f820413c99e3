/*
 * Binds the text header of a game collection page: its back button pops the current fragment and
 * its title view shows item.p. A holder built with a null view gets a null binding, and binding is
 * skipped.
 */
package com.sy277.app1.core.view.collection

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.databinding.ItemGameCollectionNormalHeaderBinding
import com.sy277.app1.model.game.GameCollectionNormalHeaderVo

class GameCollectionNormalHeaderItemHolder(c: Context) :
    AbsItemHolder<GameCollectionNormalHeaderVo, GameCollectionNormalHeaderItemHolder.VHolder>(c) {
    val density = ScreenUtils.getScreenDensity()

    override fun getLayoutResId(): Int {
        return R.layout.item_game_collection_normal_header
    }

    override fun createViewHolder(view: View?): VHolder? {
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, item: GameCollectionNormalHeaderVo) {
        val bd = holder.bd ?: return
        // If _mFragment is null, the safe call makes the click do nothing.
        bd.backButton.setOnClickListener { _mFragment?.pop() }
        bd.titleView.text = item.p
    }

    class VHolder(view: View?) : AbsHolder(view) {
        /**
         * A view is bound only when one is given, which is what makes the early return on a null
         * bd possible.
         */
        val bd: ItemGameCollectionNormalHeaderBinding? = view?.let { ItemGameCollectionNormalHeaderBinding.bind(it) }
    }
}
