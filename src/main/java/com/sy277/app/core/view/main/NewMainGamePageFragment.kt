/*
 * Builds the main game recommendation page as a pull-to-refresh list with no load-more. It
 * requests a search hint and a recommendation index through BtGameViewModel, then flattens the
 * index response into an ordered list of typed items. Each item is drawn by the holder registered
 * for its class in createAdapter. The adapter carries this fragment under R.id.tag_fragment, and
 * the public methods jumpToPage, receiveCoupon and selectMainTab act on the fragment and its host
 * activity. The index is reloaded on first view, on pull-to-refresh, and each time the page
 * becomes visible again after the first load finishes.
 */
package com.sy277.app.core.view.main

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import banner.RecommendBannerHolder
import app.pay.callback.BaseCallback
import com.bd91wan.lysy.R
import com.sy277.app.base.BaseActivity
import com.sy277.app.base.BaseListFragment
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.core.data.model.BaseVo
import com.sy277.app.core.data.model.BottomVo
import com.sy277.app.core.data.model.CP
import com.sy277.app.core.data.model.CP1
import com.sy277.app.core.data.model.CP2
import com.sy277.app.core.data.model.CPG
import com.sy277.app.core.data.model.InitModel
import com.sy277.app.core.data.model.RecommendBanner
import com.sy277.app.core.data.model.RecommendDataVo
import com.sy277.app.core.data.model.RecommendIndexVo
import com.sy277.app.core.data.model.RecommendLimitDiscountVo
import com.sy277.app.core.data.model.RecommendNewGameCoupon
import com.sy277.app.core.data.model.RecommendNewGameCouponVo
import com.sy277.app.core.data.model.RecommendNewGameVo
import com.sy277.app.core.data.model.RecommendPageGame
import com.sy277.app.core.data.model.RecommendTodayGameVo
import com.sy277.app.core.data.model.RecommendTypeGame
import com.sy277.app.core.data.model.TPVO
import com.sy277.app.core.data.model.game.GameSearchVo
import com.sy277.app.core.data.model.game.search.GameSearchDataVo
import com.sy277.app1.model.main.recommend.EnterVo
import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.game.GameSearchFragment
import com.sy277.app.core.view.main.holder.BottomItemHolder
import com.sy277.app.core.view.main.holder.EnterItemHolder
import com.sy277.app.core.view.main.holder.GameSearchItemHolder
import com.sy277.app.core.view.main.holder.NewGameItemHolder
import com.sy277.app.core.view.main.holder.RecommendLimitHodler
import com.sy277.app.core.view.main.holder.RecommendPageHolder
import com.sy277.app.core.view.main.holder.RecommendTT1Holder
import com.sy277.app.core.view.main.holder.RecommendTT2Holder
import com.sy277.app.core.view.main.holder.RecommendTTGHolder
import com.sy277.app.core.view.main.holder.RecommendTTHolder
import com.sy277.app.core.view.main.holder.RecommendTodayHolder
import com.sy277.app.core.view.main.holder.RecommendTypeHolder
import com.sy277.app.core.vm.main.BtGameViewModel
import com.tencent.mmkv.MMKV
import com.sy277.app.core.AppJumpAction
import kotlin.math.roundToInt
import util.DensityUtil
import com.sy277.app.core.tool.ToastT

/**
 * While scrolling, the list also toggles a floating search button and shows or hides the toolbar
 * depending on scroll direction.
 */
class NewMainGamePageFragment : BaseListFragment<BtGameViewModel>() {
    /**
     * Floating search button looked up in initView; it stays null if the layout has no
     * R.id.iv_list_action_1, and every use checks for that.
     */
    private var actionButton: ImageView? = null
    /**
     * Set only in the index request's onAfter, so onSupportVisible does not start a second request
     * while the one from initView is still pending.
     */
    private var dataLoaded = false
    /**
     * Assigned in createLayoutManager and read by the scroll listener; being lateinit, reading it
     * before createLayoutManager has run throws.
     */
    lateinit var mLinearLayoutManager: LinearLayoutManager

