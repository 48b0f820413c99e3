/*
 * Shows a full-screen dialog of shortcut tiles that open the transfer, coupon, rebate, trade and
 * task-center pages, and sets the sign-in button's image to "signed" or "go sign". The image is
 * set twice. One pass runs right away from values cached in MMKV for a logged-in user. The other
 * runs in the callback of a sign-data request started before the window is set up, so whichever
 * runs last decides what shows. Every tile goes through doTurn with needLogin true, so a
 * logged-out user is sent to LoginActivity instead, and the dialog is dismissed in either case.
 */
package com.sy277.app.core.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import com.sy277.app.R
import com.sy277.app.core.data.model.community.task.TaskSignInfoVo
import com.sy277.app.core.data.repository.community.task.TaskRepository
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.community.task.NewTaskCenterFragment
import com.sy277.app.core.view.coupon.CouponFragment
import com.sy277.app.core.view.login.LoginActivity
import com.sy277.app.core.view.rebate.NewRebateMainFragment
import com.sy277.app.core.view.transaction.TransactionMainFragment
import com.sy277.app.core.view.transfer.TransferMainFragment
import com.sy277.app.databinding.DialogFuliFullscreenBinding
import com.sy277.app.model.UserInfoModel
import com.tencent.mmkv.MMKV
import java.util.TimeZone
import me.yokeyword.fragmentation.SupportFragment

class FullScreenTabDialog(context: Context) : Dialog(
    context,
    R.style.FullScreenDialogBottomWhite
) {
    /**
     * Context kept from the constructor; checkLogin and doTurn use it to start activities.
     */
    var mContext: Context = context
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // All setup is inside this check, so with no window no view is built and no request is
        // sent.
        val window = window
        if (window != null) {
            val binding = DialogFuliFullscreenBinding
                .inflate(window.layoutInflater, null, false)
            val root = binding.root
            val taskViewRepository = TaskRepository()
            // A new request is sent on each onCreate. A null or not-OK reply forces the go-sign
            // image, while an OK reply with no data or an empty sign_list leaves whatever image
            // the cached check below set.
            taskViewRepository.getSignData(object : OnBaseCallback<TaskSignInfoVo?>() {
                override fun onSuccess(data: TaskSignInfoVo?) {
                    if (null != data && data.isStateOK) {
                        val item = data.data
                        if (null != item) {
                            if ((item.sign_list ?: arrayListOf()).size > 0) {
                                val sign_list: List<TaskSignInfoVo.SignListBean> = item.sign_list
                                for (bean in sign_list) {
                                    // Only entries marked as today change the image, with is_sign
                                    // equal to 1 meaning signed; if several are marked, the last
                                    // one in the list wins.
                                    if (bean.isToday) {
                                        if (bean.is_sign == 1) {
                                            binding.iBtnSign
                                                .setImageResource(R.mipmap.ic_dlg_signed)
                                        } else {
                                            binding.iBtnSign
                                                .setImageResource(R.mipmap.ic_dlg_go_sign)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        binding.iBtnSign
                            .setImageResource(R.mipmap.ic_dlg_go_sign)
                    }
                }
            })
            // The no-title feature must be requested before setContentView, or the platform
            // throws.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setContentView(root)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.iBtnClose.setOnClickListener { dismiss() }
            // Each tile starts its page first and then dismisses, so the dialog closes even when
            // the user is redirected to login.
            binding.tvTransGame.setOnClickListener {
                doTurn(TransferMainFragment(), true)
                dismiss()
            }
            binding.tvCoupon.setOnClickListener {
                doTurn(CouponFragment(), true)
                dismiss()
            }
            binding.tvReply.setOnClickListener {
                doTurn(NewRebateMainFragment(), true)
                dismiss()
            }
            binding.tvDeal.setOnClickListener {
                doTurn(TransactionMainFragment(), true)
                dismiss()
            }
            if (UserInfoModel.getInstance().isLogined) {
                // Missing user info falls back to uid 0, so the key read is SIGN_LAST_DATE0; an
                // absent key gives 0, which never reaches today's start.
                val uid = UserInfoModel.getInstance().userInfo?.uid ?: 0
                val lastTime = MMKV.defaultMMKV()
                    .decodeLong("SIGN_LAST_DATE" + uid, 0)

                // 当天零点（CTT 时区）的时间戳
                val timeZone = TimeZone.getTimeZone("CTT")
                // Floors the current millis to a whole UTC day and subtracts the zone's raw
                // offset; for a +8 h offset, 03:00 UTC gives that day's 00:00 UTC minus 8 h, which
                // is 16:00 UTC of the day before.
                val curDateTime = System.currentTimeMillis() / (24 * 60 * 60 * 1000) * (24 * 60 * 60 * 1000) - timeZone.rawOffset
                // A stored time at or after that instant counts as signed today; otherwise the
                // TODAY_SIGNED flag decides, and that flag is not keyed by uid.
                if (lastTime >= curDateTime) {
                    // 已签到
                    binding.iBtnSign.setImageResource(R.mipmap.ic_dlg_signed)
                } else {
                    val lastSignOK = MMKV.defaultMMKV()
                        .decodeBool("TODAY_SIGNED", false)
                    // 当天已经签到过了
                    if (lastSignOK) {
                        binding.iBtnSign.setImageResource(R.mipmap.ic_dlg_signed)
                    } else {
                        // 当天还未签到
                        binding.iBtnSign.setImageResource(R.mipmap.ic_dlg_go_sign)
                    }
                }
            } else {
                // 当天还未签到
                binding.iBtnSign.setImageResource(R.mipmap.ic_dlg_go_sign)
            }
            // The sign button opens the task center whatever image it shows.
            binding.iBtnSign.setOnClickListener {
                doTurn(NewTaskCenterFragment(), true)
                dismiss()
            }
        }
    }

    /**
     * Returns true when logged in; otherwise it starts LoginActivity and returns false, so the
     * caller skips navigation.
     */
    private fun checkLogin(): Boolean {
        if (!UserInfoModel.getInstance().isLogined) {
            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
            return false
        }
        return true
    }

    /**
     * Opens the fragment inside FragmentHolderActivity; with needLogin true it does so only after
     * checkLogin passes, and with the default false it opens without any check.
     */
    private fun doTurn(
        fragment: SupportFragment,
        needLogin: Boolean = false
    ) {
        if (needLogin) {
            if (checkLogin()) {
                FragmentHolderActivity.startFragmentInActivity(mContext, fragment)
            }
        } else {
            FragmentHolderActivity.startFragmentInActivity(mContext, fragment)
        }
    }

}
