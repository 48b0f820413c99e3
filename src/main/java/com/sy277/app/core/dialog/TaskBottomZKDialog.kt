/*
 * Shows another task-center bottom dialog with a fixed layout and no data to load. It closes on
 * the back key, an outside tap, a tap on the root view or the close button.
 */
package com.sy277.app.core.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import com.sy277.app.R
import com.sy277.app.databinding.DialogBottomZkBinding

/**
 * 任务中心底部弹窗
 */
class TaskBottomZKDialog(context: Context) : Dialog(context, R.style.FullScreenDialogBottom) {
    var mContext: Context = context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val window = window
        if (null != window) {
            // Must be requested before the content view is set, or the platform throws.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            val binding = DialogBottomZkBinding.inflate(
                window.layoutInflater, null, false
            )
            val root = binding.root
            window.setContentView(root)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The full-screen window makes dlgRoot span the whole display, so its click listener
            // turns any backdrop tap into a dismiss.
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.dlgRoot.setOnClickListener { dismiss() }
            binding.qmuiBtnClose.setOnClickListener { dismiss() }
        }
    }
}
