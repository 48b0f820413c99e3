/*
 * Builds the recommendation home page as one vertical list, where each section is a model object
 * whose class picks its view holder in createAdapter. handleData turns a RecommendDataVo into an
 * ordered run of such items. That data comes from AppModel's cached recommendation when the view
 * is first built, otherwise from the view model's getRecommendData, which each pull-to-refresh
 * also calls. Game sections are stored in games and then interleaved with table plaques by index,
 * so handleData fills games before it calls addGameData. CP1 and CP2 clicks jump through
 * appJumpAction, and getCoupon claims a coupon and marks it with status 10.
 */
package com.sy277.app1.core.view.main

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.logger.Logger
import com.sy277.app.AppBuildConfig
import com.sy277.app.R
import com.sy277.app.base.BaseListFragment
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.base.holder.VHolder
import com.sy277.app.core.data.model.BaseVo
import com.sy277.app.core.data.model.banner.BannerListVo
import com.sy277.app.core.data.model.gonggao.LunBoGongGaoListVo
import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean
import com.sy277.app.core.data.model.mainpage.boutique.BoutiqueGameListVo
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.inner.OnNetWorkListener
import screen.ScreenUtils
import com.sy277.app.core.tool.ToastT
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.game.GameSearchFragment
import com.sy277.app.core.view.main.holder.BoutiqueGameItemHolder
import com.sy277.app.core.view.main.holder.LunBoGongGaoItemHolder
import com.sy277.app.core.view.user.welfare.MyCouponsListFragment
import com.sy277.app.core.vm.main.BtGameViewModel
import com.sy277.app.widget.banner.BannerItemView
import com.sy277.app1.AppModel
import com.sy277.app1.core.view.dlg.CouponDialogHelper
import com.sy277.app1.core.view.main.holder.BottomItemHolder
import com.sy277.app1.core.view.main.holder.EnterItemHolder
import com.sy277.app1.core.view.main.holder.JYItemHolder
import com.sy277.app1.core.view.main.holder.RecommendGameItemHolder
import com.sy277.app1.core.view.main.holder.RecommendGenreHolder
import com.sy277.app1.core.view.main.holder.RecommendLimitHolder
import com.sy277.app1.core.view.main.holder.RecommendTT1Holder
import com.sy277.app1.core.view.main.holder.RecommendTT2Holder
import com.sy277.app1.core.view.main.holder.RecommendTTGHolder
import com.sy277.app1.core.view.main.holder.RecommendTypeHolder
import com.sy277.app1.model.main.recommend.BottomVo
import com.sy277.app1.model.main.recommend.CP
import com.sy277.app1.model.main.recommend.CP1
import com.sy277.app1.model.main.recommend.CP2
import com.sy277.app1.model.main.recommend.CPG
import com.sy277.app1.model.main.recommend.CouponInfoVo
import com.sy277.app1.model.main.recommend.EnterVo
import com.sy277.app1.model.main.recommend.JYVo
import com.sy277.app1.model.main.recommend.NewRecommendLimitDiscountVo
import com.sy277.app1.model.main.recommend.RMFLVo
import com.sy277.app1.model.main.recommend.RecommendDataVo
import com.sy277.app1.model.main.recommend.RecommendGuideVo
import com.sy277.app1.model.main.recommend.RecommendIndexVo
import com.sy277.app1.model.main.recommend.RecommendPage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.app1.model.main.recommend.RecommendTypeGame
import com.sy277.app1.model.main.recommend.TablePlaqueVo
import com.sy277.app1.model.main.recommend.YXVo
import com.sy277.app1.model.test.PlayerHolder
import com.sy277.app1.model.test.PlayerUrlVo
import com.sy277.v21.ui.holder.BannerCPItemView

class NewMainGamePageFragment : BaseListFragment<BtGameViewModel>() {
    private var mIvListAction1: ImageView? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Game sections from the latest data, read by addGameData by position. They are replaced only
     * when game_manage_1234 is non-null, so a response without it keeps the previous sections.
     */
    private val games = mutableListOf<RecommendPage>()
    /**
     * Column count passed to every YXVo section. handleData sets it from module_line_num, and 3 is
     * used when that is absent.
     */
    private var lineNum = 3

