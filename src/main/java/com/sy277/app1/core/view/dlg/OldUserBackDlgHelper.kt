/*
 * Builds two returning-user dialogs that cannot be cancelled from an OldUserBackVo.DataBean, and
 * shows nothing when that is null. showDlg lists rewards through OldUserBackItemHolder: first one
 * points entry, then one entry per non-empty coupon name. Its callback runs only from the button,
 * not from the close icon. showNewDlg shows an end date and, on an image tap, sets an MMKV flag,
 * dismisses, and opens content in the browser.
 */
package com.sy277.app1.core.view.dlg

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.sy277.app.BaseApp
import com.sy277.app.R
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.core.ui.dialog.CustomDialog
import com.sy277.app.core.view.browser.BrowserActivity
import com.sy277.app.databinding.DlgNewUserBackBinding
import com.sy277.app.databinding.LayoutDialogOldUserBackBinding
import com.sy277.app1.model.main.OldUserBackVo
import com.sy277.app1.model.main.RewardVo
import com.sy277.app1.parseTime
import com.tencent.mmkv.MMKV

class OldUserBackDlgHelper {

    /**
     * 老用户回流的优惠券和积分dialog
     */
    fun showDlg(c: Context, b: OldUserBackVo.DataBean?, f: () -> Unit) {
        if (b == null) return

        val viewBinding = LayoutDialogOldUserBackBinding.inflate(LayoutInflater.from(c))

        val dlg = CustomDialog(
            c, viewBinding.root, LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
        dlg.setCancelable(false)
        dlg.setCanceledOnTouchOutside(false)
        // The dialog is already visible while the list is built and filled below.
        dlg.show()

        viewBinding.rlv.layoutManager = LinearLayoutManager(c)
        val adapter = BaseRecyclerAdapter.Builder<Any>()
            .bind(
                RewardVo::class.java,
                OldUserBackItemHolder(c)
            ).build()

        viewBinding.rlv.adapter = adapter

        // Uses content first, then tip_explain, then an empty string.
        viewBinding.tvTitle.text = (b.content ?: b.tip_explain)?:""

        var s: String

        val rewardList = ArrayList<RewardVo>()
        // The points row is always added; a null intergral leaves only the label text.
        s = "${b.intergral?:""}${BaseApp.getS(R.string.jifen)}"
        rewardList.add(RewardVo(s, b.intergral_explain?:"",true))

        val couponNames = b.coupon_names?: ArrayList()
        if(couponNames.isNotEmpty()){
            couponNames.forEach {
                // Null or empty coupon names are skipped, so an empty list yields just the points
                // row.
                if(!it.isNullOrEmpty()){
                    s = it
                    rewardList.add(RewardVo(s, b.coupon_explain?:"",false))
                }
            }
        }

        adapter.addAllData(rewardList)

        viewBinding.ivClose.setOnClickListener { v: View? ->
            dlg.dismiss()
        }

        viewBinding.llButton.setOnClickListener { v: View? ->
            f()
            dlg.dismiss()
        }
    }

    fun showNewDlg(c: Context, b:OldUserBackVo.DataBean?){
        if (b == null) return

        val viewBinding = DlgNewUserBackBinding.inflate(LayoutInflater.from(c))
        val dlg = CustomDialog(c, viewBinding.root, -1, -1, Gravity.CENTER)
        // endtime holds seconds and is multiplied by 1000 for milliseconds; a null or unparseable
        // value becomes 0 and formats as the epoch day.
        viewBinding.t2.text = ((b.endtime?.toLongOrNull()?:0L) * 1000L).parseTime("yyyy-MM-dd")

        dlg.setCancelable(false)
        dlg.setCanceledOnTouchOutside(false)
        dlg.show()

        viewBinding.iv.setOnClickListener {
            MMKV.defaultMMKV().encode("NEW_USER_COME_BACK", true)
            dlg.dismiss()
            // With a non-Activity context the tap only sets the flag and dismisses.
            if(c is Activity){
                BrowserActivity.start(c, b.content)
            }
        }
    }

}
