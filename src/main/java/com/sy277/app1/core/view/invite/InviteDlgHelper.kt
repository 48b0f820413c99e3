/*
 * Inflates the invite-rule layout into a fresh CustomDialog on every call and shows it centered at
 * a fixed 276 by 358 dp, closable by back press or an outside tap.
 */
package com.sy277.app1.core.view.invite

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.blankj.utilcode.util.SizeUtils
import com.sy277.app.core.ui.dialog.CustomDialog
import com.sy277.app.databinding.DlgInviteRuleBinding

class InviteDlgHelper {
    fun showRule(c: Context) {
        val binding = DlgInviteRuleBinding.inflate(LayoutInflater.from(c))
        val d = CustomDialog(
            c,
            binding.root,
            SizeUtils.dp2px(276f),
            SizeUtils.dp2px(358f),
            Gravity.CENTER
        )
        d.setCancelable(true)
        d.setCanceledOnTouchOutside(true)

        d.show()
    }
}
