/*
 * Shows a paged list of games, filtered by a row of up to three game-type tabs and a vertical list
 * of genre tabs. initView reads the arguments, and bindView builds the type tabs from
 * AppModel.getFrame() and selects the starting type. getGameClassificationList then loads server
 * genres and rebuilds the genre list, which has fixed filter tabs in front of those genres.
 * Picking a genre tab sets one filter field and refreshes the list; onRefresh resets page, and
 * getGameList builds treeParams from gameType, the filter fields and page. GenreAdapter's static
 * sGenreId/sGenreName hold the highlighted genre across rebuilds.
 */
package com.sy277.app.core.view.classification

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.sy277.app.BaseApp
import com.sy277.app.R
import com.sy277.app.adapter.AdapterPool
import com.sy277.app.base.BaseFragment
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.core.data.model.classification.GameTabVo
import com.sy277.app.core.data.model.game.GameListVo
import com.sy277.app.core.data.model.game.GameNavigationVo
import com.sy277.app.core.data.model.mainpage.navigation.GameNavigationListVo
import com.sy277.app.core.data.model.nodata.EmptyDataVo
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.tool.ToastT
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.game.GameDownloadManagerFragment
import com.sy277.app.core.view.game.GameSearchFragment
import com.sy277.app.core.vm.game.SearchViewModel
import com.sy277.app.databinding.FragmentGameCenterBinding
import com.sy277.app1.AppModel
import com.sy277.app1.core.view.game.GenreAdapter
import java.util.ArrayList
import java.util.TreeMap

class GameCenterFragment : BaseFragment<SearchViewModel>() {
    /**
     * Assigned in initView before bindView runs; every method below reads views through it.
     */
    lateinit var vb: FragmentGameCenterBinding

    /**
     * Empty unless the second newInstance overload supplied it; parsed into recommendGenre in
     * initView.
     */
    private var defaultGenreId = "0"
    private var gameType = "0"
    private var firstGT = "1"//默认
    /**
     * mapFL and mapV are keyed by game type ("1".."3") and hold that type's tab container and its
     * underline view; restoreTabs compares each underline against mapV[gameType].
     */
    private val mapFL: TreeMap<String, FrameLayout> = TreeMap()
    private val mapV: TreeMap<String, View> = TreeMap()
    /**
     * -1 means no genre was requested. initTabs sets it to -99 after the requested genre has been
     * applied once, so later rebuilds no longer match it.
     */
    private var recommendGenre = -1

    /**
     * Stays null until the genre request succeeds, so earlier setTabLayoutData calls build only
     * the fixed tabs.
     */
    var gameNavigationListVo: List<GameNavigationVo>? = null

    /**
     * Position in the genre list to scroll to; setTabLayoutData counts it, and initTabs may reset
     * it to 0.
     */
    private var tabIndex = 0

    /**
     * Maps each tab title to its position in the list passed to initTabs; cleared on every
     * rebuild.
     */
    private val keys: TreeMap<String, Int> = TreeMap()

    private var mAdapter: BaseRecyclerAdapter<Any?>? = null
    private var treeParams: TreeMap<String, String> = TreeMap()

    /**
     * After onGameTabSelect, at most one of order, genreId, kw and hasHd is non-empty, because
     * clearParamValue runs first.
     */
    private var order = ""
    private var genreId = ""

    var kw = ""
    private var hasHd = ""

    /**
     * 1 requests the first page; -1 marks the end of the list, as set in getGameList.
     */
    private var page = 1
    private val pageCount = 12
    /**
     * Recorded when the request starts, so onNetAfter still knows which loading state to end after
     * page has been set to -1.
     */
    private var isFirstPageLoad = false

    private var recommendGenreVo: GameTabVo? = null

