/*
 * Binds one game of the new-game coupon list to a row, showing its icon, name, a label or online
 * time, genre, and how many coupons it has with their total value. initView takes the owning
 * NewGameCouponFragment out of tags under R.id.tag_fragment, so that tag must be set before
 * initView runs.
 */
package com.sy277.app1.core.view.game.holder

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.app.databinding.ItemNewCouponGameBinding
import com.sy277.app.glide.GlideUtils
import com.sy277.app.utils.BTUtils
import com.sy277.app1.core.view.game.NewGameCouponFragment

class NewGameCouponItemHolder(c: Context?) :
    AbsItemHolder<GameInfoVo, NewGameCouponItemHolder.VHolder>(c) {

    override fun getLayoutResId(): Int {
        return R.layout.item_new_coupon_game
    }

    override fun createViewHolder(view: View): VHolder {
        return VHolder(view)
    }

    lateinit var mFragment: NewGameCouponFragment
    val density = ScreenUtils.getScreenDensity()

    override fun initView(view: View) {
        super.initView(view)
        // The cast throws if the tag is missing or holds another type.
        mFragment = tags[R.id.tag_fragment] as NewGameCouponFragment
    }

    override fun onBindViewHolder(holder: VHolder, item: GameInfoVo) {
        holder.bd?.let { bd ->
            GlideUtils.loadRoundImage(mContext, item.gameicon, bd.icon)
            bd.tvName.text = item.gamename
            // The first label wins over the online time (seconds), shown as "MM-dd HH:mm上线".
            var label = item.first_label?.label_name ?: ""
            // It is made visible up front so a row that was hidden for an earlier item shows
            // again.
            bd.tvOnline.visibility = View.VISIBLE
            if (label.isEmpty()) {
                // online_time is in seconds and is multiplied by 1000 before formatting; a zero or
                // negative time gives an empty label.
                label = if (item.online_time > 0) BTUtils.formatTimeStamp(item.online_time * 1000, "MM-dd HH:mm") else ""
                if (label.isEmpty()) {
                    // tvOnline is hidden only when there is neither a label nor an online time.
                    bd.tvOnline.visibility = View.GONE
                } else {
                    bd.tvOnline.visibility = View.VISIBLE
                    label += "上线"
                }
            }
            bd.tvOnline.text = label
            bd.tvGenre.text = item.genre_str

            // A null coupon_list counts as 0 and gives "0张"; coupon_amount is printed as given.
            bd.tvAmount.text = "${item.coupon_list?.size ?: 0}张"
            bd.tvCoupon.text = "价值${item.coupon_amount}元"
        }
    }


    class VHolder(view: View?) : AbsHolder(view) {
        val bd: ItemNewCouponGameBinding? = view?.let { ItemNewCouponGameBinding.bind(it) }
    }
}
