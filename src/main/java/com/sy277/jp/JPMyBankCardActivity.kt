/*
 * Compose screen for a bank card that keeps its most recently resumed instance in a companion
 * field, so other code can reach the live activity. It also offers a confirmation dialog for
 * unbinding the card, which reports the user's choice through a callback.
 */
package com.sy277.jp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat

class JPMyBankCardActivity : JPBaseActivity() {

    companion object {
        fun launch(activity: Activity?) {
            activity?.startActivity(Intent(activity, JPMyBankCardActivity::class.java))
        }

        /**
         * Assigned in onResume and cleared in finish, so it stays null before the first resume and
         * after the screen finishes.
         */
        var activity: JPMyBankCardActivity? = null
    }


    override fun finish() {
        activity = null
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the Compose content draw edge to edge behind the system bars instead of being inset
        // by them.
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        setContent {
            ComposableSingletonsJPMyBankCardActivity.myBankCardContent()
        }
    }

    /**
     * The positive button passes true to cb and the negative button passes false. Because back
     * presses and outside taps cannot close the dialog, cb runs only from one of these two
     * buttons.
     */
    fun showUnBindDialog(cb: (flag: Boolean) -> Unit) {
        val dialog = AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("是否解除绑定银行卡?")
            .setPositiveButton("确定") { d, _ ->
                d.dismiss()
                cb.invoke(true)
            }
            .setNegativeButton("取消") { d, _ ->
                d.dismiss()
                cb.invoke(false)
            }
            .create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        activity = this
    }
}
