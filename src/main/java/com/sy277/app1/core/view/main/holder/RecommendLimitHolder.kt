/*
 * Renders the limited-time discount block: a title that can be split into a main part and a
 * bracketed subtitle, a More link, a remaining-time label and a horizontal list of games. The host
 * fragment is read from the item tags in initView and is used later for game clicks. When item.d
 * is null, no view is touched.
 */
package com.sy277.app1.core.view.main.holder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.databinding.RecommendItemLimitDiscountBinding
import com.sy277.app1.core.view.game.LimitDiscountFragment
import com.sy277.app1.model.main.recommend.NewRecommendLimitDiscountVo

import java.math.BigDecimal
import java.util.ArrayList

import me.yokeyword.fragmentation.SupportFragment

class RecommendLimitHolder(context: Context?) :
    AbsItemHolder<NewRecommendLimitDiscountVo, RecommendLimitHolder.VHolder>(context) {

    class VHolder(itemView: View?) : AbsHolder(itemView) {

        val bd = itemView?.run { RecommendItemLimitDiscountBinding.bind(this) }

    }

    /**
     * Filled in initView from the tag_fragment tag; while it is null, game clicks do nothing.
     */
    var f: BaseFragment<*>? = null

    override fun getLayoutResId(): Int {
        return R.layout.recommend_item_limit_discount
    }

    override fun initView(view: View?) {
        super.initView(view)
        this.f = tags.get(R.id.tag_fragment) as BaseFragment<*>?
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, item: NewRecommendLimitDiscountVo) {
        item.d?.run {
            val page = this

            holder.bd?.run {
                // Full-width brackets are turned into ASCII ones first, so both forms split the
                // same way.
                val title = page.title.orEmpty()
                    .replace("（", "(")
                    .replace("）", ")")
                    .trim()
                if (title.contains("(") && title.endsWith(")")) {
                    // Putting a "$" before "(" keeps the bracket with the subtitle, so
                    // "Sale(Weekend)" becomes "Sale" and "(Weekend)"; only the first two pieces
                    // are used.
                    val ls = title.replace("(", "\$(").split("$")
                    tvTitle.text = ls[0]
                    tvTitle2.text = ls[1]
                }
                tvMore.setOnClickListener {
                    // A missing discount_eid becomes 0 and is passed on as the string "0".
                    val eid = page.param?.discount_eid ?: 0
                    FragmentHolderActivity.startFragmentInActivity(
                        mContext,
                        LimitDiscountFragment.newInstance(eid.toString()) as SupportFragment
                    )
                }

                val list = page.list ?: ArrayList()
                if (list.isNotEmpty()) {
                    // extend_endtime holds seconds; going through BigDecimal turns an exponent
                    // form into plain digits before toLong, and null is read as 0.
                    val endTime = BigDecimal(page.extend_endtime ?: "0").toPlainString()
                    val quot = endTime.toLong() * 1000 - System.currentTimeMillis()
                    val day = quot / (1000 * 60 * 60 * 24)
                    val hour = quot % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
                    val remainder = quot % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)
                    var timeStr = ""
                    if (day > 0) {
                        timeStr = "${day}天"
                    }
                    // The hour is rounded up when minutes remain: with 1 day 2 h 30 min left, day
                    // = 1, hour = 2 and remainder = 30 min, giving "1天3小时". After the end time,
                    // day and remainder are not positive and the label is empty.
                    timeStr += if (remainder > 0) {
                        "${hour + 1}小时"
                    } else {
                        ""
                    }
                    tvTime.text = timeStr

                    recyclerView.layoutManager =
                        LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                    val adapter = LimitDiscountAdapter(list)
                    // Index i points into the same list given to the adapter.
                    adapter.setOnItemClickListener { _, _, i ->
                        val userTag = list[i]
                        f?.goGameDetail(userTag.gameid, userTag.game_type)
                    }
                    recyclerView.adapter = adapter

                }
            }
        }
    }
}
