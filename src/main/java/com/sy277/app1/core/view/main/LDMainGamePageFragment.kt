/*
 * Drives a pull-to-refresh recommendation list that fetches a search hint and the main
 * recommendation payload on each refresh, then rebuilds every row in a fixed order. handleData
 * clears the list, then adds a search row, a banner, a notice strip and a featured block. It then
 * interleaves up to nine game sections with table plaque cards 2 through 8, and ends with a genre
 * block and a footer. createAdapter maps each model class to a holder, so the class of each added
 * object picks its row layout. The two replies can arrive in either order; gs and gameSearchVo are
 * shared so the hint appears either way.
 */
package com.sy277.app1.core.view.main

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
import com.sy277.app.core.data.model.BaseVo
import com.sy277.app.core.data.model.banner.BannerListVo
import com.sy277.app.core.data.model.game.GameSearchVo
import com.sy277.app.core.data.model.game.search.GameSearchDataVo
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
import com.sy277.app.core.view.main.holder.GameSearchItemHolder
import com.sy277.app.core.view.main.holder.LunBoGongGaoItemHolder
import com.sy277.app.core.view.user.welfare.MyCouponsListFragment
import com.sy277.app.core.vm.main.BtGameViewModel
import com.sy277.app.widget.banner.BannerItemView
import com.sy277.app1.core.view.dlg.CouponDialogHelper
import com.sy277.app1.core.view.main.holder.BottomItemHolder
import com.sy277.app1.core.view.main.holder.LDGameItemHolder
import com.sy277.app1.core.view.main.holder.RecommendGenreHolder
import com.sy277.app1.core.view.main.holder.RecommendTT1Holder
import com.sy277.app1.core.view.main.holder.RecommendTT2Holder
import com.sy277.app1.core.view.main.holder.RecommendTTGHolder
import com.sy277.app1.core.view.main.holder.RecommendTTHolder
import com.sy277.app1.core.view.main.holder.RecommendTypeHolder
import com.sy277.app1.model.main.recommend.BottomVo
import com.sy277.app1.model.main.recommend.CP
import com.sy277.app1.model.main.recommend.CP1
import com.sy277.app1.model.main.recommend.CP2
import com.sy277.app1.model.main.recommend.CPG
import com.sy277.app1.model.main.recommend.CouponInfoVo
import com.sy277.app1.model.main.recommend.LDDataVo
import com.sy277.app1.model.main.recommend.LDIndexVo
import com.sy277.app1.model.main.recommend.RMFLVo
import com.sy277.app1.model.main.recommend.RecommendPage
import com.sy277.app1.model.main.recommend.RecommendTypeGame
import com.sy277.app1.model.main.recommend.TablePlaqueVo
import com.sy277.app1.model.main.recommend.YXVo
import com.sy277.app1.model.test.PlayerHolder
import com.sy277.app1.model.test.PlayerUrlVo
import kotlin.math.roundToInt

/**
 * Keeps the last game-section list in games so handleData can place sections by index between
 * plaques.
 */
class LDMainGamePageFragment : BaseListFragment<BtGameViewModel>() {
    /**
     * Assigned in createLayoutManager; the scroll listener reads it to find the first visible row,
     * and it stays null until the base class requests a layout manager.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var mIvListAction1: ImageView? = null

    /**
     * Reused across refreshes, so a search-hint reply that arrives late can update the row already
     * in the list.
     */
    private var gameSearchVo: GameSearchVo? = null
    /**
     * Latest search hint; it is empty until getSearchGame succeeds and is copied into gameSearchVo
     * on every rebuild.
     */
    private var gs = ""

    /**
     * Sections read by index in addGameData; if a reply lacks f_zk_game_manage, the previous
     * refresh's sections are kept and shown again.
     */
    private val games = mutableListOf<RecommendPage>()

    /**
     * Each bound class needs its own holder here; an object of an unbound class passed to addData
     * has no layout. The fragment is attached to the adapter under tag_fragment.
     */
    override fun createAdapter(): BaseRecyclerAdapter<*> {
        return BaseRecyclerAdapter.Builder<Any>()
            .bind(GameSearchVo::class.java, GameSearchItemHolder(context))
            .bind(BannerListVo::class.java, BannerItemView(context, 4))
            .bind(LunBoGongGaoListVo::class.java, LunBoGongGaoItemHolder(context))
            .bind(BoutiqueGameListVo::class.java, BoutiqueGameItemHolder(context))
            .bind(YXVo::class.java, LDGameItemHolder(context))
            .bind(BottomVo::class.java, BottomItemHolder(context))
            .bind(RMFLVo::class.java, RecommendGenreHolder(context))
            .bind(CP::class.java, RecommendTTHolder(context))
            .bind(CPG::class.java, RecommendTTGHolder(context))
            .bind(CP1::class.java, RecommendTT1Holder(context))
            .bind(CP2::class.java, RecommendTT2Holder(context))
            .bind(RecommendTypeGame::class.java, RecommendTypeHolder(context))
            .bind(PlayerUrlVo::class.java, PlayerHolder(context))
            .build()
            .setTag(R.id.tag_fragment, this)
    }