    override fun createAdapter(): BaseRecyclerAdapter<*> {
        // The class of each item given to addData selects the holder bound here, so a new section
        // type needs its own bind. The built adapter is tagged with this fragment under
        // R.id.tag_fragment.
        return BaseRecyclerAdapter.Builder<Any>()
            .bind(BannerListVo::class.java,BannerItemView(context, 0) as VHolder<BannerListVo, *>)
            .bind(LunBoGongGaoListVo::class.java,
                LunBoGongGaoItemHolder(context) as VHolder<LunBoGongGaoListVo, *>
            )
            .bind(BoutiqueGameListVo::class.java,
                BoutiqueGameItemHolder(context) as VHolder<BoutiqueGameListVo, *>
            )
            .bind(JYVo::class.java,JYItemHolder(context) as VHolder<JYVo, *>)
            .bind(EnterVo::class.java,EnterItemHolder(context) as VHolder<EnterVo, *>)
            .bind(YXVo::class.java,RecommendGameItemHolder(context) as VHolder<YXVo, *>)
            .bind(BottomVo::class.java,BottomItemHolder(context) as VHolder<BottomVo, *>)
            .bind(RMFLVo::class.java,RecommendGenreHolder(context) as VHolder<RMFLVo, *>)
            .bind(CP::class.java,BannerCPItemView(context, 0) as VHolder<CP, *>)
            .bind(CPG::class.java,RecommendTTGHolder(context) as VHolder<CPG, *>)
            .bind(CP1::class.java,RecommendTT1Holder(context) as VHolder<CP1, *>)
            .bind(CP2::class.java,RecommendTT2Holder(context) as VHolder<CP2, *>)
            .bind(NewRecommendLimitDiscountVo::class.java,
                RecommendLimitHolder(context) as VHolder<NewRecommendLimitDiscountVo, *>
            )
            .bind(RecommendTypeGame::class.java,RecommendTypeHolder(context) as VHolder<RecommendTypeGame, *>)
            .bind(RecommendGuideVo::class.java,RecommendGuideHolder(context) as VHolder<RecommendGuideVo, *>)
            .bind(PlayerUrlVo::class.java,PlayerHolder(context) as VHolder<PlayerUrlVo, *>)
            .bind(BottomVo::class.java,BottomItemHolder(context) as VHolder<BottomVo, *>)
            .build()
            .setTag(R.id.tag_fragment, this) as BaseRecyclerAdapter<*>
    }

    override fun onRefresh() {
        super.onRefresh()
        // A refresh always goes to the network and rebuilds the whole list. The AppModel cache is
        // read only in initView.
        getData()
    }

    private fun getData() {
        mViewModel?.getRecommendData(object : OnNetWorkListener<RecommendIndexVo?> {
            override fun onBefore() {
            }

            override fun onAfter() {
                // Ends the pull-refresh state once the request has finished.
                refreshAndLoadMoreComplete()
            }

            override fun onSuccess(data: RecommendIndexVo?) {
                // A null response changes nothing. A response whose state is not OK shows its
                // message and keeps the current items.
                if (data != null) {
                    if (data.isStateOK) {
                        handleData(data.data)
                    } else {
                        ToastT.error(data.msg)
                    }
                }
            }

            override fun onFailure(message: String?) {
                // A failure is only logged, and the list keeps what it showed before.
                Logger.e("DDD", message ?: "")
            }
        })
    }

    /**
     * An index past the end adds nothing, so the fixed calls for 0 to 6 are skipped when fewer
     * sections arrived; with 5 sections, addGameData(6) checks 6 <= 4 and stops. A section with a
     * null list is also skipped. Style "3" becomes a limited-discount item and "2" a typed game
     * list. Any other style becomes a YXVo that uses lineNum.
     */
    private fun addGameData(index: Int) {
        if (index <= games.count() - 1) {
            val data = games[index]
            if (data.style_id == "3") {
                data.list?.let {
                    // Only the null check uses the list; the whole page is passed to the holder.
                    addData(NewRecommendLimitDiscountVo(data))
                }
            } else if (data.style_id == "2") {
                data.list?.let {
                    addData(RecommendTypeGame(data.title ?: "", it, data.param))
                }
            }else{
                data.list?.let {
                    addData(YXVo(lineNum,data.title ?: "",it,data.param))
                }
            }
        }
    }

