/*
 * Shows a centered dialog with wrap-content width and 288 dp height, converted through
 * DensityUtil. Back presses and outside taps cannot cancel it.
 */
package com.sy277.app1.core.view.dlg

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import util.DensityUtil
import com.sy277.app.core.ui.dialog.CustomDialog
import com.sy277.app.databinding.LayoutWechatPluginDialogBinding

class WechatPayDialogHelper {

    fun showDialog(c: Context, f: () -> Unit) {
        val bd = LayoutWechatPluginDialogBinding.inflate(LayoutInflater.from(c))

        val dialog = CustomDialog(c, bd.root, ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(c,288f), Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The dialog is shown before its listeners are attached. tvSure runs f and then dismisses,
        // while tvClose only dismisses.
        dialog.show()

        bd.tvClose.setOnClickListener { dialog.dismiss() }
        bd.tvSure.setOnClickListener {
            f()
            dialog.dismiss()
        }
    }
}
