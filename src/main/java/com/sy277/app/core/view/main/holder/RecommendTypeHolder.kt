/*
 * Binds a genre recommendation card that shows its games six at a time in two rows of three, with
 * a button that cycles through the pages. bindData cuts the item's list into pages stored on the
 * view holder, restores the page index kept as a tag on the item view, and calls bindPage.
 * bindPage then fills or hides the six slots through bindGenreItem. The change button advances
 * currentPage with wrap-around and rebinds, and bindPage writes the index back to the tag so a
 * later bind of the same view returns to it. initFragment must set mFragment before game clicks
 * reach it.
 */
package com.sy277.app.core.view.main.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView
import com.bd91wan.lysy.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.core.data.model.RecommendGenreGameVo
import com.sy277.app.core.data.model.RecommendTypeGame
import com.sy277.app.core.view.main.NewMainGamePageFragment
import com.sy277.app.model.BrowserUtils
import app.image.ImageLoader
import com.sy277.app.base.holder.BaseItemHolder

class RecommendTypeHolder(context: Context?) :
    BaseItemHolder<RecommendTypeGame, RecommendTypeHolder.VHolder>(context) {
    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }

    override fun bindData(holder: VHolder, item: RecommendTypeGame) {
        // pages and pageCount belong to the card's view holder, not to the item, so they are
        // rebuilt from scratch on each bind.
        holder.pages.clear()
        holder.pageCount = 0

        holder.titleText?.text = item.title
        holder.iconImage?.setImageResource(item.iv)
        // six games per page
        val list = item.list
        val total = list.size
        holder.pageCount = total / 6
        // Ceiling division: 13 games give 13 / 6 = 2 with remainder 1, so pageCount is 3.
        if (total % 6 > 0) holder.pageCount++
        // the page last shown is kept as a tag on the item view
        holder.currentPage = (holder.itemView.getTag(R.id.tag_second)) as? Int ?: 0
        // A recycled view may keep a page that this item does not have; it starts again at 0.
        if (holder.currentPage > holder.pageCount - 1)
            holder.currentPage = 0
        // The change button appears only when there are at least two pages. Its listener is
        // replaced on every bind.
        if (holder.pageCount > 1) {
            holder.changeButton?.visibility = View.VISIBLE

            holder.changeButton?.setOnClickListener {
                // Wraps around: with pageCount 3, pressing on page 2 goes back to page 0.
                holder.currentPage++
                if (holder.currentPage > holder.pageCount - 1)
                    holder.currentPage = 0
                bindPage(holder)
            }
        } else {
            holder.changeButton?.visibility = View.GONE
        }

        for (i in 0 until holder.pageCount) {
            val items: MutableList<RecommendGenreGameVo> = if (i == holder.pageCount - 1) {
                //closed end
                if (i > 0) {
                    // With more than one page, the last page is the final six games, so it is
                    // always full and can repeat games from the page before it. For example, with
                    // 8 games page 0 is games 0 to 5 and page 1 is games 2 to 7.
                    list.subList(total - 6, total)
                } else {//only 1 page
                    // A single page holds the whole list, which then has one to six games.
                    list.subList(i * 6, total)
                }
            } else {//open end
                list.subList(i * 6, i * 6 + 6)
            }
            holder.pages.add(items)
        }
        bindPage(holder)

        holder.moreButton?.setOnClickListener {
            // Passes the card's roleId to the fragment's selectMainTab. This listener is also
            // replaced on every bind.
            mFragment?.selectMainTab(item.roleId)
        }
    }

    private fun bindPage(holder: VHolder) {
        // Saving the index on the item view lets bindData restore the shown page when this view is
        // bound again.
        holder.itemView.setTag(R.id.tag_second, holder.currentPage)
        val list = holder.pages[holder.currentPage]
        val total = list.size
        // Both rows start hidden and are shown again only for slots that have a game, since the
        // view may still show a previous card's page.
        holder.row1?.visibility = View.GONE
        holder.row2?.visibility = View.GONE

        if (list.isEmpty())
            return
        //绑定第一个
        if (total > 0) {
            holder.row1?.visibility = View.VISIBLE
            val vo = list[0]
            bindGenreItem(holder.layout1, holder.title1, holder.image1, holder.discountButton1, vo)
        } else {
            holder.layout1?.visibility = View.GONE
        }
        //绑定第二个
        if (total > 1) {
            val vo = list[1]
            bindGenreItem(holder.layout2, holder.title2, holder.image2, holder.discountButton2, vo)
        } else {
            // Each empty slot is hidden explicitly, because bindGenreItem may have made it visible
            // on an earlier bind of this view.
            holder.layout2?.visibility = View.GONE
        }
        //绑定第三个
        if (total > 2) {
            val vo = list[2]
            bindGenreItem(holder.layout3, holder.title3, holder.image3, holder.discountButton3, vo)
        } else {
            holder.layout3?.visibility = View.GONE
        }
        //绑定第四个
        if (total > 3) {
            // The second row holds slots four to six, so it is shown only when the page has more
            // than three games.
            holder.row2?.visibility = View.VISIBLE

            val vo = list[3]
            bindGenreItem(holder.layout4, holder.title4, holder.image4, holder.discountButton4, vo)
        } else {
            holder.layout4?.visibility = View.GONE
        }
        //绑定第五个
        if (total > 4) {
            val vo = list[4]
            bindGenreItem(holder.layout5, holder.title5, holder.image5, holder.discountButton5, vo)
        } else {
            holder.layout5?.visibility = View.GONE
        }
        //绑定第六个
        if (total > 5) {
            val vo = list[5]
            bindGenreItem(holder.layout6, holder.title6, holder.image6, holder.discountButton6, vo)
        } else {
            holder.layout6?.visibility = View.GONE
        }
    }

    /**
     * Fills one slot from a game, and a null game hides the slot. Custom games (gameid_type "2")
     * show pic_url and open android_url in a browser on click. Other games show gameicon and open
     * the fragment's game detail with gameid and game_type parsed as ints, where a missing or
     * non-numeric value becomes 0.
     */
    private fun bindGenreItem(
        vLayout: RelativeLayout?,
        title: TextView?,
        image: ImageView?,
        discountButton: QMUIRoundButton?,
        vo: RecommendGenreGameVo?
    ) {
        if (vo == null) {
            vLayout?.visibility = View.GONE
            return
        }
        vLayout?.visibility = View.VISIBLE
        vLayout?.setOnClickListener {
            if (vo.gameid_type == "2") {//自定义游戏
                BrowserUtils.openUrl(vo.android_url, context)
            } else {
                mFragment.goGameDetail(vo.gameid?.toIntOrNull() ?: 0,
                    vo.game_type?.toIntOrNull() ?: 0)
            }
        }
        title?.text = vo.gamename ?: ""

        if (vo.gameid_type == "2") {//自定义游戏
            ImageLoader.instance.loadNormal(vo.pic_url, image)
        } else {
            ImageLoader.instance.loadNormal(vo.gameicon, image)
        }

        // The discount label is hidden when hide_discount_label is "1" or when gameid_type is "1".
        val flag = (vo.hide_discount_label == "1") || vo.gameid_type == "1"
        if (flag) {
            discountButton?.visibility = View.GONE
        } else {
            // A null or empty discount also hides the label.
            if ((vo.discount ?: "") == "") {
                discountButton?.visibility = View.GONE
            } else {
                discountButton?.text = "${vo.discount ?: "10"}折"
                // For flash sales, the flash discount replaces the normal one. Discount "8" with
                // is_flash 1 and flash_discount "5" shows "5折". A null flash discount becomes
                // "10折", which the check below hides.
                if (vo.is_flash == 1) discountButton?.text =
                    "${vo.flash_discount ?: "10"}折"
                discountButton?.visibility = View.VISIBLE
                // a discount of 10 means no discount, so the label is hidden
                val disText: CharSequence = discountButton?.text ?: ""
                if (disText.contains("10"))
                    discountButton?.visibility = View.GONE
            }
        }
    }

    /**
     * Assigned in initFragment from the view's tags, and read by the click listeners set in
     * bindGenreItem.
     */
    lateinit var mFragment: NewMainGamePageFragment

    override fun initFragment(view: View?) {
        super.initFragment(view)
        mFragment = tags[R.id.tag_fragment] as NewMainGamePageFragment
    }

    override fun getLayoutId(): Int {
        return R.layout.recommend_item_genre_yx
    }

    /**
     * Holds this card's paging state alongside its views, which are looked up once by id. The
     * views are nullable because the item view passed in may be null.
     */
    inner class VHolder(view: View?) : AbsHolder(view) {
        /**
         * Each entry is one page of at most six games of the card this view shows.
         */
        val pages: MutableList<List<RecommendGenreGameVo>> = ArrayList()

        /**
         * Number of entries in pages, recomputed on every bind.
         */
        var pageCount = 0
        /**
         * Index into pages of the page on screen. It is reset to 0 whenever it passes pageCount -
         * 1.
         */
        var currentPage = 0

        val row1: TableRow? = view?.findViewById(R.id.tr1)
        val row2: TableRow? = view?.findViewById(R.id.tr2)

        val layout1: RelativeLayout? = view?.findViewById(R.id.rl1)
        val layout2: RelativeLayout? = view?.findViewById(R.id.rl2)
        val layout3: RelativeLayout? = view?.findViewById(R.id.rl3)
        val layout4: RelativeLayout? = view?.findViewById(R.id.rl4)
        val layout5: RelativeLayout? = view?.findViewById(R.id.rl5)
        val layout6: RelativeLayout? = view?.findViewById(R.id.rl6)

        val title1: TextView? = view?.findViewById(R.id.tv1)
        val title2: TextView? = view?.findViewById(R.id.tv2)
        val title3: TextView? = view?.findViewById(R.id.tv3)
        val title4: TextView? = view?.findViewById(R.id.tv4)
        val title5: TextView? = view?.findViewById(R.id.tv5)
        val title6: TextView? = view?.findViewById(R.id.tv6)
        val image1: ImageView? = view?.findViewById(R.id.iv1)
        val image2: ImageView? = view?.findViewById(R.id.iv2)
        val image3: ImageView? = view?.findViewById(R.id.iv3)
        val image4: ImageView? = view?.findViewById(R.id.iv4)
        val image5: ImageView? = view?.findViewById(R.id.iv5)
        val image6: ImageView? = view?.findViewById(R.id.iv6)

        val discountButton1: QMUIRoundButton? = view?.findViewById(R.id.rb1)
        val discountButton2: QMUIRoundButton? = view?.findViewById(R.id.rb2)
        val discountButton3: QMUIRoundButton? = view?.findViewById(R.id.rb3)
        val discountButton4: QMUIRoundButton? = view?.findViewById(R.id.rb4)
        val discountButton5: QMUIRoundButton? = view?.findViewById(R.id.rb5)
        val discountButton6: QMUIRoundButton? = view?.findViewById(R.id.rb6)

        val iconImage: ImageView? = view?.findViewById(R.id.iv)
        val titleText: TextView? = view?.findViewById(R.id.tvTitle)
        val changeButton: TextView? = view?.findViewById(R.id.tvChange)
        val moreButton: TextView? = view?.findViewById(R.id.tvMore)
    }
}
