/*
 * Draws the header above the gift card list: two tabs (normal and recharge gifts) and a link to
 * the user's own cards. The selected tab is kept in the companion object, so every instance shares
 * it and it survives rebinding. A tab click writes the new selection there and posts it in a
 * BooleanEvent on the default EventBus. This holder does not restyle the view itself, so the new
 * look only appears on the next bind. The tab counts come from the companion's normal and purchase
 * fields, not from the bound item.
 */
package com.sy277.app1.core.view.game.holder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import screen.ScreenUtils
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.login.LoginFragment
import com.sy277.app.core.view.user.welfare.GameWelfareFragment
import com.sy277.app.databinding.ItemDetailCardTitleBinding
import com.sy277.app.model.UserInfoModel
import com.sy277.app1.core.view.game.BooleanEvent
import com.sy277.app1.model.game.GameCardTitleVo
import org.greenrobot.eventbus.EventBus

class CardListTitleHolder(c: Context?) :
    AbsItemHolder<GameCardTitleVo, CardListTitleHolder.VHolder>(c) {
    /**
     * Set in init from the context's screen density; it is used for corner radius and stroke
     * width.
     */
    var density: Float
    override fun onBindViewHolder(holder: VHolder, item: GameCardTitleVo) {
        val bd = holder.bd
        bd?.apply {
            // The selected tab is disabled, so tapping it again fires no click and posts no event.
            tvNormal.isEnabled = !isNormal
            tvPurchase.isEnabled = isNormal
            // The filled drawable with white text marks the selected tab, and the outlined
            // drawable with blue text marks the other.
            val drawable = getGradientDrawable(true)
            val drawable2 = getGradientDrawable(false)
            tvNormal.background = if (isNormal) drawable else drawable2
            tvPurchase.background = if (isNormal) drawable2 else drawable
            tvNormal.setTextColor(if (isNormal) Color.WHITE else Color.parseColor("#288dff"))
            tvPurchase.setTextColor(if (isNormal) Color.parseColor("#288dff") else Color.WHITE)
            // With normal = 5 and purchase = 2, the labels end in "(5)" and "(2)".
            tvNormal.text = getS(R.string.putonglibao) + "(" + normal + ")"
            tvPurchase.text = getS(R.string.chongzhilibao) + "(" + purchase + ")"
            tvNormal.setOnClickListener {
                isNormal = true
                EventBus.getDefault().post(BooleanEvent(isNormal))
            }
            tvPurchase.setOnClickListener {
                isNormal = false
                EventBus.getDefault().post(BooleanEvent(isNormal))
            }
            // Logged-in users open GameWelfareFragment with argument 1; everyone else is sent to
            // LoginFragment.
            tvMyCard.setOnClickListener {
                if (UserInfoModel.getInstance().isLogined()) {
                    FragmentHolderActivity.startFragmentInActivity(
                        mContext, GameWelfareFragment.newInstance(1)
                    )
                } else {
                    FragmentHolderActivity.startFragmentInActivity(mContext, LoginFragment.newObj())
                }
            }
        }
    }

    /**
     * Corner radius is 24 dp in pixels; stroke width is density cut to an int, so density 2.75
     * gives a 2 px border.
     */
    private fun getGradientDrawable(isFill: Boolean): GradientDrawable {
        val color = Color.parseColor("#288dff")
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = 24 * density
        gradientDrawable.setColor(if (isFill) color else Color.WHITE)
        gradientDrawable.setStroke(density.toInt(), color)
        return gradientDrawable
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_detail_card_title
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    class VHolder(view: View?) : AbsHolder(view) {
        val bd: ItemDetailCardTitleBinding? = if (view != null) ItemDetailCardTitleBinding.bind(view) else null
    }

    companion object {
        // Shared tab state: whether the normal gift tab is selected, and the counts shown on each tab
        var isNormal = true

        var normal = 0

        var purchase = 0
    }

    init {
        // Each new holder resets the shared selection to the normal tab, overriding a choice made
        // through an earlier instance.
        isNormal = true
        density = ScreenUtils.getScreenDensity(c)
    }
}
