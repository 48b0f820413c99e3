/*
 * Shows a game catalogue screen with up to three type buttons across the top, a vertical list of
 * genre and filter entries, and a paged game list that reloads whenever either selection changes.
 * initView runs bindView, which fills the buttons from AppModel.getFrame() and selects the first
 * type, and then requests the genres. Each type change, and the arrival of the genres, calls
 * setTabLayoutData, which rebuilds the entry list and picks an entry through onGameTabSelect. That
 * method turns the entry into one filter field, and the list refresh calls getGameList, which
 * packs gameType, the filter and page into treeParams for SearchViewModel.getGameList.
 */
package com.sy277.v21.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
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
import com.sy277.app.core.vm.game.SearchViewModel
import com.sy277.app.databinding.NewFindFragmentGameCenterBinding
import com.sy277.app1.AppModel
import com.sy277.app1.core.view.game.GenreAdapter
import java.util.ArrayList
import java.util.TreeMap

class NewFindGameCenterFragment : BaseFragment<SearchViewModel>() {
    lateinit var vb: NewFindFragmentGameCenterBinding
    /**
     * Genre to preselect once the genre list arrives. initView parses it into recommendGenre, so
     * "0" asks for the genre whose genre_id is 0.
     */
    private var defaultGenreId: String = "0"

    private var gameType: String = "1"

    /**
     * Maps a type string ("1" to "3") to the button showing it. Only buttons that bindView makes
     * visible are added, and restoreTabs and onNetAfter do no restyling when gameType has no entry
     * here.
     */
    private val mapButton = TreeMap<String, QMUIRoundButton>()
    private var mAdapter: BaseRecyclerAdapter<Any>? = null
    /**
     * Position in the genre list to scroll to after a rebuild. setTabLayoutData leaves it on the
     * recommended genre, and initTabs resets it to 0 when there is none.
     */
    private var tabIndex = 0
    /**
     * -1 means no genre is wanted. -99 means the wanted genre has already been selected once, and
     * later rebuilds then compare genre ids against -99 instead.
     */
    private var recommendGenre: Int = -1
    /**
     * Entry matched to recommendGenre during a rebuild. initTabs selects it and then clears it.
     */
    private var recommendGenreVo: GameTabVo? = null
    private var genreAdapter: GenreAdapter? = null
    /**
     * Maps a tab title to its list position and is rewritten by initTabs on each rebuild. A
     * duplicate title keeps its last position.
     */
    private val keys = TreeMap<String, Int>()
    var gameNavigationListVo: List<GameNavigationVo>? = null

    /**
     * key:字符串 参数名
     * val:字符串 参数值
     */
    private var treeParams = TreeMap<String, String?>()

    /**
     * Filter values for the next request. onGameTabSelect clears all four and sets at most one,
     * and createTreeParams sends only the non-empty ones.
     */
    private var order: String = ""
    private var genreId: String = ""
    var kw: String = ""
    private var hasHd: String = ""

    /**
     * Page to request, starting at 1. getGameList sets it to -1 once a response shows there are no
     * further pages, and onLoadMore then does nothing until onRefresh sets it back to 1.
     */
    private var page = 1
    private var isRefreshing = false
    private val pageCount = 12

    override fun getLayoutResId(): Int {
        return R.layout.new_find_fragment_game_center
    }

    override fun getStateEventKey(): Nothing? {
        return null
    }

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    /**
     * The order matters here. The binding must exist before bindView touches the buttons, and
     * bindView's defaultTab builds a first entry list holding only the fixed entries, because the
     * genre request made afterwards has not answered yet.
     */
    override fun initView(state: Bundle?) {
        super.initView(state)
        showSuccess()
        vb = NewFindFragmentGameCenterBinding.bind(rootView)
        recommendGenre = defaultGenreId.toIntOrNull() ?: -1
        bindView()
        getGameClassificationList()
    }

    /**
     * Maps slot 0 to 2 onto btn1 to btn3. Any other index falls back to btn1.
     */
    private fun getButton(index: Int): QMUIRoundButton {
        return when (index) {
            0 -> {
                vb.btn1
            }
            1 -> {
                vb.btn2
            }
            2 -> {
                vb.btn3
            }
            else -> {
                vb.btn1
            }
        }
    }

