/*
 * Shows a full-screen popup that cannot be cancelled with back or an outside touch. Its image is
 * scaled from the item's design size to the current screen, loaded with Glide, and opens the
 * item's page target when tapped. showDialog recomputes scale before anything else, builds the
 * dialog, and makes the image and both close buttons dismiss it. The caller's callback runs from
 * the dismiss listener, so it fires however the dialog closes.
 */
package com.sy277.app1.core.view.dlg

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sy277.app.core.AppJumpAction
import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean
import com.sy277.app.core.ui.dialog.CustomDialog
import com.sy277.app.databinding.AppPopDialogBinding
import com.sy277.app.core.data.model.pop.PopItemVo

class MainDialogHelper {

    /**
     * Overwritten on every showDialog call, so it always reflects the screen at the time the
     * dialog was last shown.
     */
    var scale: Float = 1f
    val designWidth: Float = 375f//设计图宽度(dp为单位)

    private fun getScale1():Float{
        val screenWidth: Int = ScreenUtils.getScreenWidth()
        var density = ScreenUtils.getScreenDensity()
        // Density is capped at 2, so denser screens are scaled as if they were 2x.
        density = if (density > 2f) 2f else density
        // Example: a 1080 px wide screen at density 3 (capped to 2) gives 1080 / 750 * 2 = 2.88,
        // so a 300-unit design width becomes 864 px.
        return screenWidth / (designWidth * 2f) * density
    }

    fun showDialog(c: Activity, vo: PopItemVo, f: () -> Unit) {
        scale = getScale1()
        val viewBinding = AppPopDialogBinding.inflate(LayoutInflater.from(c))
        val dlg = CustomDialog(c, viewBinding.root, -1, -1, Gravity.CENTER)
        dlg.setCancelable(false)
        dlg.setCanceledOnTouchOutside(false)
        // The callback runs after every dismiss: from either close button or after an image tap.
        dlg.setOnDismissListener { f() }
        viewBinding.image.setOnClickListener {
            AppJumpAction(c, null).jumpAction(
                AppBaseJumpInfoBean(
                    page_type = vo.page_type,
                    param = vo.param
                )
            )
            // The jump is started before the dismiss, so the callback runs after navigation has
            // begun.
            dlg.dismiss()
        }
        var params: RelativeLayout.LayoutParams? = viewBinding.image.layoutParams as RelativeLayout.LayoutParams
        if(params==null){
            params = RelativeLayout.LayoutParams(
                (scale * (vo.width_v ?: 0)).toInt(),
                (scale * (vo.height_v ?: 0)).toInt()
            )
        }else{
            // A missing width_v or height_v becomes 0, giving a zero-size image.
            params.width = (scale * (vo.width_v ?: 0)).toInt()
            params.height = (scale * (vo.height_v ?: 0)).toInt()
        }
        viewBinding.image.layoutParams = params
        Glide.with(viewBinding.image)
            .applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .load(vo.pic)
            .into(viewBinding.image)
        // A null close_pos counts as 2, and every value except 1 shows closeImage2.
        when (vo.close_pos ?: 2) {
            1 -> {
                viewBinding.closeImage1.visibility = View.VISIBLE
                viewBinding.closeImage2.visibility = View.GONE
            }
            2 -> {
                viewBinding.closeImage1.visibility = View.GONE
                viewBinding.closeImage2.visibility = View.VISIBLE
            }
            else -> {
                viewBinding.closeImage1.visibility = View.GONE
                viewBinding.closeImage2.visibility = View.VISIBLE
            }
        }
        viewBinding.closeImage1.setOnClickListener {
            dlg.dismiss()
        }
        viewBinding.closeImage2.setOnClickListener {
            dlg.dismiss()
        }
        dlg.show()
    }
}
