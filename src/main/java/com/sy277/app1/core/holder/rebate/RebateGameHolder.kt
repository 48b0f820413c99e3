/*
 * Binds one game row of the rebate list with a round icon, the game name and a highest-rate line.
 * The action button opens ApplyRebateFragment for that game. The whole RebateInfoVo is handed to
 * the new fragment along with its game type and an apply id string.
 */
package com.sy277.app1.core.holder.rebate

import android.content.Context
import android.view.View
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.data.model.rebate.RebateInfoVo
import com.sy277.app.core.view.rebate.ApplyRebateFragment
import com.sy277.app.databinding.RebateItemGameBinding
import com.sy277.app.glide.GlideUtils

class RebateGameHolder(c: Context) :
    AbsItemHolder<RebateInfoVo, RebateGameHolder.Holder>(c) {

    override fun getLayoutResId(): Int = R.layout.rebate_item_game

    override fun createViewHolder(view: View): Holder = Holder(view)

    override fun onBindViewHolder(holder: Holder, item: RebateInfoVo) {
        val bd = holder.bd
        GlideUtils.loadRoundImage(
            mContext,
            item.gameicon,
            bd.icon,
            R.mipmap.ic_placeholder
        )
        // A null name is shown as empty text, so a recycled row never keeps the previous game's
        // name.
        bd.tvName.text = item.gamename ?: ""
        bd.action.setOnClickListener {
            // A positive apply_id becomes its decimal text (12 gives "12"); zero or below gives an
            // empty string.
            val aid = if (item.apply_id > 0) "${item.apply_id}" else ""
            _mFragment?.startFragment(
                ApplyRebateFragment.newInstance(
                    item.game_type,
                    item,
                    aid
                )
            )
        }
        // A localized label from getS is followed by max_rate and a percent sign, so max_rate 30
        // shows the label then "30%".
        bd.tvInfo.text = "${getS(R.string.zuigaohuikui)}${item.max_rate}%"
    }

    class Holder(v: View) : AbsHolder(v) {
        val bd: RebateItemGameBinding

        init {
            bd = RebateItemGameBinding.bind(v)
        }
    }
}
