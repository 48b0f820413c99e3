/*
 * Shows pop-up items as images in a list; tapping an image builds a jump bean from the item's page
 * type and parameter, runs it through AppJumpAction, then calls cb.
 */
package com.sy277.v21.ui.adapter

import android.app.Activity
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sy277.app.core.AppJumpAction
import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean
import com.sy277.app.databinding.DialogAppItemBinding
import com.sy277.app1.model.main.PopItemVo

class DialogAdapter(
    var a: Activity,
    var d: MutableList<PopItemVo>,
    var cb: () -> Boolean,
) : QuickAdapter<PopItemVo, DialogAppItemBinding>(d) {


    override fun getVB(parent: ViewGroup) =
        DialogAppItemBinding.inflate(a.layoutInflater, parent, false)

    override fun bindView(vb: DialogAppItemBinding, data: PopItemVo, position: Int) {
        vb.iv.setOnClickListener {
            AppJumpAction(a, null).jumpAction(
                AppBaseJumpInfoBean(
                    data.page_type,
                    data.param
                )
            )
            // cb runs only after the jump has been started, and its Boolean result is not used.
            cb.invoke()
        }
        // Images are cached on disk in every form, and loading into the view replaces any earlier
        // request left on a reused holder.
        Glide.with(vb.iv).applyDefaultRequestOptions(
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        ).load(data.pic).into(vb.iv)
    }
}
