/*
 * Shows one JYVo entry as a horizontally scrolling row of trade goods, with a "more" link to the
 * transaction screen. Each bind builds a new horizontal layout manager and adapter, loads the
 * item's data into it, and then wires the link.
 */
package com.sy277.app1.core.view.main.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sy277.app.R
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.data.model.transaction.TradeGoodInfoVo
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.transaction.TransactionMainFragment
import com.sy277.app.databinding.RecommendItemJyBinding
import com.sy277.app1.model.main.recommend.JYVo

class JYItemHolder(c: Context?) : AbsItemHolder<JYVo, JYItemHolder.VHolder>(c) {
    class VHolder(view: View?) : AbsHolder(view) {
        /**
         * Null when the holder is built without a view; the safe call in onBindViewHolder then
         * skips the whole bind.
         */
        val bd = view?.let { RecommendItemJyBinding.bind(it) }
    }

    override fun getLayoutResId(): Int {
        return R.layout.recommend_item_jy
    }

    override fun createViewHolder(view: View): VHolder {
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, item: JYVo) {
        holder.bd?.apply {
            rlv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // The adapter maps TradeGoodInfoVo entries to JYItemDetailHolder. Because a new
            // adapter replaces the old one on every bind, a recycled holder never shows the
            // previous item's goods.
            val adapter = BaseRecyclerAdapter.Builder<Any>()
                .bind(TradeGoodInfoVo::class.java, JYItemDetailHolder(mContext))
                .build()
            rlv.adapter = adapter
            adapter.addAllData(item.data)

            tvMore.setOnClickListener {
                FragmentHolderActivity.startFragmentInActivity(mContext, TransactionMainFragment())
            }
        }
    }
}
