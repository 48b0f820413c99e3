/*
 * Builds and shows the modal dialogs for booking a game and for cancelling a booking. Each call
 * inflates a fresh binding and wraps it in a CustomDialog. Back and outside taps are disabled, so
 * the dialog's own buttons are the only way to close it. When the coupon name is empty, both "new"
 * variants fall back to the plain success dialog.
 */
package com.sy277.app1.core.view.dlg

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.sy277.app.core.data.model.game.GameAppointmentListVo
import com.sy277.app.core.ui.dialog.CustomDialog
import com.sy277.app.databinding.DialogBookSuccessBinding
import com.sy277.app.databinding.DialogBookSuccessNewBinding
import com.sy277.app.databinding.DialogUnbookBinding
import com.sy277.app.glide.GlideUtils

class BookDialogHelper {

    /**
     * Fills in the icon, name and coupon text from a list item. A null game name is shown as an
     * empty string.
     */
    fun showBookNewOkayDialog(c: Context, item: GameAppointmentListVo.DataBean, cn: String) {
        if (cn.isEmpty()) {
            showBookSuccessDialog(c)
            return
        }
        val v = DialogBookSuccessNewBinding.inflate(LayoutInflater.from(c))
        // Full-screen layout parameters let the inflated layout control its own visible size and
        // backdrop.
        val dialog = CustomDialog(c, v.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        GlideUtils.loadRoundImage(c, item.gameicon, v.ivIcon)
        v.tvName.text = item.gamename ?: ""
        v.tvCouponName.text = cn
        // These two settings make ivClose the only way out. The same pattern is used in every
        // dialog in this helper.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        v.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Does the same job as showBookNewOkayDialog, but takes the icon URL and name directly instead
     * of from a list item.
     */
    fun showBookNewOkayDialogInGameDetail(c: Context, icon: String, name: String, cn: String) {
        if (cn.isEmpty()) {
            showBookSuccessDialog(c)
            return
        }
        val v = DialogBookSuccessNewBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(c, v.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        GlideUtils.loadRoundImage(c, icon, v.ivIcon)
        v.tvName.text = name
        v.tvCouponName.text = cn
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        v.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * This plain confirmation has no coupon line and a single dismiss button, tvKnow.
     */
    fun showBookSuccessDialog(c: Context) {
        val v = DialogBookSuccessBinding.inflate(LayoutInflater.from(c))
        // The size is fixed in dp and converted to pixels, so the dialog keeps the same physical
        // size across screen densities.
        val dialog = CustomDialog(c, v.root, SizeUtils.dp2px(250F), SizeUtils.dp2px(186F), Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        v.tvKnow.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * This is a confirmation before cancelling a booking. f runs only when tvSure is tapped;
     * tvClose just closes the dialog.
     */
    fun showUnBookCheckDialog(c: Context, f: () -> Unit) {
        val v = DialogUnbookBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(c, v.root, SizeUtils.dp2px(260F), SizeUtils.dp2px(172F), Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        v.tvClose.setOnClickListener {
            dialog.dismiss()
        }
        v.tvSure.setOnClickListener {
            // Dismisses the dialog before running the callback, so the callback runs after the
            // dialog is already closing.
            dialog.dismiss()
            f.invoke()
        }
        dialog.show()
    }
}
