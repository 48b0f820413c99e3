package com.sy277.v21.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.AdaptScreenUtils
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.core.data.model.BaseVo
import com.sy277.app.core.data.model.game.GameSearchVo
import com.sy277.app.core.data.model.game.search.GameSearchDataVo
import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.inner.OnNetWorkListener
import screen.ScreenUtils
import com.sy277.app.core.tool.ToastT
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.user.welfare.MyCouponsListFragment
import com.sy277.app.core.vm.main.BtGameViewModel
import com.sy277.app.databinding.FragmentDiscountNewBinding
import com.sy277.app1.core.view.dlg.CouponDialogHelper
import com.sy277.app1.core.view.main.holder.LDGameItemHolder
import com.sy277.app1.core.view.main.holder.RecommendGenreHolder
import com.sy277.app1.core.view.main.holder.RecommendTT1Holder
import com.sy277.app1.core.view.main.holder.RecommendTT2Holder
import com.sy277.app1.core.view.main.holder.RecommendTTGHolder
import com.sy277.app1.core.view.main.holder.RecommendTTHolder
import com.sy277.app1.model.main.recommend.CP
import com.sy277.app1.model.main.recommend.CP1
import com.sy277.app1.model.main.recommend.CP2
import com.sy277.app1.model.main.recommend.CPG
import com.sy277.app1.model.main.recommend.CouponInfoVo
import com.sy277.app1.model.main.recommend.LDDataVo
import com.sy277.app1.model.main.recommend.LDIndexVo
import com.sy277.app1.model.main.recommend.RMFLVo
import com.sy277.app1.model.main.recommend.RecommendPage
import com.sy277.app1.model.main.recommend.TablePlaqueVo
import com.sy277.app1.model.main.recommend.YXVo
import com.sy277.app1.model.test.PlayerHolder
import com.sy277.app1.model.test.PlayerUrlVo

import kotlin.math.roundToInt

/**
 * Shows a pull-to-refresh list under a full-width header image. Each load rebuilds the list from
 * one recommend response, placing game groups between table plaques. A title bar turns opaque once
 * the user scrolls past a computed distance.
 */
class NewDiscountFragment : BaseFragment<BtGameViewModel>() {

    /**
     * Bound from rootView in initView, so it must not be used before initView has run.
     */
    lateinit var vb: FragmentDiscountNewBinding

    /**
     * Holds items of mixed classes. Each item is drawn by the holder bound to its class in
     * createAdapter.
     */
    lateinit var adapter: BaseRecyclerAdapter<Any>

    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Records which title-bar style is showing, so the scroll listener touches views only when it
     * crosses the threshold.
     */
    private var isTitleShow = false
    private var gameSearchVo: GameSearchVo? = null

    /**
     * Game groups from the last response that carried f_zk_game_manage. If a later response lacks
     * that field, the old groups stay and are added again.
     */
    private val games: MutableList<RecommendPage> = mutableListOf()

    /**
     * Last search title received. It stays empty until getGameSearchData succeeds, and a missing
     * title is also stored as empty.
     */
    private var gs: String = ""

