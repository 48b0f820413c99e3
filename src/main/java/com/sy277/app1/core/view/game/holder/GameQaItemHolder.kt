/*
 * Binds a game's Q&A summary row with three parts: a line showing how many people played the game,
 * a line showing question and answer counts, and a button that opens the game's question list.
 * onBindViewHolder reads the GameQaVo fields p, ps, q, a and gameid into the ItemDetailQaBinding
 * held by VHolder. getLayoutResId and createViewHolder supply the layout and wrap the inflated
 * view. When p or q is zero, a fixed prompt string is shown instead of the count line.
 */
package com.sy277.app1.core.view.game.holder

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.blankj.utilcode.util.ScreenUtils
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.community.qa.GameQaCollListFragment
import com.sy277.app.databinding.ItemDetailQaBinding
import a8.ClipboardUtils
import com.sy277.app1.model.game.GameQaVo

class GameQaItemHolder(c: Context) :
    AbsItemHolder<GameQaVo, GameQaItemHolder.VHolder>(c) {

    /**
     * Screen density is used to turn 17 into pixels, because the one-argument AbsoluteSizeSpan
     * constructor takes pixels. At density 3.0 the enlarged text is 51 px.
     */
    val density: Float = ScreenUtils.getScreenDensity()

    override fun onBindViewHolder(holder: VHolder, item: GameQaVo) {
        holder.bd?.run {
            val postscript = item.ps
            if (item.p == 0) {
                tvUserCountPlayedGame.text = getS(R.string.youxihaobuhaowanwenwendajiaba)
            } else {
                val text = "${getS(R.string.you3)}$postscript${getS(R.string.renwanguogaiyouxi)}"
                val ss = SpannableString(text)
                // These indices mark exactly where ps sits inside the joined text. For example, a
                // prefix of length 1 and a four-character ps give index1 = 1 and index2 = 5.
                val index1 = getS(R.string.you3).length
                val index2 = index1 + postscript.length

                ss.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFA200")),
                    index1,
                    index2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // When ps ends with the wan4 string, the enlarged size stops one character early.
                // That last character keeps the normal size while still getting the color span
                // above.
                if (postscript.endsWith(getS(R.string.wan4))) {
                    ss.setSpan(
                        AbsoluteSizeSpan((17 * density).toInt()),
                        index1,
                        index2 - 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    ss.setSpan(
                        AbsoluteSizeSpan((17 * density).toInt()),
                        index1,
                        index2,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                tvUserCountPlayedGame.text = ss
            }
            if(item.q == 0){
                tvQuestionCountSolved.text = getS(R.string.youxihaobuhaowanzenmewanganjingqingjiaodashenba)
            }else{
                // Html.fromHtml parses the formatted resource so that any markup in
                // string_game_solved_count takes effect. q and a go through
                // ClipboardUtils.formatCount before being inserted.
                tvQuestionCountSolved.text = Html.fromHtml(
                    mContext.resources.getString(
                        R.string.string_game_solved_count,
                        ClipboardUtils.formatCount(item.q),
                        ClipboardUtils.formatCount(item.a)
                    )
                )
            }
            // The listener is set again on every bind, so a recycled row opens the list for the
            // current item's gameid.
            tvAskQuestions.setOnClickListener {
                FragmentHolderActivity.startFragmentInActivity(
                    mContext,
                    GameQaCollListFragment.newInstance(item.gameid)
                )
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_detail_qa
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    class VHolder(view: View?) : AbsHolder(view) {
        /**
         * The binding is null when no view was given, and onBindViewHolder then skips everything
         * through ?.run.
         */
        val bd: ItemDetailQaBinding? = if (view == null) null else ItemDetailQaBinding.bind(view)
    }

}
