/*
 * Shows small fixed-size popups for a coupon that was just claimed and for one that was already
 * claimed. Both popups block back and outside taps and run the caller's callback when their button
 * is tapped. Both also close themselves after two seconds.
 */
package com.sy277.app1.core.view.dlg

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.blankj.utilcode.util.SizeUtils
import com.sy277.app.core.ui.dialog.CustomDialog
import com.sy277.app.databinding.DialogCouponHasGetBinding
import com.sy277.app.databinding.DialogCouponSuccessBinding

class CouponDialogHelper {

    /**
     * f runs only when tvBtn is tapped. The automatic two-second close does not run it.
     */
    fun showSuccessDialog(c: Context, f: () -> Unit) {
        val v = DialogCouponSuccessBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(c, v.root, SizeUtils.dp2px(250F), SizeUtils.dp2px(186F), Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        v.tvBtn.setOnClickListener {
            dialog.dismiss()
            f.invoke()
        }
        // The delayed close is posted before show(). The isShowing check skips dismiss() if the
        // button already closed the dialog.
        v.root.postDelayed({
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }, 2000L)
        dialog.show()
    }

    /**
     * This works the same way as showSuccessDialog, including the two-second auto-close that skips
     * f, but uses the already-claimed layout.
     */
    fun showHasGetDialog(c: Context, f: () -> Unit) {
        val v = DialogCouponHasGetBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(c, v.root, SizeUtils.dp2px(250F), SizeUtils.dp2px(186F), Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        v.tvBtn.setOnClickListener {
            dialog.dismiss()
            f.invoke()
        }
        v.root.postDelayed({
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }, 2000L)
        dialog.show()
    }

}