    /**
     * Maps each item class to its holder, so the order of items added in applyRecommendData alone
     * decides the page layout; CP, CPG, CP1 and CP2 are the plaque wrappers made by addPlaqueItem.
     */
    override fun createAdapter(): BaseRecyclerAdapter<*> {
        return BaseRecyclerAdapter.AdapterBuilder<Any>().register(
                GameSearchVo::class.java, GameSearchItemHolder(context)
            ).register(
                RecommendBanner::class.java,
                RecommendBannerHolder(context)
            ).register(
                EnterVo::class.java, EnterItemHolder(context)
            ).register(
                RecommendTodayGameVo::class.java,
                RecommendTodayHolder(context)
            )
            .register(
                RecommendNewGameCoupon::class.java,
                NewGameItemHolder(context)
            )
            .register(
                RecommendLimitDiscountVo::class.java,
                RecommendLimitHodler(context)
            ).register(
                RecommendPageGame::class.java,
                RecommendPageHolder(context)
            ).register(
                RecommendTypeGame::class.java,
                RecommendTypeHolder(context)
            ).register(
                BottomVo::class.java, BottomItemHolder(
                    context
                )
            ).register(
                CP::class.java,
                RecommendTTHolder(context)
            ).register(
                CPG::class.java,
                RecommendTTGHolder(context)
            ).register(
                CP1::class.java, RecommendTT1Holder(
                    context
                )
            ).register(
                CP2::class.java,
                RecommendTT2Holder(context)
            ).build().putExtra(R.id.tag_fragment, this)
    }

    /**
     * Keeps the manager in a field so the scroll listener can query visible positions.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        mLinearLayoutManager = LinearLayoutManager(_mActivity)
        return mLinearLayoutManager
    }

    override fun getStateEventKey(): Any? = null

    override fun hasStatusBarView(): Boolean {
        return false
    }

    /**
     * Hides the button while item 0 or 1 is the first visible item and its top has scrolled up by
     * less than 58dp; otherwise shows it. With density 3 the limit is 174px: a top of -100 gives
     * 174 > 100, so GONE; a top of -200 gives VISIBLE.
     */
    private fun updateActionButtonVisibility(
        linearLayoutManager: LinearLayoutManager?,
        actionButton: ImageView
    ) {
        if (linearLayoutManager == null) return
        val firstVisibleItemPosition =
            linearLayoutManager.findFirstVisibleItemPosition()
        // When the first visible position is 0 or 1 but its view is not yet laid out, the
        // visibility is left as it was.
        if (firstVisibleItemPosition <= 1) {
            val viewByPosition =
                linearLayoutManager.findViewByPosition(firstVisibleItemPosition)
            if (viewByPosition != null) {
                val i = (58 * DensityUtil.getDensity(
                    _mActivity
                )).toInt()
                if (i > 0 - viewByPosition.top) {
                    actionButton.visibility = View.GONE
                } else {
                    actionButton.visibility = View.VISIBLE
                }
            }
        } else {
            actionButton.visibility = View.VISIBLE
        }
    }

    /**
     * tp_type is parsed as a float and rounded, so "2" and "2.0" both pick case 2; a null plaque
     * or any other type adds nothing. pos is only used by type 2 and defaults to the generic game
     * title image.
     */
    private fun addPlaqueItem(tpvo: TPVO?, pos: Int = R.mipmap.recommend_title_game) {
        tpvo?.let {
            when (it.tp_type?.toFloat()?.roundToInt()) {
                1 -> addItem(CP1(it))
                2 -> addItem(CP2(pos, it))
                3 -> addItem(CPG(it))
                5 -> addItem(CP(it))
            }
        }
    }

    /**
     * Fires the search-hint request and the index request one after the other without waiting, so
     * applyRecommendData uses whatever hint is stored in MMKV when the index reply arrives.
     */
    private fun requestRecommendIndex() {
        requestSearchBest()
        mViewModel?.apply {
            // A null reply adds nothing; a reply that is not OK shows its message and leaves the
            // current list unchanged.
            requestGameTags(object : BaseCallback<RecommendIndexVo?>() {
                    override fun onSuccess(vo: RecommendIndexVo?) {
                        vo?.let {
                            if (it.isStateOK) {
                                applyRecommendData(it.data)
                            } else {
                                ToastT.show(vo.msg)
                            }
                        }
                    }

                    override fun onBefore() {
                        
                    }

                    // Stops the refresh animation and marks the page as loaded, which enables
                    // reloads in onSupportVisible.
                    override fun onAfter() {
                        finishRefresh()
                        dataLoaded = true
                    }

                    override fun onFailure(msg: String?) {

                    }
                })
        }
    }

