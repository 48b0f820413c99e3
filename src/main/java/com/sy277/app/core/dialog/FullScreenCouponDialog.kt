/*
 * Shows a full-screen dialog with a transparent background that displays a coupon amount. It
 * closes through its close button, the back key or a tap outside. The constructor stores the
 * amount and dismiss listener, and onCreate inflates the layout and wires both.
 */
package com.sy277.app.core.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import com.sy277.app.databinding.DialogRealCouponFullscreenBinding

class FullScreenCouponDialog(context: Context, amount: Int, onDismissListener: DialogInterface.OnDismissListener) : Dialog(context) {

    var mContext: Context = context
    var mListener: DialogInterface.OnDismissListener = onDismissListener
    var mAmount: Int = amount

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // The title feature must be requested before setContentView, or Android throws; all setup
        // is skipped when there is no window.
        window?.let{
            it.requestFeature(Window.FEATURE_NO_TITLE)
            val binding = DialogRealCouponFullscreenBinding.inflate(it.layoutInflater,null,false)
            it.setContentView(binding.root)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(MATCH_PARENT, MATCH_PARENT)
            setOnDismissListener(mListener)

            binding.iBtnClose.setOnClickListener {
                dismiss()
            }
            // The Int is turned into its decimal text, so 50 shows as "50"; passing the raw Int
            // would be read as a string resource id.
            binding.tvAmount.setText(mAmount.toString())
        }

    }
}
