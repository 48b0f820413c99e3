/*
 * Binds a recommendation card that shows a title, a rounded background image and a pager of game
 * rows, three games per page. The game list is split into pages of three, after first being padded
 * with games copied from its own start. Each page view is inflated and filled up front, and a
 * PagerAdapter created on each bind only attaches and detaches these prebuilt views. Tapping a
 * filled row opens that game's detail fragment in a holder activity.
 */
package com.sy277.app1.core.view.main.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.game.GameDetailInfoFragment
import com.sy277.app.databinding.RecommendItemCpgBinding
import com.sy277.app.databinding.RecommendTtPageBinding
import com.sy277.app.glide.GlideUtils
import com.sy277.app1.model.main.recommend.CPG
import com.sy277.app1.model.main.recommend.TablePlaqueVo

class RecommendTTGHolder(c: Context?) : AbsItemHolder<CPG, RecommendTTGHolder.VHolder>(c) {

    override fun onBindViewHolder(holder: VHolder, item: CPG) {
        holder.bd?.let {
            it.tvTitle.text = item.data.title
            GlideUtils.loadRoundImage(
                mContext, item.data.background, it.ivBackground,
                R.mipmap.img_placeholder_v_2, 10
            )

            // The padding below writes into this list, so the model item itself grows, and a later
            // bind of the same item starts from the padded size.
            val list: MutableList<TablePlaqueVo.GameItemVo>? = item.data.game_items
            list?.let { list2 ->
                var size = list2.size
                if (size > 0) {
                    // pageSize comes from the unpadded size, rounded up: 7 games give 7 / 3 = 2,
                    // plus one for the remainder, so 3 pages.
                    var pageSize = size / 3
                    if (size % 3 > 0) {
                        pageSize += 1
                        //填充
                        list2.addAll(list2.subList(0, minOf(3 - (size % 3), size)))
                        size = list2.size
                    }
                    val views = ArrayList<View>()
                    for (i in 0 until pageSize) {
                        val b = RecommendTtPageBinding.inflate(LayoutInflater.from(mContext))
                        views.add(b.root)
                        val game: MutableList<TablePlaqueVo.GameItemVo>
                        // The last page takes everything from i * 3 to the end, which after
                        // padding is three games, or two in the single-game case.
                        if (i == pageSize - 1) {
                            game = list2.subList(i * 3, size)
                        } else {
                            game = list2.subList(i * 3, (i + 1) * 3)
                        }
                        // Slots are filled from the third down to the first. A slot without a game
                        // is made INVISIBLE rather than GONE, so the row keeps its layout space.
                        if (game.size > 2) {
                            val vo = game[2]
                            with(b) {
                                g3.visibility = View.VISIBLE
                                GlideUtils.loadRoundImage(mContext, vo.gameicon, iv3)
                                tvName3.text = vo.gamename
                                tvType3.text = vo.genre_str
                                // A game_type of "3" shows the kaishi label, and any other value,
                                // null included, shows xiazai. The same rule repeats for each
                                // slot.
                                if (vo.game_type == "3") {
                                    tvAction3.text = getS(R.string.kaishi)
                                } else {
                                    tvAction3.text = getS(R.string.xiazai)
                                }
                                // vo is captured per slot, so each listener opens its own game. A
                                // null gameid or game_type is passed as 0.
                                v3.setOnClickListener {
                                    FragmentHolderActivity.startFragmentInActivity(
                                        mContext,
                                        GameDetailInfoFragment.newInstance(
                                            vo.gameid?.toInt() ?: 0,
                                            vo.game_type?.toInt() ?: 0
                                        )
                                    )
                                }
                            }
                        } else {
                            b.g3.visibility = View.INVISIBLE
                        }
                        if (game.size > 1) {
                            val vo = game[1]
                            with(b) {
                                g2.visibility = View.VISIBLE
                                GlideUtils.loadRoundImage(mContext, vo.gameicon, iv2)
                                tvName2.text = vo.gamename
                                tvType2.text = vo.genre_str
                                if (vo.game_type == "3") {
                                    tvAction2.text = getS(R.string.kaishi)
                                } else {
                                    tvAction2.text = getS(R.string.xiazai)
                                }
                                v2.setOnClickListener {
                                    FragmentHolderActivity.startFragmentInActivity(
                                        mContext,
                                        GameDetailInfoFragment.newInstance(
                                            vo.gameid?.toInt() ?: 0,
                                            vo.game_type?.toInt() ?: 0
                                        )
                                    )
                                }
                            }
                        } else {
                            b.g2.visibility = View.INVISIBLE
                        }
                        if (game.size > 0) {
                            val vo = game[0]
                            with(b) {
                                g1.visibility = View.VISIBLE
                                GlideUtils.loadRoundImage(mContext, vo.gameicon, iv1)
                                tvName1.text = vo.gamename
                                tvType1.text = vo.genre_str
                                if (vo.game_type == "3") {
                                    tvAction1.text = getS(R.string.kaishi)
                                } else {
                                    tvAction1.text = getS(R.string.xiazai)
                                }
                                v1.setOnClickListener {
                                    FragmentHolderActivity.startFragmentInActivity(
                                        mContext,
                                        GameDetailInfoFragment.newInstance(
                                            vo.gameid?.toInt() ?: 0,
                                            vo.game_type?.toInt() ?: 0
                                        )
                                    )
                                }
                            }
                        } else {
                            b.g1.visibility = View.INVISIBLE
                        }
                    }

                    // A new adapter is set on every bind and hands out the views built above, so
                    // pages are not re-inflated while scrolling.
                    it.vp.adapter = object : PagerAdapter() {
                        override fun getCount(): Int {
                            return pageSize
                        }

                        override fun isViewFromObject(view: View, o: Any): Boolean {
                            // instantiateItem returns the page view itself as the key, so matching
                            // is a plain comparison with the view.
                            return view == o
                        }

                        override fun instantiateItem(container: ViewGroup, position: Int): Any {
                            container.addView(views[position])
                            return views[position]
                        }

                        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                            // Removing only detaches the view. It stays in views and is added
                            // again if the pager comes back to that position.
                            container.removeView(obj as View)
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.recommend_item_cpg
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }


    class VHolder(itemView: View?) : AbsHolder(itemView) {
        /**
         * Null when the holder is created without a view, and onBindViewHolder then skips all
         * binding.
         */
        val bd = itemView?.let { RecommendItemCpgBinding.bind(it) }
    }
}
