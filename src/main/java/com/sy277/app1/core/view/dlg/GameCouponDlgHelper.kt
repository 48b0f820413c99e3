/*
 * Shows full-screen coupon offer dialogs in two layouts, one for discounts and one for BT, with
 * identical behaviour. Each blocks back and outside taps, closes without action on ivClose, and
 * runs the caller's callback on tvGet.
 */
package com.sy277.app1.core.view.dlg

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sy277.app.core.ui.dialog.CustomDialog
import com.sy277.app.databinding.DlgGameCouponBinding
import com.sy277.app.databinding.DlgGameCouponBtBinding

class GameCouponDlgHelper {

    fun showDiscount(c: Context, f: () -> Unit) {
        val v = DlgGameCouponBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(c, v.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        v.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        // Unlike the other helpers, this calls f before dismissing, so the dialog is still showing
        // while f runs.
        v.tvGet.setOnClickListener {
            f()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * This has the same flow as showDiscount but inflates the BT coupon layout.
     */
    fun showBT(c: Context, f: () -> Unit) {
        val v = DlgGameCouponBtBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(c, v.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        v.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        v.tvGet.setOnClickListener {
            f()
            dialog.dismiss()
        }
        dialog.show()
    }

}
