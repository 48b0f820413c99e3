/*
 * Shows a centered dialog built from the game coupon layout that neither the back key nor an
 * outside touch can cancel. The close icon only dismisses it, while tvGet runs the callback and
 * then dismisses.
 */
package com.sy277.app1.core.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import com.sy277.app.core.ui.dialog.CustomDialog
import com.sy277.app.databinding.DlgGameCouponBinding

class SearchDialogHelper {

    fun showSearchDialog(c: Context, f: () -> Unit) {
        val binding = DlgGameCouponBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(c, binding.root, -1, -1, Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvGet.setOnClickListener {
            // f runs before dismiss, so the dialog is still showing while it executes.
            f()
            dialog.dismiss()
        }

        dialog.show()
    }
}
