/*
 * Shows a titled grid of genres, four to a row, where tapping one opens GameCenterFragment for its
 * genre id.
 */
package com.sy277.app1.core.view.main.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.sy277.app.R
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.classification.GameCenterFragment
import com.sy277.app.databinding.RecommendItemGenreBinding
import com.sy277.app1.model.main.recommend.RMFLVo
import com.sy277.app1.model.main.recommend.RecommendGenreVo

class RecommendGenreHolder(context: Context?) :
    AbsItemHolder<RMFLVo, RecommendGenreHolder.VHolder>(context) {
    override fun getLayoutResId(): Int {
        return R.layout.recommend_item_genre
    }

    override fun createViewHolder(view: View): VHolder {
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, item: RMFLVo) {
        val bd = holder.bd ?: return
        bd.tvTitle.text = item.title
        // Four columns; a new adapter is built on every bind.
        bd.rlv.layoutManager = GridLayoutManager(mContext, 4)
        val adapter = BaseRecyclerAdapter.Builder<Any>().bind(
            RecommendGenreVo::class.java,
            RecommendGenreItemHolder(mContext)
        ).build()
        bd.rlv.adapter = adapter
        // asReversed gives the list in reverse order, so for data A, B, C, D, E the first row
        // reads E, D, C, B.
        adapter.addAllData(item.data.asReversed())
        // A null genre_id is passed as an empty string. The first argument is "1" here, where
        // RecommendGameItemHolder passes "0".
        adapter.setOnItemClickListener { v, pos, obj ->
            val genre_id = (obj as RecommendGenreVo).genre_id
            FragmentHolderActivity.startFragmentInActivity(
                mContext,
                GameCenterFragment.newInstance("1", genre_id ?: "")
            )
        }
    }

    class VHolder(view: View?) : AbsHolder(view) {
        val bd: RecommendItemGenreBinding? =
            if (view != null) RecommendItemGenreBinding.bind(view) else null
    }
}
