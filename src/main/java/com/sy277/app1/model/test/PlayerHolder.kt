/*
 * Binds each PlayerUrlVo row to a video player. createViewHolder wraps the row view in its
 * binding, and onBindViewHolder passes the row's url and the holder's context to
 * JZInitModel.setUpUrl on that binding's player view.
 */
package com.sy277.app1.model.test

import android.content.Context
import android.view.View
import cn.jzvd.JZInitModel
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.databinding.TestPlayerUrlBinding

/**
 * The feed's video row: a player set up with the plaque's address, through the video cache.
 */
class PlayerHolder(context: Context?) : AbsItemHolder<PlayerUrlVo, PlayerHolder.VHolder>(context) {

    override fun getLayoutResId(): Int = R.layout.test_player_url

    override fun createViewHolder(view: View): VHolder = VHolder(view)

    override fun onBindViewHolder(holder: VHolder, item: PlayerUrlVo) {
        JZInitModel.setUpUrl(holder.bd.jztv, item.url, mContext)
    }

    class VHolder(view: View) : AbsHolder(view) {
        val bd: TestPlayerUrlBinding = TestPlayerUrlBinding.bind(view)
    }
}