    private fun requestSearchBest(){
        mViewModel?.requestGameList(SearchBestCallback())
    }

    /**
     * Nested class with no reference to the fragment; it only writes the hint to MMKV for
     * applyRecommendData to read later.
     */
    private class SearchBestCallback : BaseCallback<GameSearchDataVo?>() {
        override fun onSuccess(data: GameSearchDataVo?) {
            if (data != null && data.isStateOK) {
                if (data.data != null) {
                    val keyValue = data.data.s_best_title
                    // Empty titles are skipped, so an earlier stored hint is kept instead of being
                    // replaced by a blank one.
                    if (!TextUtils.isEmpty(keyValue)) {
                        MMKV.defaultMMKV().encode("GAME_BEST_SEARCH", keyValue)
                    }
                }
            }
        }
    }

    /**
     * Receives the same coupon object that the list item holds and changes it in place once the
     * claim succeeds.
     */
    private class CouponReceiveCallback(
        private val coupon: RecommendNewGameCouponVo,
        private val fragment: NewMainGamePageFragment
    ) :
        BaseCallback<BaseVo?>() {
        override fun onSuccess(data: BaseVo?) {
            if (data != null && data.isStateOK) {
                // Status "10" makes receiveCoupon treat the coupon as already received, so tapping
                // it again shows a toast and sends no request; the list is not redrawn here.
                coupon.status = "10"
                ToastT.showSuccess(fragment.getS(R.string.lingquchenggong))
            } else {
                // A failed reply with a null body or null message shows nothing.
                if (data != null) {
                    val msg = data.msg
                    if (msg != null) {
                        ToastT.show(msg)
                    }
                }

            }
        }
    }