    private fun handleData(data: RecommendDataVo?) {
        if (data == null) return
        // Set before any YXVo is built, so every section made in this pass gets the new value.
        lineNum = data.module_line_num ?: 3
        // Clearing and notifying first drops the old items before the new ones are appended.
        clearData()
        notifyData()
        data.apply {
            data.game_manage_1234?.let {
                games.clear()
                games.addAll(it)
            }
            slider_list?.let {
                if (it.isNotEmpty()) {
                    addData(BannerListVo(it, 0))
                }
            }
            luobogonggao?.let {
                if (it.isNotEmpty()) {
                    // The notice carousel is shown only when AppBuildConfig.ucState is non-zero.
                    // The same gate applies to trade_list below.
                    if (AppBuildConfig.ucState != 0) {
                        addData(LunBoGongGaoListVo(it, 0))
                    }
                }
            }
            // Added without an emptiness check, unlike the sliders, so an empty menu list still
            // yields an EnterVo.
            data.icon_menu_list?.list?.let {
                addData(EnterVo(it))
            }
            data.index_page_hot?.let {
                if (!it.list.isNullOrEmpty()) {
                    // Added as the object itself, so its class must have a bind in createAdapter.
                    addData(it)
                }
            }
            data.slider_list_2?.let {
                if (it.isNotEmpty()) {
                    addData(CP(it))
                }
            }
            // The limited discounts are drawn by the page's limited-discount holder, ending when
            // the first game's flash discount ends.
            data.content_34?.let {
                val page = RecommendPage()
                page.title = it.title
                page.param = it.param
                page.extend_endtime = it.game_items?.firstOrNull()?.flash_discount_endtime
                // Serializing game_items and parsing the JSON back as List<GameInfoVo> converts
                // the items into the type RecommendPage.list holds. Only fields whose JSON names
                // match are carried over.
                page.list = Gson().fromJson(Gson().toJson(it.game_items), object : TypeToken<List<GameInfoVo>>() {}.type)
                addData(NewRecommendLimitDiscountVo(page))
            }

            // The page order is fixed: game 0, plaque 2, game 1, plaque 3, game 2, plaque 4, game
            // 3, plaque 5, game 4, plaque 6, the strategy guide, game 5, plaque 7, game 6, plaque
            // 8. The sections from index 7 on come after that.
            addGameData(0)

            data.table_plaque?.table_plaque_2?.let {
                addCPData(it)
            }

            addGameData(1)

            data.table_plaque?.table_plaque_3?.let {
                addCPData(it)
            }

            addGameData(2)

            data.table_plaque?.table_plaque_4?.let {
                addCPData(it)
            }

            addGameData(3)

            data.table_plaque?.table_plaque_5?.let {
                addCPData(it)
            }

            addGameData(4)

            data.table_plaque?.table_plaque_6?.let {
                addCPData(it)
            }

            data.strategy_list?.let {
                addData(RecommendGuideVo(it))
            }

            addGameData(5)

            data.table_plaque?.table_plaque_7?.let {
                addCPData(it)
            }

            addGameData(6)

            data.table_plaque?.table_plaque_8?.let {
                addCPData(it)
            }

            // Counts the sections left after the first seven; with 10 sections, sadd is 3 and
            // indexes 7, 8 and 9 are added. With fewer than 7 sections the value is negative and
            // the loop does not run. A null game_manage_1234 gives 0.
            val sadd = (data.game_manage_1234?.size ?: 7) - 7
            for (i in 0 until sadd){
                addGameData(i+7)
            }

            data.trade_list?.let {
                if (it.isNotEmpty()) {
                    if (AppBuildConfig.ucState != 0) {
                        addData(JYVo(it))
                    }
                }
            }

            // The genre block needs a non-empty list, and its title falls back to an empty string.
            if (data.recommend_genre != null && !data.recommend_genre?.list.isNullOrEmpty()) {
                addData(RMFLVo(data.recommend_genre?.title ?: "", data.recommend_genre?.list!!))
            }

            // A BottomVo is always the last item of the page.
            addData(BottomVo())

            // One notify after all the adds redraws the rebuilt list at once.
            notifyData()
        }
    }

    private fun addCPData(t: TablePlaqueVo?) {
        if (t != null) {
            // A null tp_type becomes -1, which matches no branch. Plaques of any other unlisted
            // type are skipped too. Type 4 becomes a player item built from pic, or an empty
            // string when pic is null.
            when (t.tp_type ?: -1) {
                1 -> addData(CP1(t))
                2 -> addData(CP2(t))
                3-> addData(CPG(t))
                4 -> addData(PlayerUrlVo(t.pic?:""))
            }
        }
    }

