/*
 * Builds three recharge dialogs. Each is inflated from a view binding into a CustomDialog that
 * back presses and outside touches cannot cancel. The first two show fixed tips, the second
 * choosing its texts by the isCoin flag. The Wednesday dialog adds recommendation text and an
 * optional banner from a RechargeSlider, whose page_type picks where a tap leads: a browser page
 * carrying the user's token and uid, the plus purchase screen or JPPlusActivity, or the coupon
 * purchase screen. Every handled tap first calls the fragment's checkLogin and dismisses only when
 * it returns true.
 */
package com.sy277.v22.ui

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.AdaptScreenUtils
import com.sy277.app.BaseApp
import com.sy277.app.R
import com.sy277.app.core.data.model.BaseVo
import com.sy277.app.core.data.model.pay.RechargeSlider
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.ui.dialog.CustomDialog
import com.sy277.app.core.view.browser.BrowserActivity
import com.sy277.app.core.view.pay.RechargeFragment
import com.sy277.app.databinding.DialogRechargeRecommendPaytypeBinding
import com.sy277.app.databinding.DialogRechargeRewardBinding
import com.sy277.app.databinding.DialogRechargeWednesdayInfoBinding
import com.sy277.app.glide.GlideLoadHelper
import com.sy277.app.model.UserInfoModel
import com.sy277.app1.core.view.dlg.PlusDialogHelper
import com.sy277.app1.core.view.plus.PlusPurchaseFragment
import com.sy277.jp.JPPlusActivity
import com.sy277.v22.PayDataHelper

class PurchaseDialog {

    /**
     * Shows a centred tip 270 pt wide, converted to pixels, whose only way out is its close
     * button.
     */
    fun showRecommendPayTypeTips(c: Activity) {
        val binding = DialogRechargeRecommendPaytypeBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(
            c,
            binding.root,
            AdaptScreenUtils.pt2Px(270f),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        binding.btnClose.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 充值推荐金币/VIP
     * @param isCoin 当前是否币余额版本
     */
    fun showRecommendReward(c: Activity, isCoin: Boolean) {
        // The dialog is fixed at 260 by 230 pt, converted to pixels, and centred.
        val binding = DialogRechargeRewardBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(
            c,
            binding.root,
            AdaptScreenUtils.pt2Px(260f),
            AdaptScreenUtils.pt2Px(230f),
            Gravity.CENTER
        )
        binding.iBtnClose.setOnClickListener { dialog.dismiss() }
        if (isCoin) {   //当前是币余额版本
            binding.tvPath.text = BaseApp.getS(R.string.dlg_recharge_reward_path1)
            binding.t2.text = BaseApp.getS(R.string.dlg_recharge_reward1)
            // t3 is hidden for the coin version and shown otherwise.
            binding.t3.visibility = View.GONE
        } else {
            binding.tvPath.text = BaseApp.getS(R.string.dlg_recharge_reward_path2)
            binding.t2.text = BaseApp.getS(R.string.dlg_recharge_reward2)
            binding.t3.visibility = View.VISIBLE
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    fun showWednesdayActiveInfo(
        fragment: RechargeFragment?,
        c: Activity,
        amount: Float,
        db: RechargeSlider?,
        cb: PDCallback
    ) {
        // Unlike the other two, this dialog fills the width and sits at the bottom of the screen.
        val binding = DialogRechargeWednesdayInfoBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(
            c,
            binding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        binding.iBtnClose.setOnClickListener { dialog.dismiss() }

        // PayDataHelper fills the recommendation text into llText before the banner is handled.
        PayDataHelper.instance.setRecommendText(c, binding.llText)

        // Without a slider, the banner is hidden and no tap handler is set.
        if (db == null) {
            binding.iv.visibility = View.GONE
        } else {
            binding.iv.visibility = View.VISIBLE
            // A null pic is passed to Glide as an empty URL.
            val url = db.pic ?: ""
            GlideLoadHelper.load(c, url, binding.iv, 2)
            binding.iv.setOnClickListener {
                // Each id becomes 0 unless it is a non-empty digit string that fits in an Int. For
                // example, "12" gives 12, while "12a" or null gives 0, and a digit string too long
                // for Int gives 0 through toIntOrNull.
                val goods_id: Int = db.goods_id?.takeIf { it.isNotEmpty() && TextUtils.isDigitsOnly(it) }?.toIntOrNull() ?:0
                val jump_target: Int = db.jump_target?.takeIf { it.isNotEmpty() && TextUtils.isDigitsOnly(it) }?.toIntOrNull() ?:0
                // Any other page_type, or a null one, makes the tap do nothing and leaves the
                // dialog open.
                when (db.page_type) {
                    "vip_day" -> {
                        // A null fragment or a failed login check leaves the dialog open, and the
                        // same holds in the other two branches.
                        if (fragment?.checkLogin() == true) {
                            val uif = UserInfoModel.getInstance().userInfo
                            // When the raw jump_target string is present, it is used as the base,
                            // not the parsed number. Otherwise a system property or its default is
                            // used. token and uid are then appended with a leading '&' whatever
                            // the base holds.
                            BrowserActivity.start(
                                fragment?.activity,
                                (db.jump_target ?: System.getProperty("app.memberday.url", "https://mobapp.example/#/member_day_active")) + "&token=" + uif.token + "&uid=" + uif.uid
                            )
                            dialog.dismiss()
                        }
                    }

                    "vip_center" -> {
                        if (fragment?.checkLogin() == true) {
                            // setGoodsId receives the parsed numbers. When it returns true,
                            // PlusPurchaseFragment opens inside the fragment stack; otherwise
                            // JPPlusActivity is launched from the activity.
                            if (PlusDialogHelper.setGoodsId(jump_target, goods_id)) {
                                fragment?.startFragment(PlusPurchaseFragment())
                            } else {
                                JPPlusActivity.jump(c)
                            }
                            dialog.dismiss()
                        }
                    }

                    "coupon" -> {
                        if (fragment?.checkLogin() == true) {
                            // The slider reaches BuyCouponFragment through a static field, so it
                            // has to be set before the fragment is started.
                            BuyCouponFragment.bean = db
                            fragment?.startFragment(BuyCouponFragment())
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
        // With cancel and outside touch off, the close button and a handled banner tap are the
        // only dismissals here.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }


    /**
     * Callback type for showWednesdayActiveInfo. onInit takes an OnBaseCallback of BaseVo.
     */
    interface PDCallback {
        fun onInit(vo: OnBaseCallback<BaseVo?>?)

        /**
         * 继续支付
         */
        fun onClick()

        /**
         * 去开通VIP时点击充值金额
         */
        fun onRecharge()
    }
}