    private fun bindView() {
        val data: List<Int>? = AppModel.getFrame()
        vb.btn1.visibility = View.GONE
        vb.btn2.visibility = View.GONE
        vb.btn3.visibility = View.GONE
        // With no frame data, types "1", "2" and "3" get btn1 to btn3 in that order, and each
        // button is tagged with its type number.
        if (data == null || data.isEmpty()) {
            var i = 0
            while (i < 3) {
                val index = i + 1
                if (index in 1..3) {
                    val btn = getButton(i)
                    setTabName(i, index.toString())
                    btn.visibility = View.VISIBLE
                    mapButton[index.toString()] = btn
                    btn.setTag(R.id.tag_first, index)
                }
                i++
            }
        } else if (data.size > 1) {
            var index = 0
            for (gt in data) {
                if (gt in 1..3) {
                    if (index == 0) gameType = gt.toString()
                    val btn = getButton(index)
                    setTabName(index, gt.toString())
                    btn.visibility = View.VISIBLE
                    mapButton[gt.toString()] = btn
                    btn.setTag(R.id.tag_first, gt)
                    index++
                }
            }
        }
        initGenreList()
        initList()
        vb.btn1.setOnClickListener { onTabClick(vb.btn1) }
        vb.btn2.setOnClickListener { onTabClick(vb.btn2) }
        vb.btn3.setOnClickListener { onTabClick(vb.btn3) }
        // gameType is the first type shown, "1" unless the frame data lists other types.
        defaultTab()
    }

    private fun setTabName(position: Int, gt: String?) {
        getButton(position).text = getTabName(gt)
    }

    /**
     * A null or unknown type string falls back to the label for type "1".
     */
    private fun getTabName(gt: String?): String? {
        return when (gt) {
            "1" -> getS(R.string.jingpingfuli)
            "2" -> getS(R.string.baolizhekou)
            "3" -> getS(R.string.h5youxi)
            else -> getS(R.string.jingpingfuli)
        }
    }

    private fun onTabClick(btn: QMUIRoundButton) {
        // The tag is the Int type that bindView sets. A button that bindView never tagged is
        // ignored.
        val tag = btn.getTag(R.id.tag_first)
        if (tag != null && tag is Int) {
            selectTab(tag.toString())
        }
    }

    private fun initGenreList() {
        val manager = LinearLayoutManager(_mActivity)
        vb.rlvGenre.layoutManager = manager
        val genreAdapter = GenreAdapter()
        this.genreAdapter = genreAdapter
        // A row click writes the entry into GenreAdapter's static selection, reloads the games for
        // it and redraws every row after the shared selection changes.
        genreAdapter.setOnItemClickListener { _, _, position ->
            val vo = genreAdapter.data[position]
            GenreAdapter.sGenreId = vo.genre_id
            GenreAdapter.sGenreName = vo.genre_name
            onGameTabSelect(vo)
            genreAdapter.notifyDataSetChanged()
        }
        vb.rlvGenre.adapter = genreAdapter
    }

    private fun initList() {
        val manager = LinearLayoutManager(_mActivity)
        vb.recyclerView.layoutManager = manager
        mAdapter = AdapterPool.newInstance().getGameCenterListAdapter(_mActivity).setTag(R.id.tag_fragment, this)
        vb.recyclerView.adapter = mAdapter
        // onRefresh always restarts at page 1. A negative page means the last page has already
        // loaded, so a load-more request is ignored.
        vb.recyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                page = 1
                getGameList()
            }

