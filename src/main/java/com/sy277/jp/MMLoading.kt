/*
 * Makes a loading dialog in one pass. The Builder's setters only record the message, whether to
 * show it, and the two cancel flags. create then inflates the layout, applies those settings to a
 * new dialog, and returns it without showing it. By default the message is empty but shown, and
 * neither back nor an outside tap cancels the dialog.
 */
package com.sy277.jp

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.sy277.app.databinding.DlgLoadingDialogLoadingBinding

/**
 * The loading dialog of the Compose screens (dlg_loading_dialog_loading), made by its Builder:
 * whether a tap outside or back cancels it, and the message shown under it, if any.
 */
class MMLoading private constructor(context: Context) : Dialog(context) {

    /**
     * The dialog's constructor is private, so this Builder is the only way to get one. Each setter
     * returns the same Builder for chaining.
     */
    class Builder(private val context: Context) {
        private var message: String = ""
        private var isShowMessage = true
        private var isCancelable = false
        private var isCancelOutside = false

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setShowMessage(isShowMessage: Boolean): Builder {
            this.isShowMessage = isShowMessage
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            this.isCancelable = isCancelable
            return this
        }

        fun setCancelOutside(isCancelOutside: Boolean): Builder {
            this.isCancelOutside = isCancelOutside
            return this
        }

        fun create(): MMLoading {
            val bd = DlgLoadingDialogLoadingBinding.inflate(LayoutInflater.from(context))
            val loading = MMLoading(context)
            // When showing is on, the text view stays visible even if the message is empty. When
            // it is off, GONE also frees its space in the layout.
            if (isShowMessage) {
                bd.tipTextView.text = message
                bd.tipTextView.visibility = View.VISIBLE
            } else {
                bd.tipTextView.visibility = View.GONE
            }
            loading.setContentView(bd.root)
            loading.setCancelable(isCancelable)
            loading.setCanceledOnTouchOutside(isCancelOutside)
            return loading
        }
    }
}
