/*
 * Binds the image header of a game collection page. It has a back button that pops the current
 * fragment and an image loaded from item.p, with a placeholder. The binding is nullable because
 * the holder accepts a null view.
 */
package com.sy277.app1.core.view.collection

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.databinding.ItemGameCollectionIamgeHeaderBinding
import com.sy277.app.glide.GlideUtils
import com.sy277.app1.model.game.GameCollectionImageHeaderVo

class GameCollectionImageHeaderItemHolder(c: Context) :
    AbsItemHolder<GameCollectionImageHeaderVo, GameCollectionImageHeaderItemHolder.VHolder>(c) {
    val density = ScreenUtils.getScreenDensity()

    override fun getLayoutResId(): Int {
        return R.layout.item_game_collection_iamge_header
    }

    override fun createViewHolder(view: View?): VHolder? {
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, item: GameCollectionImageHeaderVo) {
        // Without a bound view there is nothing to fill, so neither the listener nor the image is
        // set.
        val bd = holder.bd ?: return

        bd.backButton.setOnClickListener { _mFragment?.pop() }

        GlideUtils.loadNormalImage(mContext, item.p, bd.imageView, R.mipmap.img_placeholder_v_1)
    }

    class VHolder(view: View?) : AbsHolder(view) {
        /**
         * A view is bound only when one is given; a null view leaves bd null.
         */
        val bd: ItemGameCollectionIamgeHeaderBinding? = view?.let { ItemGameCollectionIamgeHeaderBinding.bind(it) }
    }
}
