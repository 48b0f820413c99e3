/*
 * Draws a section title row for the coupon lists, choosing its text and action button from
 * CouponTitleVo.type.
 */
package com.sy277.app.core.view.coupon.holder

import android.content.Context
import android.view.View
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.data.model.coupon.CouponTitleVo
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.community.integral.CommunityIntegralMallFragment
import com.sy277.app.core.view.login.LoginFragment
import com.sy277.app.databinding.ItemCouponTitleBinding
import com.sy277.app.model.UserInfoModel
import com.sy277.jp.JPPlusActivity

class CouponTitleHolder(c: Context) : AbsItemHolder<CouponTitleVo, CouponTitleHolder.VHolder>(c) {
    override fun getLayoutResId(): Int {
        return R.layout.item_coupon_title
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, item: CouponTitleVo) {
        val vb = holder.vb

        if (vb == null) return
        // Types 1 to 5 are handled. Any other type leaves the title and action exactly as the
        // recycled view last had them.
        when (item.type) {
            1 -> {
                vb.tvTitle.text = getS(R.string.xianshiqiangquan)
                // Type 1 hides the action, so a reused row cannot keep the button or listener left
                // from another type.
                vb.tvAction.visibility = View.GONE
            }
            2 -> {
                vb.tvTitle.text = getS(R.string.huiyuantehui)
                vb.tvAction.visibility = View.VISIBLE
                vb.tvAction.text = getS(R.string.action_vip)
                // Login is checked when the button is tapped, not at bind time. Logged-out users
                // go to LoginFragment instead of the Plus page.
                vb.tvAction.setOnClickListener {
                    if (UserInfoModel.getInstance().isLogined) {
                        JPPlusActivity.jump(mContext)
                    } else {
                        FragmentHolderActivity.startFragmentInActivity(mContext, LoginFragment.newObj())
                    }
                }
            }
            3 -> {
                vb.tvTitle.text = getS(R.string.jifenduihuan)
                vb.tvAction.visibility = View.VISIBLE
                vb.tvAction.text = getS(R.string.action_integral)
                // This branch sends logged-in users to CommunityIntegralMallFragment instead of
                // the Plus page.
                vb.tvAction.setOnClickListener {
                    if (UserInfoModel.getInstance().isLogined) {
                        FragmentHolderActivity.startFragmentInActivity(mContext, CommunityIntegralMallFragment())
                    } else {
                        FragmentHolderActivity.startFragmentInActivity(mContext, LoginFragment.newObj())
                    }
                }
            }

            // Types 4 and 5 are the ones PlusCouponListFragment adds. Like type 2, their action
            // opens JPPlusActivity, and each shows a different title.
            4 -> {
                vb.tvTitle.text = getS(R.string.zhouzhouling)
                vb.tvAction.visibility = View.VISIBLE
                vb.tvAction.text = getS(R.string.action_vip)
                vb.tvAction.setOnClickListener {
                    if (UserInfoModel.getInstance().isLogined) {
                        JPPlusActivity.jump(mContext)
                    } else {
                        FragmentHolderActivity.startFragmentInActivity(mContext, LoginFragment.newObj())
                    }
                }
            }
            5 -> {
                vb.tvTitle.text = getS(R.string.yueyueling)
                vb.tvAction.visibility = View.VISIBLE
                vb.tvAction.text = getS(R.string.action_vip)
                vb.tvAction.setOnClickListener {
                    if (UserInfoModel.getInstance().isLogined) {
                        JPPlusActivity.jump(mContext)
                    } else {
                        FragmentHolderActivity.startFragmentInActivity(mContext, LoginFragment.newObj())
                    }
                }
            }
        }
    }

    class VHolder(v: View?) : AbsHolder(v) {
        var vb = v?.run { ItemCouponTitleBinding.bind(this) }
    }
}