    /**
     * A null data leaves the list untouched. Otherwise the list is cleared and rebuilt in a fixed
     * order: search bar, banner, entry, today, new-game coupons, content_34, then plaques 1 to 8
     * placed between content_35, 36, 37, 52, 48, 49, 50 and 51, and finally the bottom item. The
     * adapter is notified once at the end.
     */
    private fun applyRecommendData(data: RecommendDataVo?) {
        data?.apply {
            clearAdapter()
            // The search bar is always the first item; without a stored hint it shows the default
            // R.string.sousuoyouxi text.
            val vo = GameSearchVo(0)
            vo.gameSearch = MMKV.defaultMMKV().decodeString("GAME_BEST_SEARCH", getS(R.string.sousuoyouxi))
            addItem(vo)
            if (!slider_list.isNullOrEmpty()) {
                addItem(RecommendBanner(slider_list!!))
            }
            // The entry row depends on the global init config rather than this reply, and shows
            // only when its flag equals exactly 1.
            InitModel.INSTANCE.initDV?.apply {
                if (this.data?.tj_s_c_t_button_show == 1) {
                    addItem(EnterVo())
                }
            }
            // Only the first element of content_32 becomes an item; any others are dropped.
            val todayData: List<RecommendTodayGameVo> = content_32 ?: ArrayList()
            if (!todayData.isEmpty()) {
                addItem(todayData[0])
            }
            val newGameData: List<RecommendNewGameVo> = content_33 ?: ArrayList()
            if (!newGameData.isEmpty()) {
                addItem(RecommendNewGameCoupon(newGameData))
            }
            content_34?.apply {
                if (game_items?.isNotEmpty() == true) {
                    addItem(this)
                }
            }
            // Each section with an empty or null list is skipped, so two plaques can end up next
            // to each other.
            addPlaqueItem(table_plaque?.table_plaque_1, R.mipmap.recommend_title_pp1)
            content_35?.apply {
                if (list?.isNotEmpty() == true) {
                    addItem(
                        RecommendPageGame(
                            R.mipmap.recommend_title_xbtj,
                            title ?: "",
                            list ?: ArrayList()
                        )
                    )
                }
            }
            addPlaqueItem(table_plaque?.table_plaque_2, R.mipmap.recommend_title_pp2)
            content_36?.apply {
                if (list?.isNotEmpty() == true) {
                    addItem(
                        RecommendPageGame(
                            R.mipmap.recommend_title_zk,
                            title ?: "",
                            list ?: ArrayList()
                        )
                    )
                }
            }
            addPlaqueItem(table_plaque?.table_plaque_3, R.mipmap.recommend_title_pp3)
            content_37?.apply {
                if (list?.isNotEmpty() == true) {
                    addItem(
                        RecommendPageGame(
                            R.mipmap.recommend_title_zk,
                            title ?: "",
                            list ?: ArrayList()
                        )
                    )
                }
            }
            // Plaques 4 to 8 use addPlaqueItem's default title image.
            addPlaqueItem(table_plaque?.table_plaque_4)

            content_52?.apply {
                if (list?.isNotEmpty() == true) {
                    addItem(
                        RecommendPageGame(
                            R.mipmap.recommend_title_hot,
                            title ?: "",
                            list ?: ArrayList()
                        )
                    )
                }
            }
            addPlaqueItem(table_plaque?.table_plaque_5)

            // A null role_id becomes 0 and a null title becomes an empty string before the item is
            // built.
            content_48?.apply {
                if (list?.isNotEmpty() == true) {
                    addItem(
                        RecommendTypeGame(
                            R.mipmap.recommend_title_game, role_id
                                ?: 0, title ?: "", list ?: ArrayList()
                        )
                    )
                }
            }
            addPlaqueItem(table_plaque?.table_plaque_6)
            content_49?.apply {
                if (list?.isNotEmpty() == true) {
                    addItem(
                        RecommendTypeGame(
                            R.mipmap.recommend_title_game, role_id
                                ?: 0, title ?: "", list ?: ArrayList()
                        )
                    )
                }
            }
            addPlaqueItem(table_plaque?.table_plaque_7)
            content_50?.apply {
                if (list?.isNotEmpty() == true) {
                    addItem(
                        RecommendTypeGame(
                            R.mipmap.recommend_title_game, role_id
                                ?: 0, title ?: "", list ?: ArrayList()
                        )
                    )
                }
            }
            addPlaqueItem(table_plaque?.table_plaque_8)
            content_51?.apply {
                if (list?.isNotEmpty() == true) {
                    addItem(
                        RecommendTypeGame(
                            R.mipmap.recommend_title_game, role_id
                                ?: 0, title ?: "", list ?: ArrayList()
                        )
                    )
                }
            }

            // The bottom item is always added last, even when every section was empty.
            addItem(BottomVo())
            notifyDataChanged()
        }
    }

    /**
     * Hands the jump description to AppJumpAction, built on the host activity cast to
     * BaseActivity.
     */
    fun jumpToPage(jumpInfo: AppBaseJumpInfoBean?) {
        AppJumpAction(activity as BaseActivity<*>).jumpAction(jumpInfo)
    }

    /**
     * A null argument does nothing. Status is parsed as a float and rounded, so "10" and "10.0"
     * both mean already received, while a null status becomes -1 and a request is sent. A null
     * coupon_id is sent as an empty string.
     */
    fun receiveCoupon(couponReceive: RecommendNewGameCouponVo?) {
        couponReceive?.apply {
            // status 10 means the coupon has already been received
            if ((status?.toFloat()?.roundToInt() ?: -1) != 10) {
                mViewModel?.requestGameByKey(
                    coupon_id ?: "", CouponReceiveCallback(this, this@NewMainGamePageFragment)
                )
            } else {
                ToastT.show(getS(R.string.yilingqu))
            }
        }
    }

    /**
     * Does nothing unless the host activity is MainActivity.
     */
    fun selectMainTab(pos: Int) {
        if (_mActivity is MainActivity) {
            (_mActivity as MainActivity).selectGameTab(pos)
        }
    }

