/*
 * Binds the new-user coupon block: a horizontal strip led by one locally built points entry, a
 * claimed-count label that grows over time, and two ways into registration. A new item adapter is
 * built on every bind, so the strip always shows only the current item's coupons.
 */
package com.sy277.app1.core.view.main.holder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.data.model.user.NewUserCouponVo
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.login.RegisterFragment
import com.sy277.app.databinding.RecommendNewUserCouponBinding

import java.text.DecimalFormat

import me.yokeyword.fragmentation.SupportFragment

class RecommendNewUserHolder(context: Context) :
    AbsItemHolder<NewUserCouponVo.DataBean, RecommendNewUserHolder.VHolder>(context) {

    class VHolder(itemView: View?) : AbsHolder(itemView) {

        val bd = itemView?.run { RecommendNewUserCouponBinding.bind(this) }

    }

    override fun getLayoutResId(): Int {
        return R.layout.recommend_new_user_coupon
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    override fun onBindViewHolder(itemHolder: VHolder, item: NewUserCouponVo.DataBean) {
        val coupon_list = item.coupon_list
        itemHolder.bd?.run {
            rlv.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            val adapter = RecommendNewUserCouponItemAdapter()
            adapter.data.clear()
            val d = NewUserCouponVo.ListDataBean()
            // A non-zero integral makes the item adapter draw this first entry as the points card.
            d.integral = 888
            adapter.addData(d)
            adapter.addData(coupon_list)
            rlv.adapter = adapter
            adapter.notifyDataSetChanged()

            val startTime = 1606752000000L //2020年12月1日
            // Integer division makes the count grow by 8 for each full 5 minutes since startTime;
            // for example, 50 minutes later value = 80.
            val value = (System.currentTimeMillis() - startTime) / 1000 / 60 / 5 * 8
            val typeFlag = 200000 + value
            // The total is shown in units of 10,000 with one decimal, so 200080 / 10000.0 gives
            // "20.0W".
            tv4.text = "${DecimalFormat("0.0").format(typeFlag / 10000.0)}W人已领取"
            tv3.setOnClickListener {
                FragmentHolderActivity.startFragmentInActivity(
                    mContext,
                    RegisterFragment() as SupportFragment
                )
            }

            // Tapping any entry, the points card included, opens registration just as tv3 does.
            adapter.setOnItemClickListener { _, _, _ ->
                FragmentHolderActivity.startFragmentInActivity(
                    mContext,
                    RegisterFragment() as SupportFragment
                )
            }
        }
    }

}