            override fun onLoadMore() {
                if (page < 0) return
                page += 1
                getGameList()
            }
        })
        vb.recyclerView.setRefreshTimeVisible(true)
    }

    private fun defaultTab() {
        selectTab(gameType)
    }

    /**
     * Styles the button for gameType as selected (disabled, blue text, light blue fill, stroke
     * width 2) and the other two as unselected (enabled, grey text, grey fill, no stroke). If
     * gameType has no button, nothing is restyled. Each background must be a
     * QMUIRoundButtonDrawable, or the !! throws.
     */
    private fun restoreTabs() {
        val vb = vb
        if (!mapButton.containsKey(gameType)) return
        val selectedButton = mapButton[gameType]
        if (selectedButton != null) {
            selectedButton.setEnabled(false)
        }
        var isSelected: Boolean = vb.btn1 == selectedButton
        vb.btn1.setEnabled(!isSelected)
        vb.btn1.setTextColor(if (isSelected) Color.parseColor("#288dff") else Color.parseColor("#808080"))
        var drawable = vb.btn1.getBackground() as QMUIRoundButtonDrawable?
        drawable!!.setBgData(ColorStateList.valueOf(if (isSelected) Color.parseColor("#EFF6FF") else Color.parseColor("#f3f3f3")))
        drawable.setStrokeData(if (isSelected) 2 else 0, if (isSelected) ColorStateList.valueOf(Color.parseColor("#288dff")) else null)
        isSelected = vb.btn2 == selectedButton
        vb.btn2.setEnabled(!isSelected)
        vb.btn2.setTextColor(if (isSelected) Color.parseColor("#288dff") else Color.parseColor("#808080"))
        drawable = vb.btn2.getBackground() as QMUIRoundButtonDrawable?
        drawable!!.setBgData(ColorStateList.valueOf(if (isSelected) Color.parseColor("#EFF6FF") else Color.parseColor("#f3f3f3")))
        drawable.setStrokeData(if (isSelected) 2 else 0, if (isSelected) ColorStateList.valueOf(Color.parseColor("#288dff")) else null)
        isSelected = vb.btn3 == selectedButton
        vb.btn3.setEnabled(!isSelected)
        vb.btn3.setTextColor(if (isSelected) Color.parseColor("#288dff") else Color.parseColor("#808080"))
        drawable = vb.btn3.getBackground() as QMUIRoundButtonDrawable?
        drawable!!.setBgData(ColorStateList.valueOf(if (isSelected) Color.parseColor("#EFF6FF") else Color.parseColor("#f3f3f3")))
        drawable.setStrokeData(if (isSelected) 2 else 0, if (isSelected) ColorStateList.valueOf(Color.parseColor("#288dff")) else null)
    }

    private fun selectTab(gt: String?) {
        // A null type is ignored and changes nothing. Otherwise the buttons are restyled and the
        // entry list is rebuilt for the new type, which also reloads the games.
        gameType = gt ?: return
        restoreTabs()
        setTabLayoutData()
    }

    private fun getGameClassificationList() {
        // A failed state or null data leaves the list with only the fixed entries. On success the
        // list is rebuilt to include the genres, which reloads the games, and then selectGenre may
        // reapply the recommended genre.
        mViewModel?.getGameClassificationList(object : OnBaseCallback<GameNavigationListVo?>() {
            override fun onSuccess(data: GameNavigationListVo?) {
                if (data == null || !data.isStateOK()) {
                    return
                }
                gameNavigationListVo = data.data ?: return
                setTabLayoutData()
                selectGenre()
            }
        })
    }

    private fun selectGenre() {
        // sGenreId is set to defaultGenreId after the rebuild, only when the rebuild selected that
        // genre. Any exception is caught and logged.
        if (!TextUtils.isEmpty(defaultGenreId) && recommendGenre == -99) {
            try {
                GenreAdapter.sGenreId = defaultGenreId.toInt()
                genreAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds the entries for gameType. The server genres come in their own order, and fixed
     * entries are prepended to them. The final order is hot and new, then VIP and GM for type "1",
     * discount and activity for types "2" and "3", or only discount for any other type, and then
     * the genres.
     */
    private fun setTabLayoutData() {
        val gList: MutableList<GameTabVo> = ArrayList()
        tabIndex = 0
        if (gameNavigationListVo != null) {
            // tabIndex counts genres up to the first one whose genre_id equals recommendGenre, so
            // it ends on that genre's position, and each prepend below adds 1 to keep it there.
            // Example: for type "1" with the recommended genre second among the genres, it is 1
            // after the loop and 5 after the four prepends. With no match it ends past the last
            // genre, but initTabs then resets it to 0.
            var isMatch = false
            for (vo in gameNavigationListVo!!) {
                val gVo = GameTabVo(1)
                gVo.genre_name = vo.genre_name
                gVo.type = vo.type
                gVo.genre_id = vo.genre_id
                gList.add(gVo)
                if (recommendGenre != -1) {
                    if (recommendGenre == gVo.genre_id) {
                        isMatch = true
                        recommendGenreVo = gVo
                    }
                }
                if (!isMatch) {
                    tabIndex += 1
                }
            }
        }
        val hotVo = hotGameTabVo
        val newVo = newGameTabVo
        val activityVo = activityGameTabVo

        if ("2" == gameType || "3" == gameType) {
            gList.add(0, activityVo)
            tabIndex += 1
        }

        if ("1" == gameType) {
            val GmVo = getGmGameTabVo()
            val usVo=getVipGameTabVo()
            gList.add(0, GmVo)
            tabIndex += 1
            gList.add(0, usVo)
            tabIndex += 1
        } else {
            val disVo = discountGameTabVo
            gList.add(0, disVo)
            tabIndex += 1
        }
        gList.add(0, newVo)
        tabIndex += 1
        gList.add(0, hotVo)
        tabIndex += 1
        genreAdapter?.setData(gList)
        initTabs(gList)
        genreAdapter?.notifyDataSetChanged()
        // Scrolls to the selected entry. initTabs has already reset tabIndex to 0 unless a
        // recommended genre was selected.
        vb.rlvGenre.smoothScrollToPosition(tabIndex)
    }

    /**
     * Records each title's position, then selects one entry. That is the recommended genre, which
     * is consumed and marks recommendGenre as -99, or otherwise the first entry, which is always
     * the hot entry.
     */
    private fun initTabs(gts: MutableList<GameTabVo>) {
        keys.clear()
        val tabTitle = ArrayList<String>()
        var index = 0
        for (vo in gts) {
            val title = vo.getTabTitle()
            keys[title] = index
            tabTitle.add("")
            index += 1
        }
        if (recommendGenreVo != null) {
            onGameTabSelect(recommendGenreVo)
            recommendGenreVo = null
            recommendGenre = -99
        } else {
            tabIndex = 0
            onGameTabSelect(gts[0])
        }
    }

    //打折游戏
    private val discountGameTabVo: GameTabVo
        get() {
            // Each access builds a new entry. This one sorts by discount and adds game types 2, 3
            // and 4.
            val disVo = GameTabVo(-5, 2)
            disVo.genre_name = BaseApp.getS(R.string.zhekoudi)
            disVo.order = "discount"
            disVo.addGameType("2")
            disVo.addGameType("3")
            disVo.addGameType("4")
            return disVo
        }
    private fun getVipGameTabVo(): GameTabVo {
        // Filters by keyword through kw and adds only game type 1, so setTabLayoutData adds it
        // only for type "1".
        val disVo = GameTabVo(-4, 3)
        disVo.genre_name = BaseApp.getS(R.string.manv)
        disVo.kw = "满V"
        disVo.addGameType("1")
        return disVo
    }
    private fun getGmGameTabVo(): GameTabVo {
        val disVo = GameTabVo(-6, 3)
        disVo.genre_name = "GM"
        disVo.kw = "GM"
        disVo.addGameType("1")
        return disVo
    }
    //有活动
    private val activityGameTabVo: GameTabVo
        get() {
            // Filters through has_hd = "1" rather than by order or genre.
            val disVo = GameTabVo(-3, 4)
            disVo.genre_name = BaseApp.getS(R.string.youhuodong)
            disVo.has_hd = "1"
            disVo.addGameType("2")
            disVo.addGameType("3")
            return disVo
        }

    //新游
    private val newGameTabVo: GameTabVo
        get() {
            val disVo = GameTabVo(-2, 2)
            disVo.genre_name = BaseApp.getS(R.string.xinyou)
            disVo.order = "newest"
            disVo.addGameType("1")
            disVo.addGameType("2")
            disVo.addGameType("3")
            disVo.addGameType("4")
            return disVo
        }

    //热门
    private val hotGameTabVo: GameTabVo
        get() {
            val disVo = GameTabVo(-1, 2)
            disVo.genre_name = BaseApp.getS(R.string.remen)
            disVo.order = "hot"
            disVo.addGameType("1")
            disVo.addGameType("2")
            disVo.addGameType("3")
            disVo.addGameType("4")
            return disVo
        }

    /**
     * Clearing first stops a previous entry's filter from carrying over. For example, moving from
     * hot to a genre sends genre_id with no order.
     */
    private fun clearParamValue() {
        order = ""
        genreId = ""
        kw = ""
        hasHd = ""
    }

    /**
     * TreeMap keeps the keys sorted. For example, type "1", the hot entry and page 2 give
     * game_type=1, list_type=game_list, order=hot, page=2, pagecount=12. game_type, page,
     * pagecount and list_type are always present.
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
        for (key in treeParams.keys) {
            val value = treeParams[key]
        }
    }

    /**
     * tab_type picks the single filter the entry supplies: 1 gives genre_id, 2 gives order, 3
     * gives kw and 4 gives has_hd. Any other value leaves only game_type. Input that is not a
     * GameTabVo changes no filter, but the list refresh below still runs.
     */
    private fun onGameTabSelect(data: Any?) {
        if (data != null && data is GameTabVo) {
            clearParamValue()
            GenreAdapter.sGenreId = data.genre_id
            GenreAdapter.sGenreName = data.genre_name
            when (data.tab_type) {
                1 -> {
                    genreId = data.genre_id.toString()
                }

                2 -> {
                    order = data.order
                }

                3 -> {
                    kw = data.kw
                }

                4 -> {
                    hasHd = data.has_hd
                }
            }
        }
        vb.recyclerView.refresh()
    }

    /**
     * Returns silently when there is no view model. isRefreshing is captured here because the
     * response can set page to -1 before onNetAfter needs to know which spinner to stop.
     */
    private fun getGameList() {
        val viewModel: SearchViewModel = mViewModel ?: return
        createTreeParams()
        isRefreshing = page == 1
        viewModel.getGameList(treeParams, object : OnBaseCallback<GameListVo>() {
            override fun onSuccess(gameListVo: GameListVo?) {
                if (gameListVo != null) {
                    if (gameListVo.isStateOK) {
                        // A page with fewer than 12 games is taken as the last. For example, 7
                        // games on page 2 are appended, page becomes -1 and load-more stops. An
                        // empty page 1 shows the empty-data placeholder instead. A failed state
                        // only shows the server message, and a null response changes nothing.
                        if (gameListVo.data != null && !gameListVo.data.isEmpty()) {
                            if (page == 1) {
                                mAdapter!!.clear()
                            }
                            mAdapter?.addAllData(gameListVo.data)
                            if (gameListVo.data.size < pageCount) {
                                page = -1
                                vb.recyclerView.setNoMore(true)
                            }
                            mAdapter?.notifyDataSetChanged()
                        } else {
                            if (page == 1) {
                                mAdapter?.clear()
                                mAdapter?.addData(EmptyDataVo(R.mipmap.img_empty_data_1))
                            }
                            page = -1
                            vb.recyclerView.setNoMore(true)
                            mAdapter?.notifyDataSetChanged()
                        }
                    } else {
                        ToastT.error(_mActivity, gameListVo.msg)
                    }
                }
            }

            override fun onBefore() {
                super.onBefore()
                onNetBefore()
            }

            override fun onAfter() {
                super.onAfter()
                onNetAfter()
            }
        })
    }

    /**
     * The type buttons stay disabled while a request runs, so the type cannot change through them
     * in the middle of a request.
     */
    private fun onNetBefore() {
        vb.btn1.isEnabled = false
        vb.btn2.isEnabled = false
        vb.btn3.isEnabled = false
    }

    /**
     * Re-enables all buttons, then disables the current type's button again so it stays
     * unclickable, as restoreTabs left it.
     */
    private fun onNetAfter() {
        vb.btn1.isEnabled = true
        vb.btn2.isEnabled = true
        vb.btn3.isEnabled = true
        if (mapButton.containsKey(gameType)) {
            val selectedButton = mapButton[gameType]
            if (selectedButton != null) {
                selectedButton.setEnabled(false)
            }
        }
        // isRefreshing records whether the request was a refresh, so this picks which
        // XRecyclerView spinner to stop.
        if (isRefreshing) {
            vb.recyclerView.refreshComplete()
        } else {
            vb.recyclerView.loadMoreComplete()
        }
    }
}
