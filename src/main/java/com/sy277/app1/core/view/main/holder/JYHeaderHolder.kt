/*
 * Binds the trade header row. Each bind builds a horizontal list whose adapter maps
 * TradeGoodInfoVo items to JYItemDetailHolder, then loads item.data into that list.
 */
package com.sy277.app1.core.view.main.holder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.R
import com.sy277.app.core.data.model.transaction.TradeGoodInfoVo
import com.sy277.app.databinding.RecommendHeaderJyBinding
import com.sy277.app1.model.main.recommend.JYVo

class JYHeaderHolder(context: Context) : AbsItemHolder<JYVo, JYHeaderHolder.VHolder>(context) {
    override fun onBindViewHolder(holder: VHolder, item: JYVo) {
        holder.bd?.run {
            rlv.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // A new LayoutManager and adapter are made on every bind, so no items carry over from
            // an earlier JYVo; only TradeGoodInfoVo has a holder registered in this adapter.
            val builder = BaseRecyclerAdapter.Builder<Any>()
                .bind(
                    TradeGoodInfoVo::class.java,
                    JYItemDetailHolder(mContext)
                )
            val adapter = builder.build()
            rlv.adapter = adapter

            // The adapter is already attached to rlv, so the list shows these items without a
            // separate assignment step.
            adapter.addAllData(item.data)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.recommend_header_jy
    }

    override fun createViewHolder(view: View): VHolder {
        return VHolder(view)
    }

    class VHolder(itemView: View?) : AbsHolder(itemView) {
        val bd: RecommendHeaderJyBinding? = itemView?.let { RecommendHeaderJyBinding.bind(it) }
    }
}
