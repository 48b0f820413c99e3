/*
 * Renders one server-opening entry as a tile one third of the available width, with a dot, the
 * server name on a rounded background and the opening time. The opening time is compared with the
 * current clock at bind time. Past openings are drawn in greys and upcoming ones in blue, so the
 * colours only update when the item is rebound.
 */
package com.sy277.app1.core.view.game.holder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.data.model.game.GameInfoVo.ServerListBean
import com.sy277.app.databinding.ItemDetailServerNewBinding
import com.sy277.app1.parseTime

class DetailServerHolder(c: Context?) :
    AbsItemHolder<ServerListBean, DetailServerHolder.VHolder>(c) {
    override fun onBindViewHolder(holder: VHolder, item: ServerListBean) {
        val bd = holder.bd
        bd?.apply {
            // Sixty dp is reserved for spacing and the rest is split into three columns: a 1080 px
            // screen at density 3 gives (1080 − 180) / 3 = 300 px per tile, each 70 dp tall.
            root.layoutParams = LinearLayout.LayoutParams(
                (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(60f)) / 3,
                SizeUtils.dp2px(70f)
            )
            // begintime is a string of seconds; null counts as 0 and the value is scaled to
            // milliseconds, so "120" becomes 120000. A non-numeric string throws
            // NumberFormatException.
            val beginTime = (item.begintime ?: "0").toLong() * 1000
            val beginTimeDrawable = GradientDrawable()
            var beginTimeDotColor = Color.parseColor("#288dff")
            var beginTimeColor = Color.parseColor("#288dff")
            var beginTimeNameColor = Color.parseColor("#288dff")
            if (beginTime < System.currentTimeMillis()) {
                beginTimeDotColor = Color.parseColor("#c1c1c1")
                beginTimeColor = Color.parseColor("#666666")
                beginTimeNameColor = Color.parseColor("#999999")
            }
            beginTimeDrawable.shape = GradientDrawable.OVAL
            beginTimeDrawable.setColor(beginTimeDotColor)
            beginTimeDrawable.setSize(SizeUtils.dp2px(6f), SizeUtils.dp2px(6f))
            vDot.background = beginTimeDrawable
            // A null server name shows as empty text.
            tvName.text = item.servername.run { this ?: "" }
            val beginTimeNameDrawable = GradientDrawable()
            beginTimeNameDrawable.setColor(beginTimeNameColor)
            beginTimeNameDrawable.shape = GradientDrawable.RECTANGLE
            beginTimeNameDrawable.cornerRadius = SizeUtils.dp2px(8f).toFloat()
            tvName.background = beginTimeNameDrawable
            // The same millisecond value drives both the colour choice and the displayed month-day
            // hour:minute text.
            tvTime.text = beginTime.parseTime("MM-dd HH:mm")
            tvTime.setTextColor(beginTimeColor)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_detail_server_new
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    class VHolder(view: View?) : AbsHolder(view) {
        val bd: ItemDetailServerNewBinding? = if (view != null) ItemDetailServerNewBinding.bind(view) else null
    }
}