    override fun onRefresh() {
        super.onRefresh()
        getData()
    }


    /**
     * Sends the hint request and the recommendation request back to back without waiting on
     * either, so their replies may come in any order.
     */
    private fun getData() {
        getSearchGame()

        mViewModel?.getRecommendLDData(object : OnNetWorkListener<LDIndexVo> {
            override fun onSuccess(data: LDIndexVo?) {
                data?.let {
                    // A non-OK reply shows its msg as an error toast and leaves the current rows
                    // as they are; a null reply does nothing.
                    if (it.isStateOK) handleData(it.data)
                    else ToastT.error(it.msg)
                }
            }

            override fun onBefore() {

            }

            override fun onFailure(message: String?) {
                // Failure is only logged, so the previous list stays on screen.
                Logger.e("DDD", message ?: "")
            }

            override fun onAfter() {
                // Stops the refresh and load-more indicators once the request finishes, on success
                // or failure.
                refreshAndLoadMoreComplete()
            }
        })
    }


    /**
     * Appends section i as a YXVo of type 3 with its title, list and param. With three sections, i
     * = 3 gives 2 < 3 and returns, and a section whose list is null adds nothing.
     */
    private fun addGameData(i: Int) {
        if (games.size - 1 < i) return
        val item = games[i]
        val gl = item.list
        gl?.let {
            addData(YXVo(3, item.title ?: "", gl, item.param))
        }
    }

    private fun handleData(data: LDDataVo?) {
        // A null payload returns early and keeps the old rows; otherwise every row is rebuilt from
        // scratch.
        data?.let { recommendData ->
            clearData()
            // Pushes the cleared state to the adapter before the rows are re-added.
            notifyData()

            recommendData.f_zk_game_manage?.let { gl ->
                games.clear()
                games.addAll(gl)
            }

            // The search row is always added first, even before the hint reply arrives, in which
            // case gs is still empty.
            if (gameSearchVo == null) gameSearchVo = GameSearchVo(0)
            gameSearchVo?.gameSearch = gs
            addData(gameSearchVo)

            recommendData.slider_list?.let { banList ->
                if (banList.isNotEmpty()) addData(BannerListVo(banList, 4))
            }

            recommendData.luobogonggao?.let { lunBoList ->
                if (lunBoList.isNotEmpty() && AppBuildConfig.ucState != 0) {
                    addData(LunBoGongGaoListVo(lunBoList, 0))
                }
            }

            recommendData.f_zk_tj?.let { rgs ->
                val gl = rgs.list
                if (!gl.isNullOrEmpty()) {
                    // game_type is set to 5 on the reply object itself before it is added, and
                    // only when its list is non-empty.
                    rgs.game_type = 5
                    addData(rgs)
                }
            }

            // Section 0 follows the featured block, and each plaque from 2 to 8 is followed by the
            // next section. So plaque 2 sits between sections 0 and 1, and sections 7 and 8 close
            // the run with no plaque between them.
            addGameData(0)

            recommendData.f_zk_table_plaque?.f_zk_table_plaque_2?.let { addCPData(it) }

            addGameData(1)

            recommendData.f_zk_table_plaque?.f_zk_table_plaque_3?.let { addCPData(it) }
            addGameData(2)

            recommendData.f_zk_table_plaque?.f_zk_table_plaque_4?.let { addCPData(it) }
            addGameData(3)

            recommendData.f_zk_table_plaque?.f_zk_table_plaque_5?.let { addCPData(it) }
            addGameData(4)

            recommendData.f_zk_table_plaque?.f_zk_table_plaque_6?.let { addCPData(it) }
            addGameData(5)

            recommendData.f_zk_table_plaque?.f_zk_table_plaque_7?.let { addCPData(it) }
            addGameData(6)

            recommendData.f_zk_table_plaque?.f_zk_table_plaque_8?.let { addCPData(it) }
            addGameData(7)
            addGameData(8)

            val rtg = recommendData.recommend_genre
            rtg?.let { recommendTypeGame ->
                val list = recommendTypeGame.list
                // The genre block uses recommend_genre's title, or an empty string, and is skipped
                // when its list is null or empty.
                if (!list.isNullOrEmpty()) {
                    addData(
                        RMFLVo(
                            recommendData.recommend_genre?.title ?: "",
                            list
                        )
                    )
                }
            }

            // The footer is always last, and a single notify redraws all the rows added above.
            addData(BottomVo())
            notifyData()
        }
    }


    /**
     * Picks the card type by reading tp_type as a number and rounding it, so 2 or "2.0" gives CP2
     * and 1.6 gives 2. A null tp_type maps to -1, and any value outside 1 to 4 adds no row.
     */
    private fun addCPData(t: TablePlaqueVo?) {
        t?.let {
            when (t.tp_type?.toDouble()?.roundToInt() ?: -1) {
                1 -> addData(CP1(t))
                2 -> addData(CP2(t))
                3 -> addData(CPG(t))
                // Type 4 becomes a player row that uses pic as its URL, or an empty string when
                // pic is null.
                4 -> addData(PlayerUrlVo(t.pic ?: ""))
            }
        }
    }

