package com.sy277.v23

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.sy277.app.R

/**
 * The privacy dialog of the other splash (BaseSplashActivity): the user agrees and goes on, or
 * leaves the app; the policy and the agreement open from their links.
 */
class CanExitPrivacyDialog(private val activity: Activity, private val listener: ExitOrUseListener) :
    Dialog(activity) {

    interface ExitOrUseListener {
        fun onAction(isGoOnUse: Boolean)
        fun onClick(isPrivacy: Boolean)
    }

    init {
        setContentView(R.layout.dlg_can_exit_privacy)
        // Back and outside taps cannot dismiss the dialog; the user has to press yes or no.
        setCancelable(false)
        requireViewById<View>(R.id.tvPrivacy).setOnClickListener { listener.onClick(true) }
        requireViewById<View>(R.id.tvAgreement).setOnClickListener { listener.onClick(false) }
        requireViewById<View>(R.id.btnYes).setOnClickListener {
            // The dialog is dismissed before the listener runs, so any screen the listener opens
            // is not covered by it.
            dismiss()
            listener.onAction(true)
        }
        requireViewById<View>(R.id.btnNo).setOnClickListener {
            dismiss()
            listener.onAction(false)
            // The activity finishes only after the listener has heard onAction(false).
            activity.finish()
        }
    }
}