    /**
     * The initial index request is sent last, after the scroll and item-click listeners are
     * attached.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        showSuccess()
        // Gives the list a light gray background.
        recyclerView.setBackgroundColor(Color.parseColor("#f4f4f4"))
        setPullRefreshEnabled(true)
        setLoadMoreEnabled(false)
        actionButton = findViewById(R.id.iv_list_action_1) as ImageView?
        actionButton?.setOnClickListener {
            openSearch(it)
        }
        // On every scroll event the button visibility is recomputed from scratch, so it does not
        // depend on how far the list moved since the last event.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (actionButton != null) {
                    updateActionButtonVisibility(mLinearLayoutManager, actionButton!!)
                }
                // Scrolling the content up hides the toolbar and scrolling it down shows it; a dy
                // of 0 changes nothing.
                if (dy > 0) hideToolbar()
                if (dy < 0) showToolbar()
            }
        })
        // Every item click goes through onPlaqueItemClick, which only acts on CP, CP1 and CP2
        // items.
        mDelegateAdapter.setOnItemClickListener { view, i, o ->
            onPlaqueItemClick(view, i, o)
        }
        requestRecommendIndex()
    }

    /**
     * Opens GameSearchFragment in its own holder activity.
     */
    private fun openSearch(it: View?) {
        FragmentHolderActivity.start(_mActivity, GameSearchFragment())
    }

    /**
     * Pull-to-refresh reloads both the hint and the index; the refresh animation is ended in the
     * index callback's onAfter.
     */
    override fun onRefresh() {
        super.onRefresh()
        requestRecommendIndex()
    }

    /**
     * Each of the three branches builds the same jump from the plaque's param and page_type; CPG
     * items and all other items are ignored.
     */
    private fun onPlaqueItemClick(view: View?, i: Int, o: Any?) {
        if (o is CP) {
            o.data.let {
                val param = it.param
                val paramBean = AppBaseJumpInfoBean.ParamBean()
                // "0".toIntOrNull() is 0, so a missing param or a missing field gives 0 here; the
                // string fields below fall back to "0".
                paramBean.gameid = param?.gameid ?: "0".toIntOrNull() ?: 0
                paramBean.game_type = param?.game_type ?: "0".toIntOrNull() ?: 0
                paramBean.game_list_id = param?.game_list_id ?: "0"
                paramBean.newsid = param?.news_id ?: "0"
                paramBean.target_url = param?.target_url ?: "0"

                // page_type is passed as given, with no default.
                val jumpInfo =
                    AppBaseJumpInfoBean(it.page_type, paramBean)
                this@NewMainGamePageFragment.jumpToPage(jumpInfo)
            }
        } else if (o is CP1) {
            o.data.let {
                val param = it.param
                val paramBean = AppBaseJumpInfoBean.ParamBean()
                paramBean.gameid = param?.gameid ?: "0".toIntOrNull() ?: 0
                paramBean.game_type = param?.game_type ?: "0".toIntOrNull() ?: 0
                paramBean.game_list_id = param?.game_list_id ?: "0"
                paramBean.newsid = param?.news_id ?: "0"
                paramBean.target_url = param?.target_url ?: "0"

                val jumpInfo =
                    AppBaseJumpInfoBean(it.page_type, paramBean)
                this@NewMainGamePageFragment.jumpToPage(jumpInfo)
            }
        } else if (o is CP2) {
            o.data.let {
                val param = it.param
                val paramBean = AppBaseJumpInfoBean.ParamBean()
                paramBean.gameid = param?.gameid ?: "0".toIntOrNull() ?: 0
                paramBean.game_type = param?.game_type ?: "0".toIntOrNull() ?: 0
                paramBean.game_list_id = param?.game_list_id ?: "0"
                paramBean.newsid = param?.news_id ?: "0"
                paramBean.target_url = param?.target_url ?: "0"

                val jumpInfo =
                    AppBaseJumpInfoBean(it.page_type, paramBean)
                this@NewMainGamePageFragment.jumpToPage(jumpInfo)
            }
        }
    }

    /**
     * Reloads every time the page becomes visible again, but only once the first load has
     * finished.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (dataLoaded) {
            requestRecommendIndex()
        }
    }
}
