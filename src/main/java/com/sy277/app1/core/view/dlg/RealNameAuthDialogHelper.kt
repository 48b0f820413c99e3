/*
 * Shows a full-screen dialog after real-name authentication succeeds. It can only be closed
 * through its two buttons, since canceling is disabled.
 */
package com.sy277.app1.core.view.dlg

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sy277.app.core.ui.dialog.CustomDialog
import com.sy277.app.databinding.DlgRealAuthSucceedBinding

class RealNameAuthDialogHelper {
    fun showSucceed(c: Context, f: () -> Unit) {
        val bd = DlgRealAuthSucceedBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(c, bd.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        bd.iBtnClose.setOnClickListener { dialog.dismiss() }
        // The claim button runs the callback before dismissing. The close button skips the
        // callback.
        bd.tvGet.setOnClickListener{
            f()
            dialog.dismiss()
        }
        dialog.show()
    }

}