    override fun isAddStatusBarLayout(): Boolean {
        return false
    }

    /**
     * SearchView 显示/隐藏 逻辑处理
     */
    private fun actionSearchView(layoutManager: LinearLayoutManager?, mIvActionSearch: ImageView) {
        if (layoutManager == null) return
        val firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
        // The threshold is 58dp turned into pixels; at density 3 it is 174.
        val showTop = (58 * ScreenUtils.getScreenDensity(_mActivity)).toInt() //dp
        // The icon stays hidden while item 0 or 1 is the first visible item and its top has
        // scrolled up by less than the threshold. With a threshold of 174, a top of -100 hides it
        // and a top of -200 shows it. Once a later item is first, the icon is always shown.
        if (firstVisibleItem <= 1) {
            val firstView = layoutManager!!.findViewByPosition(firstVisibleItem)
            if (firstView != null) {
                if (showTop > 0 - firstView.top) {
                    mIvActionSearch!!.visibility = View.GONE
                } else {
                    mIvActionSearch!!.visibility = View.VISIBLE
                }
            }
        } else {
            mIvActionSearch!!.visibility = View.VISIBLE
        }
    }

    override fun getStateEventKey(): Any? {
        return null
    }

    override fun initView(state: Bundle?) {
        super.initView(state)
        rootView.setBackgroundColor(Color.TRANSPARENT)
        showSuccess()
        // Pull-to-refresh is on and load-more is off, because one response builds the entire page.
        setPullRefreshEnabled(true)
        setLoadingMoreEnabled(false)

        mIvListAction1 = findViewById(R.id.iv_list_action_1)
        mIvListAction1?.setOnClickListener {
            FragmentHolderActivity.startFragmentInActivity(_mActivity, GameSearchFragment())
        }

        // Only CP1 and CP2 items react here. Clicks on any other item type do nothing in this
        // listener.
        mDelegateAdapter.setOnItemClickListener { _: View?, _: Int, o: Any? ->
            when (o) {
                is CP1 -> {
                    val pageData = o.data

                    pageData.run {
                        val action = pageData.param
                        // The jump uses the plaque's page_type and its param turned into jump
                        // info. A null param passes null jump info.
                        appJumpAction(AppBaseJumpInfoBean(page_type, action?.toJumpInfoBean()))
                    }
                }
                is CP2 -> {
                    val pageData = o.data

                    pageData.run {
                        val action = pageData.param
                        appJumpAction(AppBaseJumpInfoBean(page_type, action?.toJumpInfoBean()))
                    }
                }
            }
        }

        // Cached recommendation data fills the page with no network request. In that case only a
        // refresh fetches fresh data.
        if (AppModel.getRecommendDataVo()?.data != null) {
            handleData(AppModel.getRecommendDataVo()?.data)
        } else {
            getData()
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Kept in a field so the search-icon logic can read scroll positions from it.
        linearLayoutManager = LinearLayoutManager(_mActivity)
        return linearLayoutManager as LinearLayoutManager
    }

    fun getCoupon(c: CouponInfoVo?) {
        if (c != null) {
            // Status 10 marks a coupon as claimed, and the success path below sets it. A coupon
            // already at 10 shows the has-got dialog and sends no request; both dialogs' action
            // opens the coupon list. A null coupon does nothing.
            if (c.status != 10) {
                mViewModel?.getCoupon(c!!, object : OnBaseCallback<BaseVo>() {
                    override fun onSuccess(data: BaseVo?) {
                        if (data != null && data.isStateOK) {
                            // Marking the coupon on success means a second call takes the has-got
                            // branch.
                            c!!.status = 10
                            CouponDialogHelper().showSuccessDialog(
                                _mActivity
                            ) {
                                FragmentHolderActivity.startFragmentInActivity(_mActivity, MyCouponsListFragment())
                            }
                        } else {
                            // On failure the server message is shown if there is one. A null
                            // response shows nothing.
                            data?.let {
                                it.msg?.let { msg ->
                                    ToastT.error(msg)
                                }
                            }
                        }
                    }
                })
            } else {
                CouponDialogHelper().showHasGetDialog(
                    _mActivity
                ) { FragmentHolderActivity.startFragmentInActivity(_mActivity, MyCouponsListFragment()) }
            }
        }
    }
}
