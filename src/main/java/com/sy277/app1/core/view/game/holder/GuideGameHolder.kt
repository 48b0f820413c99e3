/*
 * Shows a game's name and rounded icon. Tapping the row asks the hosting fragment in _mFragment to
 * open that game's detail page using gameid and game_type. The binding is null and nothing is
 * bound when no view was given.
 */
package com.sy277.app1.core.view.game.holder

import android.content.Context
import android.view.View

import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.app.databinding.ItemGuideGameBinding
import com.sy277.app.glide.GlideUtils

class GuideGameHolder(c: Context) :
    AbsItemHolder<GameInfoVo, GuideGameHolder.VHolder>(c) {

    override fun onBindViewHolder(holder: VHolder, item: GameInfoVo) {
        holder.b?.run {
            tvName.text = item.gamename.orEmpty()
            GlideUtils.loadRoundImage(mContext, item.gameicon, iv)
            v.setOnClickListener {
                // The safe call means a tap does nothing while no fragment is set.
                _mFragment?.goGameDetail(item.gameid, item.game_type)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_guide_game
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    class VHolder(v: View?) : AbsHolder(v) {
        val b: ItemGuideGameBinding? = if (v == null) null else ItemGuideGameBinding.bind(v)
    }

}