    /**
     * Maps each item class to its holder. The order of these binds does not set the display order;
     * handleData does.
     */
    fun createAdapter(): BaseRecyclerAdapter<Any> {
        return BaseRecyclerAdapter.Builder<Any>()
            .bind(YXVo::class.java, LDGameItemHolder(context))
            .bind(RMFLVo::class.java, RecommendGenreHolder(context))
            .bind(CP::class.java, RecommendTTHolder(context))
            .bind(CPG::class.java, RecommendTTGHolder(context))
            .bind(CP1::class.java, RecommendTT1Holder(context))
            .bind(CP2::class.java, RecommendTT2Holder(context))
            .bind(PlayerUrlVo::class.java, PlayerHolder(context))
            .build()
            .setTag(R.id.tag_fragment, this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_discount_new
    }

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    /**
     * Order matters here: the binding and adapter must exist before the list is set up, and
     * getData runs last so its callbacks have an adapter to fill.
     */
    override fun initView(state: Bundle?) {
        super.initView(state)
        showSuccess()
        vb = FragmentDiscountNewBinding.bind(rootView)

        adapter = createAdapter()

        vb.iBtnBack.setOnClickListener {
            pop()
        }

        vb.xRlv.layoutManager = createLayoutManager()
        vb.xRlv.adapter = adapter
        vb.xRlv.setPullRefreshEnabled(true)
        vb.xRlv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                refresh()
            }

            override fun onLoadMore() {

            }
        })
        // Load-more is off, so only pull-to-refresh reloads the page.
        vb.xRlv.setLoadingMoreEnabled(false)
        vb.xRlv.addHeaderView(getHeaderView())

        // Scroll distance after which the title bar switches to its opaque style
        val actionHeight = ScreenUtils.getScreenWidth(_mActivity) * 435 / 750 - AdaptScreenUtils.pt2Px(72f)
        // actionHeight uses integer math. With a screen width of 1080, 1080 * 435 / 750 = 626,
        // minus 72pt converted to pixels.
        vb.xRlv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Sums every dy since the listener was attached, giving the scroll offset. It is not
            // reset when the list reloads.
            private var mDy = 0f
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mDy += dy
                if (mDy < actionHeight) {
                    if (isTitleShow) {
                        isTitleShow = false
                        vb.tvTitle.visibility = View.INVISIBLE
                        vb.iBtnBack.setImageResource(R.mipmap.ic_actionbar_back_white)
                        // A color of 0 is fully transparent, so the header image shows through the
                        // bar.
                        vb.llContentLayout.setBackgroundColor(0)
                    }
                } else {
                    if (!isTitleShow) {
                        isTitleShow = true
                        vb.tvTitle.visibility = View.VISIBLE
                        vb.iBtnBack.setImageResource(R.mipmap.ic_actionbar_back_black)
                        vb.llContentLayout.setBackgroundColor(Color.WHITE)
                    }
                }
            }
        })
        // CP1 and CP2 items jump using their page_type and converted param. A null param gives
        // null jump info.
        adapter.setOnItemClickListener { view, position, item ->
            when (item) {
                is CP -> {

                }
                is CP1 -> {
                    appJumpAction(
                        AppBaseJumpInfoBean(
                            item.data.page_type,
                            item.data.param?.toJumpInfoBean()
                        )
                    )
                }
                is CP2 -> {
                    appJumpAction(
                        AppBaseJumpInfoBean(
                            item.data.page_type,
                            item.data.param?.toJumpInfoBean()
                        )
                    )
                }
            }
        }

        getData()
    }

    private fun getHeaderView(): View {
        val ivTop = AppCompatImageView(_mActivity)
        ivTop.adjustViewBounds = true
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. With adjustViewBounds, the height follows the
        // image's aspect ratio.
        val layoutParams = ViewGroup.LayoutParams(-1, -2)
        ivTop.setImageResource(R.mipmap.new_discount)
        ivTop.layoutParams = layoutParams
        return ivTop
    }

    /**
     * Also keeps the manager in linearLayoutManager for actionSearchView.
     */
    fun createLayoutManager(): RecyclerView.LayoutManager {
        linearLayoutManager = LinearLayoutManager(_mActivity)
        return linearLayoutManager!!
    }

    /**
     * Null is ignored. Nothing is notified here, so callers must call notifyData after adding.
     */
    private fun addData(data: Any?) {
        if (data == null)
            return
        adapter.addData(data)
    }

    fun notifyData() {
        adapter.notifyDataSetChanged()
    }

    fun clearData() {
        adapter.clear()
        adapter.notifyDataSetChanged()
    }

    fun refresh() {
        getData()
    }

    /**
     * Sends two independent requests, and the search title may arrive before or after the list
     * data.
     */
    private fun getData() {
        getSearchGame()
        mViewModel?.getRecommendLDData(object : OnNetWorkListener<LDIndexVo> {
            override fun onBefore() {
            }

            // On failure the current list is left as it is.
            override fun onFailure(message: String?) {
            }

            // Null data changes nothing. A non-OK state shows the server message and keeps the old
            // list.
            override fun onSuccess(data: LDIndexVo?) {
                if (data != null) {
                    if (data.isStateOK) {
                        handleData(data.data)
                    } else {
                        ToastT.error(data.msg)
                    }
                }
            }

            // Runs whatever the outcome, so the refresh spinner always stops.
            override fun onAfter() {
                vb.xRlv.loadMoreComplete()
                vb.xRlv.refreshComplete()
            }
        })
    }

    /**
     * Rebuilds the list in this order: game 0, plaque 2, game 1, plaque 3, and so on up to plaque
     * 8, then games 7 and 8, skipping anything absent. For example, with three game groups and
     * only plaques 2 and 5, the list becomes game 0, plaque 2, game 1, game 2, plaque 5.
     */
    private fun handleData(data: LDDataVo?) {
        if (data == null)
            return
        clearData()
        notifyData()

        data.f_zk_game_manage?.let {
            games.clear()
            games.addAll(it)
        }

        addGameData(0)
        data.f_zk_table_plaque?.f_zk_table_plaque_2?.let {
            addCPData(it)
        }
        addGameData(1)
        data.f_zk_table_plaque?.f_zk_table_plaque_3?.let {
            addCPData(it)
        }
        addGameData(2)
        data.f_zk_table_plaque?.f_zk_table_plaque_4?.let {
            addCPData(it)
        }
        addGameData(3)
        data.f_zk_table_plaque?.f_zk_table_plaque_5?.let {
            addCPData(it)
        }
        addGameData(4)
        data.f_zk_table_plaque?.f_zk_table_plaque_6?.let {
            addCPData(it)
        }
        addGameData(5)
        data.f_zk_table_plaque?.f_zk_table_plaque_7?.let {
            addCPData(it)
        }
        addGameData(6)
        data.f_zk_table_plaque?.f_zk_table_plaque_8?.let {
            addCPData(it)
        }
        addGameData(7)
        addGameData(8)

        // A single notify after all the adds redraws the rebuilt list once.
        notifyData()

    }

    /**
     * tp_type is read as a double and rounded, so 2.0 becomes 2 and yields CP2. A null type
     * becomes -1, and any type other than 1 to 4 adds nothing.
     */
    private fun addCPData(t: TablePlaqueVo?) {
        if (t == null)
            return
        val tp_type = t.tp_type?.toDouble()?.roundToInt() ?: -1
        when (tp_type) {
            1 -> {
                addData(CP1(t))
            }
            2 -> {
                addData(CP2(t))
            }
            3 -> {
                addData(CPG(t))
            }
            4 -> {
                // Type 4 passes only the picture, with an empty string when pic is null.
                addData(PlayerUrlVo(t.pic ?: ""))
            }
        }
    }

    /**
     * An index past the end of games, or a group whose list is null, adds nothing. A null title
     * becomes an empty string.
     */
    private fun addGameData(i: Int) {
        games.let {
            if (it.size - 1 >= i) {
                val ds = it[i]
                val cl = ds.list
                cl?.let {
                    addData(YXVo(3, ds.title ?: "", it, ds.param))
                }
            }
        }
    }

    /**
     * start is 58 density units in pixels; for example, at density 3 it is 174. While the first
     * visible position is 0 or 1, the icon stays hidden until that row's top has scrolled at least
     * start pixels up. If that row's view is not found, visibility is left unchanged.
     */
    private fun actionSearchView(layoutManager: LinearLayoutManager?, mIvActionSearch: ImageView) {
        if (layoutManager == null) {
            return
        }
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val start: Int = (58 * ScreenUtils.getScreenDensity(_mActivity)).toInt()
        if (firstVisibleItemPosition <= 1) {
            val view = layoutManager.findViewByPosition(firstVisibleItemPosition)
            if (view != null) {
                val top = view.top
                if (start > 0 - top) {
                    mIvActionSearch.visibility = View.GONE
                } else {
                    mIvActionSearch.visibility = View.VISIBLE
                }
            }
        } else {
            mIvActionSearch.visibility = View.VISIBLE
        }
    }

    /**
     * A coupon whose rounded status is 10 skips the request and opens the already-got dialog.
     * After a successful claim, status is set to 10, so tapping the same coupon again takes that
     * path without another request.
     */
    fun getCoupon(c: CouponInfoVo?) {
        if (c == null) return
        if ((c.status?.toDouble()?.roundToInt() ?: -1) == 10) {
            val helper = CouponDialogHelper()
            helper.showHasGetDialog(_mActivity) {
                FragmentHolderActivity.startFragmentInActivity(
                    _mActivity,
                    MyCouponsListFragment()
                )
            }
            return
        }
        mViewModel.getCoupon(c, object : OnBaseCallback<BaseVo>() {
            override fun onSuccess(data: BaseVo?) {
                if (data != null && data.isStateOK) {
                    c.status = 10
                    val helper = CouponDialogHelper()
                    helper.showSuccessDialog(_mActivity) {
                        FragmentHolderActivity.startFragmentInActivity(
                            _mActivity,
                            MyCouponsListFragment()
                        )
                    }
                } else {
                    // If data or its msg is null, no message is shown.
                    data?.msg?.let {
                        ToastT.error(it)
                    }
                }
            }
        })
    }

    /**
     * Stores the title in gs and pushes it into gameSearchVo only when that object is set, then
     * redraws the list.
     */
    private fun getSearchGame() {
        mViewModel?.getGameSearchData(object : OnBaseCallback<GameSearchDataVo>() {
            override fun onSuccess(data: GameSearchDataVo?) {
                if (data != null && data.isStateOK) {
                    data.data?.let {
                        val gameSearch = it.s_best_title_show ?: ""
                        gs = gameSearch
                        gameSearchVo?.let { search ->
                            search.gameSearch = gs
                            notifyData()
                        }
                    }
                }
            }
        })
    }

    /**
     * Returning null gives this fragment no state event key.
     */
    override fun getStateEventKey(): Any? {
        return null
    }
}
