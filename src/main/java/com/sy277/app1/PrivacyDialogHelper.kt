/*
 * Shows a modal privacy consent dialog with a checkbox and two buttons. The agree callback runs
 * only after the user accepts. Accepting requires the checkbox to be ticked and stores a consent
 * flag in MMKV. Declining either still continues or exits the process, depending on a build flag.
 * generateSp turns each 《用户协议》 and 《隐私政策》 in the consent sentence into a tappable span that opens
 * the matching page in BrowserActivity. A shared timestamp limits these taps to one per second.
 */
package com.sy277.app1

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.sy277.app.AppBuildConfig
import com.sy277.app.BaseApp
import com.sy277.app.R
import com.sy277.app.core.tool.ToastT
import com.sy277.app.core.ui.dialog.CustomDialog
import com.sy277.app.core.view.browser.BrowserActivity
import com.sy277.app.databinding.DlgPrivacyBinding
import com.tencent.mmkv.MMKV

class PrivacyDialogHelper {
    /**
     * Shared by both link types, so a tap on one link also blocks a quick tap on the other.
     */
    private var lastClick: Long = 0

    fun showPrivacyDialog(c: Activity, agree: () -> Unit) {
        val binding = DlgPrivacyBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(
            c,
            binding.root,
            AdaptScreenUtils.pt2Px(310f),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        // The dialog can be closed only by its buttons, so the user must make an explicit choice.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // Local to this dialog instance and toggled by the checkbox click listener, which also
        // swaps its image.
        var isCheck = false
        // Falls back to a fixed name when AppUtils returns null.
        val appName = AppUtils.getAppName() ?: "示例应用"

        binding.tv1.text = "感谢您信任并使用" + appName + "产品。"
        binding.tv2.text =
            "您享受${appName}的优质服务，需要开启手机以下权限，否则可能会导致${appName}功能缺失，APP无法正常使用。"
        binding.tv3.text =
            "使用${appName}APP下载游戏，上传头像,上传图库图片,存储内容，app与游戏账号互通等必须使用此权"
        val html =
            "我已认真仔细阅读并已同意${appName}" + "《用户协议》" + "和" + "《隐私政策》内的所有内容条款。"

        binding.tv.setMovementMethodDefault()
        binding.cb.setOnClickListener {
            if (!isCheck) { //选中
                isCheck = true
                binding.cb.setImageResource(R.mipmap.privacy01)
            } else { //未选中
                isCheck = false
                binding.cb.setImageResource(R.mipmap.privacy02)
            }
        }
        // Set before the spanned text is assigned so that touches outside the link spans still
        // reach the parent.
        binding.tv.setNeedForceEventToParent(true)
        val html2 = generateSp(c, html)
        binding.tv.setText(html2)
        // In store builds, declining still calls agree but does not write the consent flag. In
        // other builds, System.exit(1) ends the process and agree never runs.
        binding.btnNo.setOnClickListener {
            dialog.dismiss()
            if (AppBuildConfig.IS_PACKAGE_STORE) {
                agree()
            } else {
                System.exit(1)
            }
        }

        // Without the tick, nothing is saved and the dialog stays open with a reminder toast. With
        // the tick, the flag is written before agree runs, so the callback can already read it.
        binding.btnYes.setOnClickListener {
            if (isCheck) {
                dialog.dismiss()
                MMKV.defaultMMKV().encode("DIALOG_USER_PRIVACY_POLICY", true)
                agree()
            } else {
                ToastUtils.showShort("请勾选<<用户协议>>与<<隐私政策>>条款")
            }
        }
        dialog.show()
    }

    /**
     * Scans the text once per marker and spans every occurrence, not just the first one. In the
     * sentence built above, each marker appears exactly once.
     */
    private fun generateSp(activity: Activity, text: String): SpannableString {
        var index = 0
        val ss = SpannableString(text)
        var start = text.indexOf("《隐私政策》", index)
        while (start > -1) {
            // Six is the character length of the marker including both brackets, so the span
            // covers the whole bracketed title.
            index = start + 6
            ss.setSpan(object : QMUITouchableSpan(
                Color.parseColor("#288dff"), Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"), Color.parseColor("#288dff")
            ) {
                override fun onSpanClick(widget: View) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // With lastClick at 4500, a tap at 5000 fails because 5000 > 5500 is false, so
                    // it shows an error toast. lastClick is updated on rejected taps too, so
                    // repeated fast tapping stays blocked until one second passes without a tap.
                    if (currentTimeMillis > lastClick + 1000) {
                        BrowserActivity.startPolicy(activity)
                    } else {
                        ToastT.error(BaseApp.getS(R.string.qingwuchongfudianji))
                    }
                    lastClick = currentTimeMillis
                }
            }, start, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            start = text.indexOf("《隐私政策》", index)
        }

        // Resets the search so the agreement marker is found anywhere in the text, not only after
        // the last privacy match.
        index = 0
        start = text.indexOf("《用户协议》", index)
        while (start > -1) {
            index = start + 6
            ss.setSpan(object : QMUITouchableSpan(
                Color.parseColor("#288dff"), Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"), Color.parseColor("#288dff")
            ) {
                override fun onSpanClick(widget: View) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis > lastClick + 1000) {
                        BrowserActivity.startAgreement(activity)
                    } else {
                        ToastT.error(BaseApp.getS(R.string.qingwuchongfudianji))
                    }
                    lastClick = currentTimeMillis
                }
            }, start, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            start = text.indexOf("《用户协议》", index)
        }

        return ss
    }
}
