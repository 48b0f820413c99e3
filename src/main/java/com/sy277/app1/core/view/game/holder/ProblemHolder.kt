/*
 * Fills a game-detail row with two actions, each opened in FragmentHolderActivity: feedback opens
 * GameFeedbackFragment and customer service opens NewKeFuCenterFragment. The feedback data is
 * passed through the class-level GameFeedbackFragment.vo, not through the new instance, so it must
 * be set before the launch.
 */
package com.sy277.app1.core.view.game.holder

import android.content.Context
import android.view.View
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.kefu.NewKeFuCenterFragment
import com.sy277.app.databinding.ItemGameDetailProblemBinding
import com.sy277.app1.core.data.model.game.GameProblemVo
import com.sy277.app1.core.view.game.GameFeedbackFragment

class ProblemHolder(c: Context?) : AbsItemHolder<GameProblemVo, ProblemHolder.VHolder>(c) {
    override fun onBindViewHolder(holder: VHolder, item: GameProblemVo) {

        holder.vb?.let { vb ->
            vb.tvFeedback.setOnClickListener {
                // The field is shared by the class, so each click overwrites it with this row's
                // vo.
                GameFeedbackFragment.vo = item.vo
                FragmentHolderActivity.startFragmentInActivity(
                    mContext,
                    GameFeedbackFragment()
                )
            }
            vb.tvCustomer.setOnClickListener {
                FragmentHolderActivity.startFragmentInActivity(mContext, NewKeFuCenterFragment())
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_game_detail_problem
    }

    override fun createViewHolder(view: View): VHolder {
        return VHolder(view)
    }

    class VHolder(v: View?) : AbsHolder(v) {
        /**
         * vb is null only when the view is null, and then neither click listener is set.
         */
        var vb:ItemGameDetailProblemBinding?= v?.let { ItemGameDetailProblemBinding.bind(it) }
    }
}
