/*
 * Shows a task-center bottom dialog whose message depends on the type given at construction.
 * onCreate copies the text for that type into the tv view once, and the know button or a tap on
 * the root dismisses the dialog.
 */
package com.sy277.app.core.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import com.sy277.app.BaseApp
import com.sy277.app.R
import com.sy277.app.databinding.DialogBottomDailyBinding

/**
 * 任务中心底部弹窗
 */
class TaskBottomDailyDialog(context: Context, type: Int) : Dialog(
    context, R.style.FullScreenDialogBottom
) {
    var mContext: Context = context
    /**
     * Only text reads this, and text is read once in onCreate, so a change made after the dialog
     * is created does not update the message.
     */
    var mType = type
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val window = window
        if (null != window) {
            // Must come before setContentView, as the platform requires.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            val binding = DialogBottomDailyBinding
                .inflate(window.layoutInflater, null, false)
            val root = binding.root
            window.setContentView(root)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.tv.text = text
            binding.qmuiBtnKnow.setOnClickListener { dismiss() }
            // The root fills the window, so a tap anywhere on the backdrop closes the dialog just
            // like the button.
            binding.dlgRoot.setOnClickListener { dismiss() }
        }
    }

    /**
     * Maps 201, 202 and 203 to their own strings; any other value, including 0 or a negative one,
     * falls back to the task203 string, the same as 203.
     */
    val text: String
        get() = when (mType) {
            201 -> BaseApp.getS(R.string.task201)
            202 -> BaseApp.getS(R.string.task202)
            203 -> BaseApp.getS(R.string.task203)
            else -> BaseApp.getS(R.string.task203)
        }
}