    private var genreAdapter: GenreAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_game_center
    }

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    override fun initView(state: Bundle?) {
        super.initView(state)
        showSuccess()

        vb = FragmentGameCenterBinding.bind(rootView)
        firstGT = AppModel.firstGameType.toString()
        // Example: newInstance("0") gives "0", which becomes AppModel.firstGameType; a missing
        // argument also falls back to firstGT.
        gameType = arguments?.getString("game_type", firstGT) ?: firstGT
        if ("0" == gameType)
            gameType = firstGT
        defaultGenreId = arguments?.getString("default_genre_id", "") ?: ""
        // "12" gives 12; an empty or non-numeric id gives -1, meaning no genre is preselected.
        recommendGenre = defaultGenreId.toIntOrNull() ?: -1
        bindView()
        // bindView already selects a tab and refreshes with only the fixed tabs; this asynchronous
        // request then rebuilds the genre list with the server genres.
        getGameClassificationList()
    }

    private fun bindView() {
        vb.apply {
            btnSearch.setOnClickListener { start(GameSearchFragment()) }
            val list = AppModel.getFrame()
            // With no frame list, all three type tabs are shown for types 1, 2 and 3, in that
            // order.
            if (list.isNullOrEmpty()) {
                trTab.visibility = View.VISIBLE
                fl1.visibility = View.GONE
                fl2.visibility = View.GONE
                fl3.visibility = View.GONE
                for (i in 0..2) {
                    val x = i + 1
                    if (x in 1..3) {
                        val fl = getFL(i)
                        val v = getV(i)
                        setTabName(i, x.toString())
                        fl.visibility = View.VISIBLE
                        mapFL[x.toString()] = fl
                        mapV[x.toString()] = v
                        fl.setTag(R.id.tag_first, x)
                    }
                }
            } else {
                fl1.visibility = View.GONE
                fl2.visibility = View.GONE
                fl3.visibility = View.GONE
                // Values outside 1..3 are skipped, and i only counts kept values, so tabs fill fl1
                // onward. Example: [3, 5, 1] puts type 3 on fl1, type 1 on fl2, and leaves fl3
                // hidden.
                if (list.size > 1) {
                    trTab.visibility = View.VISIBLE
                    var i = 0
                    for (x in list) {
                        if (x in 1..3) {
                            val fl = getFL(i)
                            val v = getV(i)
                            setTabName(i, x.toString())
                            fl.visibility = View.VISIBLE
                            mapFL[x.toString()] = fl
                            mapV[x.toString()] = v
                            // onTabClick reads this tag to learn which game type the tab stands
                            // for.
                            fl.setTag(R.id.tag_first, x)
                            i++
                        }
                    }
                } else {
                    // With a single frame, the tab row stays hidden and gameType still comes from
                    // the arguments or firstGT.
                    trTab.visibility = View.GONE
                }
            }
            initGenreList()
            initList()

            fl1.setOnClickListener { onTabClick(fl1) }
            fl2.setOnClickListener { onTabClick(fl2) }
            fl3.setOnClickListener { onTabClick(fl3) }

            iBtnDownload.setOnClickListener {
                FragmentHolderActivity.startFragmentInActivity(
                    _mActivity,
                    GameDownloadManagerFragment()
                )
            }
            iBtnBack.setOnClickListener { pop() }
        }


        // Must come after initGenreList and initList, since selecting a tab uses genreAdapter and
        // refreshes recyclerView.
        defaultTab()
    }

    private fun onTabClick(fl: FrameLayout) {
        val tag = fl.getTag(R.id.tag_first)
        // Only tabs bound in bindView carry the tag; a click on an untagged tab does nothing.
        if (tag != null && tag is Int) {
            selectTab(tag.toString())
        }
    }

    private fun initGenreList() {
        vb.run {
            rlvGenre.layoutManager = LinearLayoutManager(_mActivity)
            genreAdapter = GenreAdapter()
            genreAdapter.let {
                // The statics are set before notifyDataSetChanged, so the adapter can redraw the
                // highlight from them.
                it!!.onItemClickListener = (BaseQuickAdapter.OnItemClickListener { _, _, position ->
                    val vo = it.data[position] as GameTabVo
                    GenreAdapter.sGenreId = vo.genre_id
                    GenreAdapter.sGenreName = vo.genre_name
                    onGameTabSelect(vo)
                    it.notifyDataSetChanged()
                })
                rlvGenre.adapter = it
            }
        }
    }

    private fun initList() {
        vb.run {
            val manager = LinearLayoutManager(_mActivity)
            recyclerView.layoutManager = manager
            mAdapter = AdapterPool.newInstance()
                .getGameCenterListAdapter(_mActivity).setTag(R.id.tag_fragment, this@GameCenterFragment)
            recyclerView.adapter = mAdapter
            recyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {
                    page = 1
                    getGameList()
                }

                override fun onLoadMore() {
                    // page is -1 once the last page has arrived, so further load-more calls do
                    // nothing.
                    if (page < 0) return
                    page++
                    getGameList()
                }
            })
            recyclerView.setRefreshTimeVisible(true)
        }
    }

    private fun defaultTab() {
        selectTab(gameType)
    }

    private fun restoreTabs() {
        vb.run {
            // If gameType has no entry in mapV, for example when the tab row is hidden, every
            // underline is hidden and every title uses c2.
            v1.visibility = if (v1 == mapV[gameType]) View.VISIBLE else View.GONE
            v2.visibility = if (v2 == mapV[gameType]) View.VISIBLE else View.GONE
            v3.visibility = if (v3 == mapV[gameType]) View.VISIBLE else View.GONE

            tv1.setTextColor(
                if (v1 == mapV[gameType])
                    ActivityCompat.getColor(
                        _mActivity, R.color.main
                    )
                else
                    ActivityCompat.getColor(_mActivity, R.color.c2)
            )
            tv2.setTextColor(
                if (v2 == mapV[gameType])
                    ActivityCompat.getColor(
                        _mActivity, R.color.main
                    )
                else
                    ActivityCompat.getColor(_mActivity, R.color.c2)
            )
            tv3.setTextColor(
                if (v3 == mapV[gameType])
                    ActivityCompat.getColor(
                        _mActivity, R.color.main
                    )
                else
                    ActivityCompat.getColor(_mActivity, R.color.c2)
            )
        }
    }

    private fun selectTab(others: String) {
        // gameType must be set first, because restoreTabs and setTabLayoutData both read it.
        gameType = others
        restoreTabs()
        setTabLayoutData()
    }

    private fun getFL(index: Int): FrameLayout {
        vb.run {
            // Indexes above 2 fall back to the first tab; getV and setTabName follow the same
            // rule.
            return when (index) {
                0 -> fl1
                1 -> fl2
                2 -> fl3
                else -> fl1
            }
        }
    }

    private fun getV(index: Int): View {
        vb.run {
            return when (index) {
                0 -> v1
                1 -> v2
                2 -> v3
                else -> v1
            }
        }
    }

    private fun getTabName(gameType: String): String {
        // Any type other than "2" or "3", including "1", gets the jingpingfuli title.
        if ("2" == gameType) {
            return getS(R.string.baolizhekou)
        } else if ("3" == gameType) {
            return getS(R.string.h5youxi)
        }
        return getS(R.string.jingpingfuli)
    }

    private fun setTabName(index: Int, gt: String) {
        vb.run {
            val tv = when (index) {
                0 -> tv1
                1 -> tv2
                2 -> tv3
                else -> tv1
            }
            tv.text = getTabName(gt)
        }
    }

    private fun getGameClassificationList() {
        mViewModel?.getGameClassificationList(object :
            OnBaseCallback<GameNavigationListVo?>() {
            override fun onSuccess(vo: GameNavigationListVo?) {
                // On a failed state or null data, nothing changes and the genre list keeps only
                // the fixed tabs.
                if (vo == null || !vo.isStateOK) return
                gameNavigationListVo = vo.data ?: return
                setTabLayoutData()
                // Runs after setTabLayoutData, so the highlight from defaultGenreId replaces the
                // one that initTabs set.
                selectGenre()
            }
        })
    }

    private fun selectGenre() {
        // Only moves the highlight and doesn't change the filter; the requested genre's filter is
        // applied through recommendGenreVo in initTabs. A non-numeric id is caught and printed.
        if (!TextUtils.isEmpty(defaultGenreId)) {
            try {
                GenreAdapter.sGenreId = defaultGenreId.toInt()
                genreAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Server genres are added first, and the fixed tabs are then inserted at index 0. Type "1"
     * ends up as hot, new, VIP, GM, then the genres; types "2" and "3" end up as hot, new,
     * discount, activity, then the genres.
     */
    private fun setTabLayoutData() {
        val list: MutableList<GameTabVo> = ArrayList()
        tabIndex = 0
        var hasRecommend = false
        gameNavigationListVo?.let {
            for (vo in it) {
                val tabVo = GameTabVo(1)
                tabVo.genre_name = vo.genre_name
                tabVo.type = vo.type
                tabVo.genre_id = vo.genre_id
                list.add(tabVo)
                // The match is only found once server genres are loaded and while recommendGenre
                // still holds the requested id.
                if (recommendGenre != -1 && recommendGenre == tabVo.genre_id) {
                    hasRecommend = true
                    recommendGenreVo = tabVo
                }
                // Counts the genres before the match. Each insertion below adds one, so tabIndex
                // ends on the match. Example: type "1" with the match at genre 2 gives 2 + 4 = 6.
                if (!hasRecommend) {
                    tabIndex++
                }
            }
        }

        val hotTabVo = hotGameTabVo
        val newTabVo = newGameTabVo
        val activityTabVo = activityGameTabVo
        if ("2" == gameType || "3" == gameType) {
            list.add(0, activityTabVo)
            tabIndex++
        }
        if ("1" == gameType) {
            val gmGameTabVo = gmGameTabVo
            val vipTabVo = vipGameTabVo
            list.add(0, gmGameTabVo)
            tabIndex++
            list.add(0, vipTabVo)
            tabIndex++
        } else {
            val discountTabVo = discountGameTabVo
            list.add(0, discountTabVo)
            tabIndex++
        }
        list.add(0, newTabVo)
        tabIndex++
        list.add(0, hotTabVo)
        tabIndex++

        genreAdapter?.setData(list)
        // initTabs resets tabIndex to 0 when there is no match, so the scroll below then goes to
        // the top.
        initTabs(list)

        genreAdapter?.notifyDataSetChanged()
        vb.rlvGenre.smoothScrollToPosition(tabIndex);
    }

    /**
     * Every call selects a tab, and so refreshes the game list. This covers each type switch and
     * each genre load.
     */
    private fun initTabs(gts: MutableList<GameTabVo>) {
        keys.clear()
        val spi: MutableList<String> = ArrayList()
        var index = 0
        for (vo in gts) {
            keys[vo.tabTitle] = index++
            spi.add("")
        }
        // The requested genre is applied once and then cleared, so later type switches start on
        // the first (hot) tab.
        if (recommendGenreVo != null) {
            onGameTabSelect(recommendGenreVo)
            recommendGenreVo = null
            recommendGenre = -99
        } else {
            tabIndex = 0
            onGameTabSelect(gts[0])
        }
    }

    /**
     * Each access builds a new instance, so every rebuild gets fresh tab objects; its order value
     * is sent as the order parameter.
     */
    private val discountGameTabVo: GameTabVo
        get() {
            val gameTabVo = GameTabVo(-5, 2)
            gameTabVo.genre_name = BaseApp.getS(R.string.zhekoudi)
            gameTabVo.order = "discount"
            gameTabVo.addGameType("2")
            gameTabVo.addGameType("3")
            gameTabVo.addGameType("4")
            return gameTabVo
        }

    private val vipGameTabVo: GameTabVo
        get() {
            val gameTabVo = GameTabVo(-4, 3)
            gameTabVo.genre_name = BaseApp.getS(R.string.manv)
            // Sent as the kw parameter when this tab is selected.
            gameTabVo.kw = "满V"
            gameTabVo.addGameType("1")
            return gameTabVo
        }
    private val gmGameTabVo: GameTabVo
        get() {
            val gameTabVo = GameTabVo(-6, 3)
            gameTabVo.genre_name = "GM"
            gameTabVo.kw = "GM"
            gameTabVo.addGameType("1")
            return gameTabVo
        }

    private val activityGameTabVo: GameTabVo
        get() {
            val gameTabVo = GameTabVo(-3, 4)
            gameTabVo.genre_name = BaseApp.getS(R.string.youhuodong)
            // Sent as has_hd when this tab is selected.
            gameTabVo.has_hd = "1"
            gameTabVo.addGameType("2")
            gameTabVo.addGameType("3")
            return gameTabVo
        }

    private val newGameTabVo: GameTabVo
        get() {
            val gameTabVo = GameTabVo(-2, 2)
            gameTabVo.genre_name = BaseApp.getS(R.string.xinyou)
            gameTabVo.order = "newest"
            gameTabVo.addGameType("1")
            gameTabVo.addGameType("2")
            gameTabVo.addGameType("3")
            gameTabVo.addGameType("4")
            return gameTabVo
        }

    private val hotGameTabVo: GameTabVo
        get() {
            val gameTabVo = GameTabVo(-1, 2)
            gameTabVo.genre_name = BaseApp.getS(R.string.remen)
            gameTabVo.order = "hot"
            gameTabVo.addGameType("1")
            gameTabVo.addGameType("2")
            gameTabVo.addGameType("3")
            gameTabVo.addGameType("4")
            return gameTabVo
        }

    /**
     * Clears every filter, so only the filter of the newly selected tab is sent.
     */
    private fun clearParamValue() {
        order = ""
        genreId = ""
        kw = ""
        hasHd = ""
    }

    /**
     * Empty filters are left out; game_type, page, pagecount and list_type are always sent.
     * Example: the hot tab on page 2 of type "1" gives game_type=1, order=hot, page=2,
     * pagecount=12, list_type=game_list.
     */
    private fun createTreeParams() {
        treeParams.clear()
        treeParams["game_type"] = gameType
        if (!TextUtils.isEmpty(order)) {
            treeParams["order"] = order
        }
        if (!TextUtils.isEmpty(genreId)) {
            treeParams["genre_id"] = genreId
        }
        if (!TextUtils.isEmpty(kw)) {
            treeParams["kw"] = kw
        }
        if (!TextUtils.isEmpty(hasHd)) {
            treeParams["has_hd"] = hasHd
        }
        treeParams["page"] = page.toString()
        treeParams["pagecount"] = pageCount.toString()
        treeParams["list_type"] = "game_list"
        for (k in treeParams.keys) {
            treeParams[k]
        }
    }

    private fun onGameTabSelect(obj: Any?) {
        // Null skips the filter update but still refreshes with the current filters. A
        // non-GameTabVo returns from the whole method, because let is inline, so no refresh
        // happens.
        obj?.let {
            if (it !is GameTabVo) return
            clearParamValue()
            val data = it as GameTabVo
            GenreAdapter.sGenreId = data.genre_id
            GenreAdapter.sGenreName = data.genre_name
            // A tab_type outside 1..4 leaves every filter empty, so only the type and paging
            // parameters are sent.
            when (data.tab_type) {
                1 -> genreId = data.genre_id.toString()

                2 -> order = data.order

                3 -> kw = data.kw

                4 -> hasHd = data.has_hd
            }
        }
        // The refresh goes through the loading listener's onRefresh, which resets page to 1 and
        // calls getGameList.
        vb.recyclerView.refresh()
    }

    private fun getGameList() {
        // Without a view model, no request is made and onNetAfter never runs.
        val vm = mViewModel ?: return
        createTreeParams()
        isFirstPageLoad = page == 1
        vm.getGameList(treeParams, object : OnBaseCallback<GameListVo?>() {
            override fun onBefore() {
                super.onBefore()
                onNetBefore()
            }

            override fun onSuccess(vo: GameListVo?) {
                vo?.let { res ->
                    if (res.isStateOK) {
                        // On page 1, the list is replaced by the empty-data placeholder; on later
                        // pages, the items already loaded stay.
                        if (res.data == null || res.data.isNullOrEmpty()) {
                            if (page == 1) {
                                mAdapter?.clear()
                                mAdapter?.addData(EmptyDataVo(R.mipmap.img_empty_data_1))
                            }
                            // -1 marks the end of the list. onLoadMore checks for it, and
                            // onNetAfter then ends the refresh or load-more state.
                            page = -1
                            vb.recyclerView.setNoMore(true)
                            mAdapter?.notifyDataSetChanged()
                            return
                        }
                        if (page == 1) {
                            mAdapter!!.clear()
                        }
                        mAdapter?.addAllData(res.data)
                        // Fewer than 12 items means this is the last page. Example: 7 items sets
                        // page to -1. A last page of exactly 12 needs one more request, which
                        // returns empty and hits the branch above.
                        if (res.data.size < pageCount) {
                            page = -1
                            vb.recyclerView.setNoMore(true)
                        }
                        mAdapter?.notifyDataSetChanged()
                    } else {
                        // On a failed state, the error message is shown and the list and page stay
                        // as they are.
                        ToastT.error(_mActivity, res.msg)
                    }
                }
            }

            override fun onAfter() {
                super.onAfter()
                onNetAfter()
            }
        })
    }

    /**
     * Disables the type tabs while a request is in flight, so gameType can't change under it.
     */
    private fun onNetBefore() {
        vb.run {
            fl1.isEnabled = false
            fl2.isEnabled = false
            fl3.isEnabled = false
        }
    }

    private fun onNetAfter() {
        vb.run {
            fl1.isEnabled = true
            fl2.isEnabled = true
            fl3.isEnabled = true
            // isFirstPageLoad is set only for a first-page request; otherwise the load-more state
            // is the one to end.
            if (isFirstPageLoad)
                recyclerView.refreshComplete()
            else
                recyclerView.loadMoreComplete()
        }
    }

    /**
     * Returns null, so no state event key is given.
     */
    override fun getStateEventKey(): Nothing? {
        return null
    }

    companion object {
        /**
         * The arguments are read in initView; "0" as game_type maps to AppModel.firstGameType.
         */
        fun newInstance(game_type: String): GameCenterFragment {
            val args = Bundle()
            args.putString("game_type", game_type)
            val fragment = GameCenterFragment()
            fragment.setArguments(args)
            return fragment
        }

        /**
         * A numeric default_genre_id selects that genre once the server genres load, and only the
         * first time.
         */
        fun newInstance(game_type: String, default_genre_id: String): GameCenterFragment {
            val args = Bundle()
            args.putString("game_type", game_type)
            args.putString("default_genre_id", default_genre_id)
            val fragment = GameCenterFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
