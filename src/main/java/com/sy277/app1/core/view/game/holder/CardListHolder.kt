/*
 * Binds one gift card row on a game detail page and wires its actions to the fragment stored under
 * the tag_fragment key. The row shows the card's name, remaining stock and content. The action
 * button's label, background and click target depend on stock and card_type. Every click is
 * forwarded to that fragment, which initView must cast before any click arrives. Card type 2 goes
 * to payCardInfo with no login check; other types call checkLogin first and then getCardInfo or
 * getTaoCardInfo, chosen by stock. The info view opens a detail dialog built by showGiftDetail.
 */
package com.sy277.app1.core.view.game.holder

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.data.model.game.GameInfoVo.CardlistBean
import com.blankj.utilcode.util.SizeUtils
import com.sy277.app.core.ui.dialog.CustomDialog
import com.sy277.app.databinding.ItemDetailCardNewBinding
import com.sy277.app1.core.view.game.NewGameDetailInfoFragment

class CardListHolder(c: Context?) : AbsItemHolder<CardlistBean, CardListHolder.VHolder>(c) {
    /**
     * Screen density is read once in init and turns dp values into pixels for the corner radii and
     * stroke width below.
     */
    val density: Float
    lateinit var mFragment: NewGameDetailInfoFragment
    override fun initView(view: View?) {
        super.initView(view)
        // The cast throws if the tag holds no NewGameDetailInfoFragment, and because of lateinit
        // any click handled before this runs would also throw.
        mFragment = tags[R.id.tag_fragment] as NewGameDetailInfoFragment
    }

    override fun onBindViewHolder(holder: VHolder, item: CardlistBean) {
        val bd = holder.bd
        bd?.apply {
            tvName.text = "·" + item.cardname
            tvLeft.text = getS(R.string.shengyumao) + item.cardkucun
            tvUserInfo.setOnClickListener { }
            tvDes.text = item.cardcontent
            val num = item.cardkucun
            // With zero stock the button shows the taohao string on a grey rounded rectangle; at
            // density 3 the corner radius is 36 px.
            if (num == 0) {
                tvReceive.text = getS(R.string.taohao)
                val gradientDrawable = GradientDrawable()
                gradientDrawable.shape = GradientDrawable.RECTANGLE
                gradientDrawable.cornerRadius = 12 * density
                gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_cccccc))
                tvReceive.background = gradientDrawable
            } else {
                tvReceive.text = getS(R.string.lingqu)
                tvReceive.setBackgroundResource(R.mipmap.bg_download)
            }
            // This check runs after the stock branch, so for type 2 it overrides the label and
            // background whatever the stock is. The badge stroke is density cut to an int: 3 px at
            // density 3 and 1 px at density 1.5.
            if (item.card_type == 2) {
                tvReceive.text = getS(R.string.chakan)
                tvReceive.setBackgroundResource(R.mipmap.bg_download)
                tvCardRecharge.visibility = View.VISIBLE
                tvCardRecharge.text = item.label
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.cornerRadius = 4 * density
                drawable.setStroke(
                    1.0f.times(density).toInt(),
                    ContextCompat.getColor(mContext, R.color.color_main)
                )
                tvCardRecharge.setTextColor(ContextCompat.getColor(mContext, R.color.color_main))
                tvCardRecharge.background = drawable
            } else {
                tvCardRecharge.visibility = View.GONE
            }
            // Replaces the empty listener set earlier, so the info view opens the detail dialog.
            tvUserInfo.setOnClickListener { showGiftDetail(item) }
            // num is captured at bind time, so a click uses the stock shown on screen, not a later
            // value. Type 4 is passed as a flag to both fetch methods.
            tvReceive.setOnClickListener {
                if (item.card_type == 2) {
                    mFragment.payCardInfo(item)
                } else {
                    if (!mFragment.checkLogin()) return@setOnClickListener
                    if (num != 0) {
                        mFragment.getCardInfo(item.cardid, item.card_type == 4)
                    } else {
                        mFragment.getTaoCardInfo(item.cardid, item.card_type == 4)
                    }
                }
            }
        }
    }

    fun showGiftDetail(cardListBean: CardlistBean) {
        // Dialog width is screen width minus 24 dp; for example, a 1080 px screen at density 3
        // gives 1080 − 72 = 1008 px.
        val dialog = CustomDialog(
            mContext,
            LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_card_detail, null),
            ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24f), -2, Gravity.CENTER
        )
        // Touches outside do not close the dialog, so tv_close is the touch path that dismisses
        // it.
        dialog.setCanceledOnTouchOutside(false)
        // The !! assertions require the inflated layout to contain these ids; a missing one throws
        // before the dialog is shown.
        val tvGiftContent = dialog.findViewById<TextView>(R.id.tv_gift_content)!!
        val tvGiftUsage = dialog.findViewById<TextView>(R.id.tv_gift_usage)!!
        val tvGiftTime = dialog.findViewById<TextView>(R.id.tv_gift_time)!!
        val tvClose = dialog.findViewById<TextView>(R.id.tv_close)!!
        tvClose.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        tvGiftContent.text = cardListBean.cardcontent
        // A null or empty usage or validity text falls back to a fixed string resource instead of
        // leaving the field blank.
        if (!TextUtils.isEmpty(cardListBean.cardusage)) {
            tvGiftUsage.text = cardListBean.cardusage
        } else {
            tvGiftUsage.text = getS(R.string.qingzaiyouxineiduihuanshiyong)
        }
        if (!TextUtils.isEmpty(cardListBean.youxiaoqi)) {
            tvGiftTime.text = cardListBean.youxiaoqi
        } else {
            tvGiftTime.text = getS(R.string.wuxianzhi)
        }
        dialog.show()
    }

    init {
        density = ScreenUtils.getScreenDensity()
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_detail_card_new
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    class VHolder(view: View?) : AbsHolder(view) {
        /**
         * With a null view the binding is null, and the ?.apply in onBindViewHolder then skips all
         * binding.
         */
        val bd: ItemDetailCardNewBinding? = if (view != null) ItemDetailCardNewBinding.bind(view) else null
    }
}