    /**
     * Hides the search icon while the first or second row has scrolled less than 58 dp above the
     * top, and shows it otherwise. For example, density 3 gives h = 174; a row with top = -100
     * gives xx = 100 < 174, so the icon is hidden. With no layout manager or no view at that
     * position, visibility stays as it was.
     */
    private fun actionSearchView(
        layoutManager: LinearLayoutManager?,
        mIvActionSearch: ImageView
    ) {
        layoutManager ?: return
        val pos = layoutManager.findFirstVisibleItemPosition()
        val h = (58 * ScreenUtils.getScreenDensity(_mActivity)).toInt()
        if (pos <= 1) {
            val view = layoutManager.findViewByPosition(pos)
            view?.let {
                val xx = 0 - it.top
                if (h > xx) {
                    mIvActionSearch.visibility = View.GONE
                } else {
                    mIvActionSearch.visibility = View.VISIBLE
                }
            }
        } else {
            mIvActionSearch.visibility = View.VISIBLE
        }
    }

    override fun initView(state: Bundle?) {
        super.initView(state)
        rootView.setBackgroundColor(0x00000000)
        showSuccess()

        setPullRefreshEnabled(true)
        // Load-more is off because the whole page comes from one request.
        setLoadingMoreEnabled(false)

        mIvListAction1 = findViewById(R.id.iv_list_action_1)

        mIvListAction1?.setOnClickListener{
            FragmentHolderActivity.startFragmentInActivity(_mActivity, GameSearchFragment())
        }

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Icon visibility is re-checked on every scroll event; scrolling down hides the
                // toolbar, scrolling up shows it, and dy = 0 leaves it alone.
                actionSearchView(linearLayoutManager, mIvListAction1!!)
                if (dy > 0) {
                    hideToolbar()
                }
                if (dy < 0) {
                    showToolbar()
                }
            }
        })

        // Only CP1 and CP2 rows navigate, each building a jump bean from page_type and the
        // converted param (null when param is null). CP and every other row do nothing here.
        mDelegateAdapter.setOnItemClickListener { _, _, bean ->
            when (bean) {
                is CP -> {}
                is CP1 -> {
                    val data = bean.data
                    val param = data.param
                    appJumpAction(
                        AppBaseJumpInfoBean(
                            data.page_type,
                            param?.toJumpInfoBean()
                        )
                    )
                }
                is CP2 -> {
                    val data = bean.data
                    val param = data.param
                    appJumpAction(
                        AppBaseJumpInfoBean(
                            data.page_type,
                            param?.toJumpInfoBean()
                        )
                    )
                }
            }
        }
        // The first load runs from initView; later loads come from onRefresh.
        getData()
    }

    override fun getStateEventKey(): Any? {
        return null
    }

    override fun isAddStatusBarLayout(): Boolean {
        return false
    }

    /**
     * Keeps its own reference to the manager so actionSearchView can query positions.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        linearLayoutManager = LinearLayoutManager(_mActivity)
        return linearLayoutManager as LinearLayoutManager
    }


    /**
     * Status 10 means the coupon is already taken, and such a tap shows the already-received
     * dialog without a request. Otherwise the coupon is requested, and on an OK reply its status
     * is set to 10 on the passed object so a second tap takes the first branch. Both dialogs
     * receive a lambda that opens MyCouponsListFragment.
     */
    fun getCoupon(c: CouponInfoVo?) {
        c ?: return
        if (c.status?.toDouble()?.roundToInt() == 10) {
            CouponDialogHelper().showHasGetDialog(_mActivity) {
                FragmentHolderActivity.startFragmentInActivity(_mActivity, MyCouponsListFragment())
            }
            return
        }
        mViewModel.getCoupon(c, object : OnBaseCallback<BaseVo>() {
            override fun onSuccess(data: BaseVo?) {
                data?.let {
                    if (it.isStateOK) {
                        c.status = 10
                        CouponDialogHelper().showSuccessDialog(_mActivity) {
                            FragmentHolderActivity.startFragmentInActivity(_mActivity, MyCouponsListFragment())
                        }
                    } else it.msg?.let { msg -> ToastT.error(msg) }
                }
            }
        })
    }

    /**
     * Stores the hint in gs even before the list exists; the row is updated and redrawn only if
     * handleData has already created gameSearchVo, and otherwise the next rebuild picks gs up.
     */
    private fun getSearchGame() {
        mViewModel?.getGameSearchData(object: OnBaseCallback<GameSearchDataVo>() {
            override fun onSuccess(data: GameSearchDataVo?) {
                if (data != null && data.isStateOK && data.data != null) {
                    gs = data.data?.s_best_title_show ?: ""
                    if (gameSearchVo != null) {
                        gameSearchVo?.setGameSearch(gs)
                        notifyData()
                    }
                }
            }
        })
    }
}
