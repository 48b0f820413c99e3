/*
 * Shows one game's detail screen: a header with icon, discounts, coupons, servers and an optional
 * looping video; three swipeable tabs (info with comments, activities, cards); and a bottom bar
 * that books, downloads, installs or opens the game. initView reads the arguments and one-shot
 * MMKV flags, binds the views, then calls gameInfoData. When that request succeeds it stores
 * gameInfoVo and passes it to setGameMainInfo, the three setPager methods, the comment loader and
 * resumeDownloadTask, which all read that shared field. Comment paging runs on commentPage, where
 * -1 marks the end. Download state lives in OkDownload tasks keyed by the game id string, and
 * every return to the screen re-reads the task and re-registers its listener so the button text
 * follows it.
 */
package com.sy277.app1.core.view.game

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.lzy.okserver.download.DownloadTask
import com.sy277.app.BaseApp
import com.sy277.app.R
import com.sy277.app.adapter.SimplePagerAdapter
import com.sy277.app.base.BaseFragment
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.config.Constants
import com.sy277.app.core.data.model.BaseVo
import com.sy277.app.core.data.model.community.CommunityInfoVo
import com.sy277.app.core.data.model.community.comment.CommentInfoVo
import com.sy277.app.core.data.model.community.comment.CommentListVo
import com.sy277.app.core.data.model.game.GameAppointmentOpVo
import com.sy277.app.core.data.model.game.GameDataVo
import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.app.core.data.model.game.GetCardInfoVo
import com.sy277.app.core.data.model.game.detail.GameActivityVo
import com.sy277.app.core.data.model.game.detail.GameDesVo
import com.sy277.app.core.data.model.game.detail.GameRebateVo
import com.sy277.app.core.data.model.game.detail.GameWelfareVo
import com.sy277.app.core.data.model.nodata.EmptyDataVo
import com.sy277.app.core.data.model.nodata.NoMoreDataVo
import com.sy277.app.core.inner.OnBaseCallback
import utils.ApkInstaller
import com.sy277.app.core.tool.ToastT
import com.sy277.app.core.ui.eventbus.EventCenter
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.PayCardInfoFragment
import com.sy277.app.core.view.browser.BrowserActivity
import com.sy277.app.core.view.community.comment.WriteCommentsFragment
import com.sy277.app.core.view.game.DownloadBean
import com.sy277.app.core.view.game.GameCouponListFragment
import com.sy277.app.core.view.game.GameDownloadManagerFragment
import app.card.GiftCardDialogHelper
import com.sy277.app.core.view.game.holder.GameActivityItemHolder
import com.sy277.app.core.view.game.holder.GameDesItemHolder
import com.sy277.app.core.view.game.holder.GameRebateItemHolder
import com.sy277.app.core.view.game.holder.GameWelfareItemHolder
import com.sy277.app.core.view.main.holder.GameNoMoreItemHolder
import com.sy277.app.core.view.user.CertificationFragment
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder
import com.sy277.app.core.vm.game.GameViewModel
import com.sy277.app.databinding.FragmentGameDetailInfoNewBinding
import com.sy277.app.glide.GlideLoadHelper
import com.sy277.app.glide.GlideUtils
import com.sy277.app.model.UserInfoModel
import a8.ClipboardUtils
import com.sy277.app1.AppModel
import com.sy277.app1.core.data.model.game.GameProblemVo
import com.sy277.app1.core.view.dlg.BookDialogHelper
import com.sy277.app1.core.view.dlg.DownloadChooseHelper
import com.sy277.app1.core.view.game.holder.CardListHolder
import com.sy277.app1.core.view.game.holder.CardListTitleHolder
import com.sy277.app1.core.view.game.holder.DetailCommentTitleHolder
import com.sy277.app1.core.view.game.holder.DetailServerHolder
import com.sy277.app1.core.view.game.holder.GameQaItemHolder
import com.sy277.app1.core.view.game.holder.NewCommentItemHolder
import com.sy277.app1.core.view.game.holder.ProblemHolder
import com.sy277.app1.model.game.DetailCommentTitleVo
import com.sy277.app1.model.game.GameCardTitleVo
import com.sy277.app1.model.game.GameQaVo
import com.sy277.app1.utils.ShareUtils
import com.sy277.v24.PermissionHelper
import com.tencent.mmkv.MMKV
import java.io.File
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Locale
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//现游戏页
class NewGameDetailInfoFragment : BaseFragment<GameViewModel>(),
    View.OnClickListener {
    /**
     * Not constant: initView appends "_" and the game id, so for game 42 the tag becomes
     * "NewGameDetailInfoFragment_42".
     */
    private var TAG = "NewGameDetailInfoFragment"
    /**
     * True only when the one-shot MMKV key named this game and the stored status was not 10. It
     * swaps the download bar for the book button, drops the Q&A row and skips loading comments.
     */
    var isBookGame = false//是否是预约游戏
    /**
     * 1 means booked: the button turns grey and tapping it asks for confirmation before
     * cancelling. Any other value is treated as not booked. Appointment responses overwrite it.
     */
    var bookStatus = 0//预约状态
    /**
     * Threshold used by setCommentList: a page holding fewer comments than this ends paging. It is
     * 12, the same as commentPageCount, the size requested per page.
     */
    private val transactionPageCount = 12
    private val ACTION_TRANSACTION_GOOD_DETAIL = 1382

    private var gameid = 0
    /**
     * Starts from the arguments, then each detail response overwrites it with the server's
     * game_type. The value 3 routes clicks to the browser, and 1 hides the limited-discount row
     * and shows label chips.
     */
    private var game_type: Int = 0
    /**
     * Passed through to the card dialogs so they can act for a caller that opened this page with
     * the SDK flag.
     */
    private var isFromSDK = false
    private var SDKPackageName: String? = null

    private val ACTION_WRITE_COMMENT = 1092

    /**
     * Page to request next. 1 rebuilds the info tab before fetching, and -1 means no pages remain,
     * so onLoadMore returns without a request.
     */
    private var commentPage = 1
    private val commentPageCount = 12
    /**
     * Starts true so the app bar offset listener tints the title as if a video were present until
     * setVideo, called on each detail response, recomputes it.
     */
    private var hasVideo = true

    /**
     * Cards from the last setPager3, split by card_type: 2 goes to pCardList, every other type to
     * nCardList. They are kept so notifyPager3 can switch lists without a new request.
     */
    private val nCardList: MutableList<GameInfoVo.CardlistBean> = ArrayList()
    private val pCardList: MutableList<GameInfoVo.CardlistBean> = ArrayList()

    /**
     * Bound in initView before any other view work. Every method that touches a view relies on it
     * being set.
     */
    lateinit var vb: FragmentGameDetailInfoNewBinding
    lateinit var mRecyclerView1: XRecyclerView
    lateinit var mRecyclerView2: RecyclerView
    lateinit var mRecyclerView3: RecyclerView
    /**
     * mAdapter1, mAdapter2 and mAdapter3 back pager pages 0, 1 and 2, in the order initViewPager
     * adds their RecyclerViews.
     */
    lateinit var mAdapter1: BaseRecyclerAdapter<Any>
    lateinit var mAdapter2: BaseRecyclerAdapter<Any>
    lateinit var mAdapter3: BaseRecyclerAdapter<Any>
    private var mViewAdapter: SimplePagerAdapter? = null

    var gameInfoVo: GameInfoVo? = null

    var isGameFavorite = false//游戏收藏

    /**
     * Set before the favorite request and read inside its callback. A later call therefore decides
     * whether the toasts of an earlier, still pending request are shown.
     */
    private var isShowGameFavoriteTips = false//是否显示游戏收藏成功弹窗

    /**
     * Created on the first successful card fetch and reused by both getCardInfo and
     * getTaoCardInfo.
     */
    private var cardDialogHelper: GiftCardDialogHelper? = null

    override fun getStateEventKey(): Any {
        return Constants.EVENT_KEY_GAME_DETAIL_STATE
    }

    /**
     * Uses the game id as the state event tag, so state events only reach the detail page of the
     * same game.
     */
    override fun getStateEventTag(): String {
        return gameid.toString()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_game_detail_info_new
    }

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    override fun initView(state: Bundle?) {
        // Without arguments every field keeps its default, so gameid stays 0 and the detail
        // request runs for id 0.
        if (arguments != null) {
            gameid = arguments!!.getInt("gameid")
            game_type = arguments!!.getInt("game_type")
            isFromSDK = arguments!!.getBoolean("isFromSDK", false)
            SDKPackageName = arguments!!.getString("SDKPackageName")
            TAG = "${TAG}_$gameid"
        }

        // Both keys are one-shot flags: they are read here and removed right away, so only the
        // first detail page opened after they were written sees them. The game key is stored as a
        // string and compared with the id as text.
        val bookGameid = MMKV.defaultMMKV().decodeString("GAME_DETAIL_BOOK", "0")
        bookStatus = MMKV.defaultMMKV().decodeInt("GAME_DETAIL_BOOK_STATUS", 0)
        isBookGame = bookGameid == gameid.toString()
        // Status 10 overrides a matching game id and keeps the normal download layout.
        if (bookStatus == 10) isBookGame = false
        MMKV.defaultMMKV().removeValueForKey("GAME_DETAIL_BOOK")
        MMKV.defaultMMKV().removeValueForKey("GAME_DETAIL_BOOK_STATUS")

        // The binding is made before super.initView, bindViews and getNetWorkData, all of which
        // use vb.
        vb = FragmentGameDetailInfoNewBinding.bind(rootView)
        super.initView(state)
        bindViews()
        // Fetches the detail once here. Later fetches come from pull-to-refresh, state refresh and
        // re-login.
        getNetWorkData()
    }

    /**
     * The stuck part of the group is always expanded
     */
    private fun forceAppBarExpanded() {
        // A zero delay still queues the expansion behind work already posted to the main thread,
        // so it runs after the views filled from fresh data have been laid out.
        vb.appBarLayout.postDelayed({
            vb.appBarLayout.setExpanded(true, true)
        }, 0)
    }

    private fun bindViews() {
        bindGameTitleViews()
        vb.run {
            // The book button and the download bar are exclusive. Only bookable games get the
            // click handler and the styled book button.
            if (isBookGame) {
                setBookButton()
                tvBook.setOnClickListener {
                    doBookOrNot()
                }
                tvBook.visibility = View.VISIBLE
                llDownload.visibility = View.GONE
            } else {
                tvBook.visibility = View.GONE
                llDownload.visibility = View.VISIBLE
            }

            // Download views are bound even for booked games, so their listeners exist although
            // the bar is hidden.
            bindGameDownloadViews()
            swipeRefreshLayout.setColorSchemeResources(
                R.color.color_main,
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
            )
            swipeRefreshLayout.setProgressViewOffset(true, -20, 100)
            // Pull-to-refresh refetches only the game detail. Comments reload through its success
            // path when the game is not a booked one.
            swipeRefreshLayout.setOnRefreshListener { getNetWorkData() }
        }
        initViewPager()
        initTabs()
        // "card" opens the cards tab. Anything else, including the empty default, opens the info
        // tab. performClick runs the same listener as a tap, so setChecked and the pager move
        // together.
        val pagerIndex = MMKV.defaultMMKV().decodeString("GAME_DETAIL_TAB_INDEX", "")
        MMKV.defaultMMKV().removeValueForKey("GAME_DETAIL_TAB_INDEX")
        if (pagerIndex == "card") {
            vb.rlTab3.performClick()
        } else {
            vb.rlTab1.performClick()
        }

        // Despite its name this is in pixels: 9/32 of the screen width. A 1080 px wide screen
        // gives 303.
        val actionBarTransitionEdgeDp = ScreenUtils.getAppScreenWidth() * 9 / 32//9:16 需要减少一些

        vb.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                vb.swipeRefreshLayout.isEnabled = verticalOffset >= 0
                if (hasVideo) {
                    if (verticalOffset < 0) {
                        val absVerticalOffset = abs(verticalOffset)
                        // Past the edge the icons switch to dark versions. Within it they stay
                        // white and the title background fades in with the scroll.
                        if (absVerticalOffset > actionBarTransitionEdgeDp) {
                            vb.ivBack.setImageResource(R.mipmap.ic_actionbar_back)
                            vb.ivShare.setImageResource(R.drawable.ic_baseline_share_24)
                            vb.ivDownloadManager.setImageResource(R.mipmap.ic_game_detail_download)
                        } else {
                            vb.ivBack.setImageResource(R.mipmap.ic_actionbar_back_white)
                            vb.ivShare.setImageResource(R.drawable.ic_baseline_share_24_white)
                            vb.ivDownloadManager.setImageResource(R.mipmap.ic_game_detail_download_white)

                            // Scales the offset to 0..255. With a 303 px edge and an offset of
                            // -150: 150*255/303 = 126, hex "7E", giving the color "#7EFFFFFF".
                            var alpha = absVerticalOffset * 255 / actionBarTransitionEdgeDp
                            // Offsets under roughly a tenth of the edge give a fully clear
                            // background instead of a faint tint.
                            if (alpha < 26) {
                                alpha = 0
                            }
                            var alphaHex = Integer.toHexString(alpha).uppercase(Locale.ROOT)
                            // parseColor needs exactly two alpha digits, so single-digit hex such
                            // as "0" or "F" gets a leading zero.
                            alphaHex = if (alphaHex.length == 1)
                                "0$alphaHex"
                            else
                                alphaHex
                            val backgroundColor = "#${alphaHex}FFFFFF"
                            // A color string that fails to parse only logs, and the title keeps
                            // its previous background.
                            try {
                                vb.llGameTitle.setBackgroundColor(Color.parseColor(backgroundColor))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            })
        // A second listener is added after the first. Both receive every offset change, in the
        // order they were added.
        vb.appBarLayout.addOnOffsetChangedListener(GameDetailAppBarListener(vb))

        val params =
            vb.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior =
            params.behavior as AppBarLayout.Behavior
        // The cast at 271 throws if the app bar's behavior is not an AppBarLayout.Behavior. The
        // safe call only guards against a null behavior.
        behavior?.setDragCallback(GameDetailDragCallback())
    }

    fun setVideo(url: String?) {
        // A video counts only when the URL starts with "http" (which includes https) and ends with
        // ".mp4". A URL with a query after ".mp4" fails and the header falls back to the plain
        // status bar.
        hasVideo = !TextUtils.isEmpty(url)
                && url?.endsWith(".mp4") == true
                && url.startsWith("http")//必须是http adn 视频
        vb.run {
            if (hasVideo) {
                ivBack.setImageResource(R.mipmap.ic_actionbar_back_white)
                ivShare.setImageResource(R.drawable.ic_baseline_share_24_white)
                ivDownloadManager.setImageResource(R.mipmap.ic_game_detail_download_white)

                clPlayer.visibility = View.VISIBLE
                vStatus.visibility = View.GONE
                llGameTitle.setBackgroundColor(Color.TRANSPARENT)
                // Preloaded playback needs both the stored IS_VIDEO_OPEN flag and Wi-Fi reported
                // as enabled. Otherwise the player waits for a tap.
                val checkVideo = MMKV.defaultMMKV().decodeBool("IS_VIDEO_OPEN", false)
                val jzDataSource = JZDataSource(url ?: "")
                // Looping lets the header video replay endlessly instead of stopping on its last
                // frame.
                jzDataSource.looping = true
                player.setUp(jzDataSource, 0)

                if (NetworkUtils.getWifiEnabled()) {
                    //wifi 环境下且开启了视频时预播
                    if (checkVideo) {
                        player.startVideoAfterPreloading()
                    }
                }
                player.posterImageView?.apply {
                    // The poster URL is the system property app.video_frame.url, or the given
                    // default, followed by the game id and ".jpeg".
                    GlideLoadHelper.load(
                        _mActivity,
                        // the frame pictures' address is a setting (runs and tests point it at the local server)
                        System.getProperty("app.video_frame.url", "http://mp4.example/frame/") + "$gameid.jpeg",
                        this,
                        2
                    )
                }
            } else {
                // Without a video the status bar spacer takes the player's place and the title
                // gets a solid white background, which the offset listener leaves alone because
                // hasVideo is false.
                clPlayer.visibility = View.GONE
                vStatus.visibility = View.VISIBLE
                llGameTitle.setBackgroundColor(Color.WHITE)
            }
        }
    }

    /**
     * 预约/取消预约
     */
    private fun doBookOrNot() {
        // Cancelling an existing booking goes through a confirmation dialog. Booking goes straight
        // to the request.
        if (bookStatus == 1) {

            val helper = BookDialogHelper()
            helper.showUnBookCheckDialog(_mActivity) {
                doBookOrCancel()
            }

        } else {
            //直接请求接口
            doBookOrCancel()
        }
    }

    private fun doBookOrCancel() {
        // checkLogin gates the request. When it returns false nothing is sent.
        if (checkLogin()) {
            if (null == mViewModel) return
            // One endpoint toggles the booking. The op field of the response, not the local
            // bookStatus, decides the new state.
            mViewModel!!.gameAppointment(
                gameid.toString(),
                object : OnBaseCallback<GameAppointmentOpVo>() {
                    override fun onSuccess(data: GameAppointmentOpVo?) {

                        if (data != null && data.isStateOK) {
                            data.data?.also {
                                val op = it.op
                                val couponName = it.coupon_info?.coupon_name ?: ""
                                // "reserve" marks the game as booked and shows the success dialog
                                // with any coupon name. Every other op value counts as cancelled.
                                if (op.equals("reserve")) {

                                    bookStatus = 1
                                    BookDialogHelper()
                                        .showBookNewOkayDialogInGameDetail(
                                            _mActivity,
                                            gameInfoVo?.gameicon ?: "",
                                            gameInfoVo?.gamename ?: "",
                                            couponName
                                        )

                                } else {
                                    bookStatus = 0
                                }
                                // The button is restyled after either outcome so its text and
                                // color match bookStatus.
                                setBookButton()
                            }

                        } else { //(data != null && !data.isStateOK)
                            // A failed response shows a toast only when it carries a message. A
                            // null response does nothing.
                            data?.msg?.apply {
                                ToastT.error(_mActivity, this)
                            }
                        }
                    }
                })
        }
    }

    private fun setBookButton() {
        vb.run {
            val bntDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // The corner radius is 20 dp converted to pixels with the screen density.
                cornerRadius = 20 * ScreenUtils.getScreenDensity()
            }
            if (bookStatus == 1) {
                //已预约
                tvBook.text = getS(R.string.yiyuyue)
                bntDrawable.setColor(ContextCompat.getColor(_mActivity, R.color.c9))
            } else {
                tvBook.text = getS(R.string.yuyuelingquan)
                bntDrawable.setColor(ContextCompat.getColor(_mActivity, R.color.main))
            }
            tvBook.background = bntDrawable
        }
    }

    private fun initTabs() {
        vb.run {
            // Each tab selects its style first and then moves the pager. The pager's own page
            // listener calls setChecked again with the same index.
            rlTab1.setOnClickListener {
                setChecked(1)
                viewpager.currentItem = 0
            }
            rlTab2.setOnClickListener {
                setChecked(2)
                viewpager.currentItem = 1
            }
            rlTab3.setOnClickListener {
                setChecked(3)
                viewpager.currentItem = 2
            }
        }
    }

    /**
     * Takes a 1-based tab index (1 to 3). Any other value leaves every tab unselected.
     */
    private fun setChecked(i: Int) {
        vb.run {
            tvTab1.paint.isFakeBoldText = i == 1
            tvTab2.paint.isFakeBoldText = i == 2
            tvTab3.paint.isFakeBoldText = i == 3

            val cMain = ContextCompat.getColor(_mActivity, R.color.main)
            val c2 = ContextCompat.getColor(_mActivity, R.color.c2)

            tvTabCount1.setTextColor(if (i == 1) cMain else c2)
            tvTabCount2.setTextColor(if (i == 2) cMain else c2)
            tvTabCount3.setTextColor(if (i == 3) cMain else c2)

            tvTab1.setTextColor(if (i == 1) cMain else c2)
            tvTab2.setTextColor(if (i == 2) cMain else c2)
            tvTab3.setTextColor(if (i == 3) cMain else c2)

            vTab1.visibility = if (i == 1) View.VISIBLE else View.GONE
            vTab2.visibility = if (i == 2) View.VISIBLE else View.GONE
            vTab3.visibility = if (i == 3) View.VISIBLE else View.GONE

            // The selected tab is disabled, so tapping it again does nothing.
            rlTab1.isEnabled = i != 1
            rlTab2.isEnabled = i != 2
            rlTab3.isEnabled = i != 3
        }
    }

    private fun initViewPager() {
        // The order the lists are added sets the page order: info and comments, activities, cards.
        // The tab listeners rely on indexes 0, 1 and 2.
        val viewLists: MutableList<View> = ArrayList()
        initList1()
        viewLists.add(mRecyclerView1)
        initList2()
        viewLists.add(mRecyclerView2)
        initList3()
        viewLists.add(mRecyclerView3)
        // Titles are empty strings because the tabs are custom views outside the pager.
        mViewAdapter =
            SimplePagerAdapter(viewLists, arrayOf("", "", ""))

        vb.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Pages are 0-based and setChecked is 1-based, so swiping to page 1 selects tab 2.
                setChecked(position + 1)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        vb.viewpager.adapter = mViewAdapter
    }

    private fun initList1() {
        // Only the first tab uses XRecyclerView, because only the comment list loads more pages.
        mRecyclerView1 = XRecyclerView(_mActivity)
        mRecyclerView1.setBackgroundColor(Color.parseColor("#f4f4f4"))
        mRecyclerView1.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val layoutManager = LinearLayoutManager(_mActivity)
        mRecyclerView1.layoutManager = layoutManager
        // Each item class is bound to one holder, so items added later must be one of these types.
        // The fragment is stored as a tag, apparently so holders can reach it.
        mAdapter1 = BaseRecyclerAdapter.Builder<Any>()
            .bind(GameWelfareVo::class.java, GameWelfareItemHolder(_mActivity))
            .bind(GameRebateVo::class.java, GameRebateItemHolder(_mActivity))
            .bind(GameDesVo::class.java, GameDesItemHolder(_mActivity))
            .bind(GameQaVo::class.java, GameQaItemHolder(_mActivity))
            .bind(
                DetailCommentTitleVo::class.java,
                DetailCommentTitleHolder(_mActivity)
            )
            .bind(
                CommentInfoVo.DataBean::class.java,
                NewCommentItemHolder(_mActivity)//评论
            )
            .bind(NoMoreDataVo::class.java, GameNoMoreItemHolder(_mActivity))//没有更多数据
            .bind(EmptyDataVo::class.java, EmptyItemHolder(_mActivity))//空数据
            .bind(GameProblemVo::class.java, ProblemHolder(_mActivity))//问题
            .build().setTag(R.id.tag_fragment, this)
        mRecyclerView1.adapter = mAdapter1

        // Pull-to-refresh belongs to the outer swipeRefreshLayout. This list only handles
        // load-more at the bottom.
        mRecyclerView1.setPullRefreshEnabled(false)
        mRecyclerView1.setLoadingMoreEnabled(true)
        mRecyclerView1.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // Resets the page number without fetching, since pull refresh is turned off on
                // this list.
                commentPage = 1
            }

            override fun onLoadMore() {
                // commentPage is -1 after the last page arrived, so scrolling to the bottom makes
                // no further requests.
                if (commentPage < 0) {
                    return
                }
                commentPage++
                getCommentList()
            }
        })
    }

    private fun initList2() {
        mRecyclerView2 = RecyclerView(_mActivity)
        mRecyclerView2.setBackgroundColor(Color.parseColor("#f4f4f4"))
        mRecyclerView2.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val layoutManager = LinearLayoutManager(_mActivity)
        mRecyclerView2.layoutManager = layoutManager

        // Activities arrive in one block from the detail response and are not paged.
        mAdapter2 = BaseRecyclerAdapter.Builder<Any>()
            .bind(
                EmptyDataVo::class.java,
                EmptyItemHolder(_mActivity)
            )//空数据
            .bind(
                GameActivityVo::class.java,
                GameActivityItemHolder(_mActivity)
            )//活动
            .bind(
                NoMoreDataVo::class.java,
                GameNoMoreItemHolder(_mActivity)
            )//没有更多数据了
            .build().setTag(R.id.tag_fragment, this)


        mRecyclerView2.adapter = mAdapter2
    }


    private fun initList3() {
        mRecyclerView3 = RecyclerView(_mActivity)
        mRecyclerView3.setBackgroundColor(Color.parseColor("#f4f4f4"))
        mRecyclerView3.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val layoutManager = LinearLayoutManager(_mActivity)
        mRecyclerView3.layoutManager = layoutManager

        // Cards are not paged. The title row at the top switches between the two card lists.
        mAdapter3 = BaseRecyclerAdapter.Builder<Any>()
            .bind(
                GameCardTitleVo::class.java,
                CardListTitleHolder(_mActivity)
            )
            .bind(
                GameInfoVo.CardlistBean::class.java,
                CardListHolder(_mActivity)
            )//代金券
            .bind(
                NoMoreDataVo::class.java,
                GameNoMoreItemHolder(_mActivity)
            )//没有更多数据了
            .bind(EmptyDataVo::class.java, EmptyItemHolder(_mActivity))//空数据
            .build()
        // Unlike the other lists, the tag is set after build(), with the same effect.
        mAdapter3.setTag(R.id.tag_fragment, this)
        mRecyclerView3.adapter = mAdapter3
    }

    @SuppressLint("SetTextI18n")
    private fun bindGameTitleViews() {
        vb.run {
            // Back pops this fragment off its stack rather than finishing the activity.
            ivBack.setOnClickListener { pop() }
            ivDownloadManager.setOnClickListener {
                start(GameDownloadManagerFragment())
            }
            ivShare.setOnClickListener {
                // Any "#" in the share text is replaced with the game name, and the game page URL
                // is appended. Before the detail loads, both parts are empty.
                ShareUtils().share(
                    _mActivity,
                    "${getS(R.string.share_content).replace("#", gameInfoVo?.gamename ?: "")}${gameInfoVo?.gameinfo_page ?: ""}"
                )
            }
        }
    }


    private fun bindGameDownloadViews() {
        vb.run {
            val brightnessColor =
                GradientDrawable().apply {
                    // The download button radius is 39 dp in pixels, which rounds its ends.
                    cornerRadius = 39 * density.toFloat()
                    setColor(
                        ContextCompat.getColor(
                            _mActivity,
                            R.color.color_main
                        )
                    )
                }
            flDownload.background = brightnessColor
            // Both the button and the progress bar over it use onClick, so tapping either starts,
            // pauses or installs.
            flDownload.setOnClickListener(this@NewGameDetailInfoFragment)
            downloadProgress.setOnClickListener(this@NewGameDetailInfoFragment)

            // H5 games have nothing to download, so only non-H5 games get the long-press chooser
            // on the button. The progress bar's long press is always set.
            if (game_type != 3) {
                flDownload.setOnLongClickListener {
                    DownloadChooseHelper()
                        .showDialog(_mActivity, GameDownloadIntLambda1)
                    true
                }
            }

            downloadProgress.setOnLongClickListener {
                DownloadChooseHelper()
                    .showDialog(_mActivity, GameDownloadIntLambda2)
                true
            }

            // game_type still holds the argument value here. The detail response sets the label
            // again through setGameMainInfo and resumeDownloadTask.
            if (game_type == 3) {
                tvDownload.text = getS(R.string.kaishiwan)
            } else {
                setGameTag()
            }

            tvGameDetailFavorite.setOnClickListener {
                if (checkLogin()) {
                    // Before the detail arrives (or after it failed), taps do nothing.
                    if (gameInfoVo == null) return@setOnClickListener
                    if (isGameFavorite) {
                        setGameUnFavorite(gameid)
                    } else {
                        setGameFavorite(true, gameid, 1)
                    }
                }
            }
            setGameViewFavorite(isGameFavorite)
            // This button opens the comment editor for a result. A RESULT_OK return reloads the
            // first comment page through onFragmentResult.
            tvGameDetailShare.setOnClickListener {
                if (checkLogin()) {
                    if (gameInfoVo == null) return@setOnClickListener

                    startForResult(
                        WriteCommentsFragment.newInstance(
                            gameid.toString(),
                            gameInfoVo?.gamename
                        ),
                        ACTION_WRITE_COMMENT
                    )
                }
            }
        }
    }

    override fun onShareSuccess() {
        super.onShareSuccess()
        if (mViewModel != null) {
            // Reports a share after the base class handles it. Type 1 is passed for this screen.
            mViewModel?.reportShare(1)
        }
    }

    override fun onEvent(eventCenter: EventCenter<*>) {
        super.onEvent(eventCenter)
        val eventCode = eventCenter.eventCode
        when (eventCode) {
            // Event code 20030 only resyncs the download button with its task.
            20030 -> {
                resumeDownloadTask()
            }
        }
    }

    private fun setGameViewFavorite(isFavorite: Boolean) {
        // Keeps the field in step with the icon, so the next tap on the favorite button picks the
        // opposite request.
        isGameFavorite = isFavorite
        val favoriteDrawable: Drawable? =
            ActivityCompat.getDrawable(_mActivity, if (isFavorite) R.mipmap.ic_game_favorite_2 else R.mipmap.ic_game_favorite_1)
        vb.tvGameDetailFavorite.setCompoundDrawablesWithIntrinsicBounds(
            null,
            favoriteDrawable,
            null,
            null
        )
        vb.tvGameDetailFavorite.text =
            getS(if (isGameFavorite) R.string.quxiao else R.string.shoucang)
    }

    private fun setGameTag() {
        vb.tvDownload.text = getS(R.string.lijixiazai)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.fl_download, R.id.download_progress -> {
                // When the app setting requires login, an anonymous tap shows the login flow
                // through checkLogin and does not download.
                if (AppModel.isDownloadNeedLogin) {
                    if (checkLogin()) {
                        clickDownload()
                    }
                } else {
                    clickDownload()
                }
            }
        }
    }

    //login success.
    override fun onUserReLogin() {
        // After login the detail is fetched again so user-specific fields such as is_favorite
        // refresh, and the download task is rebound.
        super.onUserReLogin()
        gameInfoData()
        resumeDownloadTask()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again rebinds the download listener and button text, which may have
        // changed while the page was hidden.
        if (!hidden) {
            Log.e("DOWN", "onHiddenChange")
            resumeDownloadTask()
        }
    }

    override fun onResume() {
        Log.e("DOWN", "onResume")
        super.onResume()
        // Rebinds the download task, then resumes any video the player paused when the page left.
        resumeDownloadTask()
        Jzvd.goOnPlayOnResume()
    }

    override fun onStateRefresh() {
        super.onStateRefresh()
        // Runs the same detail fetch as the first load.
        getNetWorkData()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful return from the comment editor reloads comments. Page 1 also
            // rebuilds the info rows above them.
            if (requestCode == ACTION_WRITE_COMMENT) {
                commentPage = 1
                getCommentList()
            }
        }
    }

    private fun setGameMainInfo() {
        // Does nothing until a detail has loaded. Every view below reads gameInfoVo.
        if (gameInfoVo == null) return
        vb.run {
            tvTitle.text = gameInfoVo!!.gamename ?: ""
            GlideUtils.loadRoundImage(_mActivity, gameInfoVo!!.gameicon, icon)
            tvGameName.text = gameInfoVo!!.gamename ?: ""
            // H5 games have no client size, so only the genre is shown. Other games show, for
            // example, "512M | RPG".
            tvGameSize.text =
                if (gameInfoVo!!.game_type != 3) "${gameInfoVo!!.client_size}M | ${gameInfoVo!!.genre_str ?: ""}" else "${gameInfoVo!!.genre_str ?: ""}"
            if (gameInfoVo!!.game_type == 2 || gameInfoVo!!.game_type == 3) {
                // For types 2 and 3, showDiscount() == 0 hides the discount strip. The
                // limited-discount logic may still change it afterwards.
                if (gameInfoVo!!.showDiscount() == 0) {
                    llDiscount.visibility = View.GONE
                } else {
                    llDiscount.visibility = View.VISIBLE
                    // The discount is stored as a tenths value and shown as a percentage off. A
                    // flash value of "7.5" gives 100 - 75 = 25, shown as "25%". A null or
                    // unparsable value counts as 10 and shows "0%".
                    val discount =
                        (100 - ((if (gameInfoVo!!.is_flash == 1) gameInfoVo!!.flash_discount else gameInfoVo!!.discount)?.toFloatOrNull() ?: 10f) * 10).toInt()
                    tvDiscount1.text = "$discount%"
                    tvLD1.text = getS(R.string.youhui)
                    tvLDVip.visibility = View.GONE
                    tvDiscount2.visibility = View.GONE
                    ldld.setBackgroundResource(R.drawable.bg_gradient_detail_discount1)
                }
            } else {
                // Type 1 games get the automatic-discount label with a second "recharge" tag.
                // Types other than 1, 2 and 3 never show the strip.
                if (gameInfoVo!!.game_type == 1 && gameInfoVo!!.showDiscount() != 0) {
                    llDiscount.visibility = View.VISIBLE
                    val discount =
                        (100 - ((if (gameInfoVo!!.is_flash == 1) gameInfoVo!!.flash_discount else gameInfoVo!!.discount)?.toFloatOrNull() ?: 10f) * 10).toInt()
                    tvDiscount1.text = "$discount%"
                    tvLD1.text = getS(R.string.zidongzhekou)
                    tvLDVip.visibility = View.GONE
                    tvDiscount2.visibility = View.VISIBLE
                    tvDiscount2.text = "充值优惠"
                    ldld.setBackgroundResource(R.drawable.bg_gradient_detail_discount)
                } else {
                    llDiscount.visibility = View.GONE
                }
            }
            // Order matters: setLimitDiscount runs last and, for a flash sale, overwrites the
            // discount labels set above.
            setBtGameTag()
            setCoupon()
            setServer()
            // The null check is always true here because the method returned early on null. It
            // only guards the !! that follows.
            setGameViewFavorite(gameInfoVo != null && gameInfoVo!!.is_favorite == 1)
            setTabCount()
            setLimitDiscount()
        }
    }

    /**
     * 领券、限时折扣
     */
    private fun setLimitDiscount() {
        vb.run {
            // The limited-discount row is reserved for non-type-1 games. It reads the game_type
            // field, which gameInfoData sets from the response before this runs.
            if (game_type == 1) {
                trDiscount.visibility = View.GONE
            } else {
                // A server flag can hide the row even during a flash sale, and the discount strip
                // keeps what setGameMainInfo set.
                if (gameInfoVo?.hide_discount_label == 1) {
                    trDiscount.visibility = View.GONE
                    return@run
                }
                if (gameInfoVo?.is_flash == 1) {//限时折扣
                    trDiscount.visibility = View.VISIBLE
                    val endTime =
                        BigDecimal(gameInfoVo?.flash_discount_endtime ?: 0L).toPlainString()
                    // Milliseconds left until the sale ends. This is negative once the end time
                    // has passed.
                    val mills = endTime.toLong() * 1000 - System.currentTimeMillis()
                    val day = mills / (1000 * 60 * 60 * 24) //计算差多少天
                    val hour = mills % (1000 * 60 * 60 * 24) / (1000 * 60 * 60) //计算差多少小时
                    val rest =
                        mills % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) //不足一小时的剩余毫秒
                    var downTime = ""
                    // Days below 10 get a leading zero. With 2 days, 5 h and 30 min left, day=2
                    // adds "02天", hour=5, and rest is 30 min, so the hour is rounded up to "06小时".
                    if (day in 1..9L) {
                        downTime = "${downTime}0${day}天"
                    } else if (day > 9L) {
                        downTime = "${downTime}${day}天"
                    }
                    // The hour is rounded up only when part of an hour is left. An exact number of
                    // whole hours shows no hour part, and a passed end time leaves downTime empty
                    // because both parts stay non-positive.
                    if (rest > 0L) {
                        if (hour + 1L in 1..9L) {
                            downTime = "${downTime}0${hour + 1}小时"
                        } else {
                            downTime = "${downTime}${hour + 1}小时"
                        }
                    }
                    tvDownTime.text = "距结束剩$downTime"

                    // discount comes from the current discountF and discount_shouchong from
                    // flash_discount, both as percentage off. A null value counts as 10, giving
                    // 0%.
                    val discount: Int = 100 - ((gameInfoVo?.discountF ?: 10f) * 10).toInt()//现折扣
                    val discount_shouchong: Int =
                        100 - ((gameInfoVo?.flash_discount?.toFloatOrNull() ?: 10f) * 10).toInt()//首冲或现充值折扣
                    // A null flash type counts as 1. Type 1 and unknown types show only the single
                    // discount. Types 2 to 5 show the first-charge discount plus a renewal
                    // discount and differ only in their label.
                    when (gameInfoVo?.flash_type ?: 1) {
                        1 -> {
                            //1 直降
                            tvLD1.text = getS(R.string.youhui)
                            tvLDVip.visibility = View.GONE
                            tvDiscount2.visibility = View.GONE
                            tvDiscount1.text = "$discount%"
                            ldld.setBackgroundResource(R.drawable.bg_gradient_detail_discount1)
                        }
                        2 -> {
                            //2 首充
                            tvLD1.text = getS(R.string.shouchong)
                            tvDiscount1.text = "$discount_shouchong%"
                            tvDiscount2.text = getS(R.string.xuchongyouhui) + "${discount}%"
                            tvLDVip.visibility = View.VISIBLE
                            tvDiscount2.visibility = View.VISIBLE
                            ldld.setBackgroundResource(R.drawable.bg_gradient_detail_discount)
                        }
                        3 -> {
                            //3 每日首冲
                            tvLD1.text = getS(R.string.meirishouchong)
                            tvDiscount1.text = "$discount_shouchong%"
                            tvDiscount2.text = getS(R.string.xuchongyouhui) + "${discount}%"
                            tvLDVip.visibility = View.VISIBLE
                            tvDiscount2.visibility = View.VISIBLE
                            ldld.setBackgroundResource(R.drawable.bg_gradient_detail_discount)
                        }
                        4 -> {
                            //4 会员首充
                            tvLD1.text = getS(R.string.huiyuanshouchong)
                            tvLDVip.visibility = View.VISIBLE
                            tvDiscount1.text = "$discount_shouchong%"
                            tvDiscount2.text = getS(R.string.xuchongyouhui) + "${discount}%"
                            tvDiscount2.visibility = View.VISIBLE
                            ldld.setBackgroundResource(R.drawable.bg_gradient_detail_discount)
                        }
                        5 -> {
                            //5 会员每日首冲
                            tvLD1.text = getS(R.string.huiyuanmeirishouchong)
                            tvDiscount1.text = "$discount_shouchong%"
                            tvDiscount2.text = getS(R.string.xuchongyouhui) + "${discount}%"
                            tvLDVip.visibility = View.VISIBLE
                            tvDiscount2.visibility = View.VISIBLE
                            ldld.setBackgroundResource(R.drawable.bg_gradient_detail_discount)
                        }
                        else -> {
                            tvLD1.text = getS(R.string.youhui)
                            tvLDVip.visibility = View.GONE
                            tvDiscount2.visibility = View.GONE
                            tvDiscount1.text = "$discount%"
                            ldld.setBackgroundResource(R.drawable.bg_gradient_detail_discount1)
                        }
                    }
                } else {
                    trDiscount.visibility = View.GONE
                }
            }
        }
    }


    private fun setPager1() {
        // The adapter is cleared and notified first, so the list empties before the rows are
        // rebuilt.
        mAdapter1.clear()
        mAdapter1.notifyDataSetChanged()
        //1.游戏信息
        mAdapter1.addData(gameInfoVo?.gameDesVo)
        //1.游戏福利
        if (!TextUtils.isEmpty(gameInfoVo?.benefit_content)) {
            mAdapter1.addData(gameInfoVo?.gameWelfareVo)
        }
        //1.游戏返利
        if (!TextUtils.isEmpty(gameInfoVo?.rebate_content) || !TextUtils.isEmpty(gameInfoVo?.rebate_flash_content)) {
            mAdapter1.addData(gameInfoVo?.gameRebateVo)
        }
        //1.游戏问答
        if (!isBookGame) {
            mAdapter1.addData(
                GameQaVo(
                    gameInfoVo?.question_count ?: 0,
                    gameInfoVo?.answer_count ?: 0,
                    gameInfoVo?.play_count ?: 0,
                    gameInfoVo?.playCountStr ?: "",
                    gameInfoVo?.gameid ?: 0
                )
            )
        }
        //问题反馈
        mAdapter1.addData(GameProblemVo(gameInfoVo))

        // This notify shows the info rows right away. The comment request adds rows later.
        mAdapter1.notifyDataSetChanged()
    }

    private fun setPager2() {
        mAdapter2.clear()
        mAdapter2.notifyDataSetChanged()
        val activityVo = gameInfoVo?.gameActivityVo
        // With no activities the tab shows an empty placeholder, 24 dp below the top.
        if ((activityVo?.itemCount ?: 0) > 0) {
            mAdapter2.addData(activityVo)
        } else {
            mAdapter2.addData(
                EmptyDataVo(R.mipmap.img_empty_data_2).setLayout(
                    2
                ).setPaddingTop((24 * density).toInt())
            )
            mAdapter2.notifyDataSetChanged()
        }
    }

    private fun setPager3() {
        mAdapter3.clear()
        // The title holder reads static counts, which are cleared here so a game without cards
        // does not show the previous game's counts.
        CardListTitleHolder.normal = 0
        CardListTitleHolder.purchase = 0
        mAdapter3.notifyDataSetChanged()
        mAdapter3.addData(GameCardTitleVo())
        val emptyVo =
            EmptyDataVo(R.mipmap.img_empty_data_2).setLayout(2).setPaddingTop((24 * density).toInt())
        if (gameInfoVo == null) {
            mAdapter3.addData(emptyVo)
        } else {
            // A null card list counts as empty.
            val list = gameInfoVo!!.cardlist ?: ArrayList<GameInfoVo.CardlistBean>()
            if (list.isEmpty()) {
                mAdapter3.addData(emptyVo)
            } else {
                nCardList.clear()
                pCardList.clear()
                for (cardlistBean in list) {
                    // card_type 2 goes to the purchasable list. Every other type, including
                    // unexpected ones, goes to the normal list.
                    if (cardlistBean.card_type == 2) {
                        pCardList.add(cardlistBean)
                    } else {
                        nCardList.add(cardlistBean)
                    }
                }
                // The counts feed the title row's two choices, and the static isNormal flag picks
                // which list is shown now.
                CardListTitleHolder.normal = nCardList.size
                CardListTitleHolder.purchase = pCardList.size
                if (CardListTitleHolder.isNormal) {
                    if (nCardList.isNotEmpty()) mAdapter3.addAllData(nCardList) else mAdapter3.addData(
                        emptyVo
                    )
                } else {
                    if (pCardList.isNotEmpty()) mAdapter3.addAllData(pCardList) else mAdapter3.addData(
                        emptyVo
                    )
                }
            }
        }
        mAdapter3.notifyDataSetChanged()
    }

    private fun notifyPager3(b: Boolean) {
        // Rebuilds the card tab from the lists kept by setPager3 without a request. true shows the
        // normal cards, false the purchasable ones, and an empty side shows the placeholder.
        mAdapter3.clear()
        mAdapter3.addData(GameCardTitleVo())
        val emptyVo =
            EmptyDataVo(R.mipmap.img_empty_data_2).setLayout(2).setPaddingTop((24 * density).toInt())
        if (b) {
            if (nCardList.isNotEmpty()) mAdapter3.addAllData(nCardList) else mAdapter3.addData(emptyVo)
        } else {
            if (pCardList.isNotEmpty()) mAdapter3.addAllData(pCardList) else mAdapter3.addData(emptyVo)
        }
        mAdapter3.notifyDataSetChanged()
    }

    private fun setServer() {
        gameInfoVo ?: return
        vb.run {
            // A null or empty server list shows the empty icon and text and hides the horizontal
            // list and its divider.
            if (gameInfoVo!!.serverlist.isNullOrEmpty()) {//没有区服
                ivServerEmpty.visibility = View.VISIBLE
                tvServerEmpty.visibility = View.VISIBLE
                vServerLine.visibility = View.GONE
                rlvServer.visibility = View.GONE
            } else {
                rlvServer.visibility = View.VISIBLE
                vServerLine.visibility = View.VISIBLE
                ivServerEmpty.visibility = View.GONE
                tvServerEmpty.visibility = View.GONE

                rlvServer.layoutManager = LinearLayoutManager(
                    _mActivity,
                    RecyclerView.HORIZONTAL,
                    false
                )
                // A new adapter is built on every detail load. This local name shadows the
                // mAdapter2 field, which is left untouched.
                val mAdapter2 = BaseRecyclerAdapter.Builder<Any>()
                    .bind(
                        GameInfoVo.ServerListBean::class.java,
                        DetailServerHolder(_mActivity)
                    )
                    .build()
                rlvServer.adapter = mAdapter2
                // Servers fill a horizontal list, with each entry bound to a DetailServerHolder.
                mAdapter2.addAllData(gameInfoVo!!.serverlist as List<Any>)//添加区服
            }

            // The server card is shown in both cases, so a game without servers still shows the
            // empty state.
            clServer.visibility = View.VISIBLE
        }
    }

    private fun setCoupon() {
        if (gameInfoVo == null) return
        vb.run {
            //只显示非0券
            val couponCount =
                gameInfoVo?.coupon_num?.toFloat()?.toInt() ?: 0
            // The row appears only when both the amount and the count are positive.
            if (gameInfoVo!!.coupon_amount > 0 && couponCount > 0) {
                trCoupon.visibility = View.VISIBLE
                tvCouponAmount.text = gameInfoVo!!.coupon_amount.toString()
                tvCouponCount.text = "共" + couponCount + getS(R.string.zhang)
                trCoupon.setOnClickListener {
                    if (checkLogin()) {
                        // Opening the coupon list hides the "new" badge locally. The server's
                        // coupon_new flag brings it back on the next load.
                        tvCouponNew.visibility = View.INVISIBLE
                        FragmentHolderActivity.startFragmentInActivity(
                            _mActivity,
                            GameCouponListFragment.newInstance(gameInfoVo!!.gameid)
                        )
                    }
                }
                if (gameInfoVo!!.coupon_new == 1) {
                    tvCouponNew.visibility = View.VISIBLE
                } else {
                    tvCouponNew.visibility = View.INVISIBLE
                }
            } else {
                trCoupon.visibility = View.GONE
            }
        }
    }

    private fun setBtGameTag() {
        vb.run {
            // Type 1 games show up to three label chips in the flexbox. Other types show the
            // summary text instead.
            if (game_type == 1) {
                tvGameDes.visibility = View.GONE
                flexBoxLayout.visibility = View.VISIBLE
                // Old chips are removed first, so a refresh does not duplicate them. With null
                // labels the box stays empty.
                flexBoxLayout.removeAllViews()
                if (gameInfoVo?.game_labels == null) return
                if ((gameInfoVo?.game_labels?.size
                        ?: 0) > 0
                ) {
                    var index = 0
                    val game_labels = gameInfoVo?.game_labels ?: ArrayList()
                    for (bean in game_labels) {
                        // The counter is increased before the check, so at most three chips are
                        // added (index 1 to 3).
                        index++
                        if (index > 3) break
                        val textView: View = createTagView(bean)

                        //设置间距params
                        val lp = FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Each chip gets a 4 dp right margin through FlexboxLayout params, which
                        // addView applies over the view's own params.
                        lp.setMargins(0, 0, (4 * density).toInt(), 0)
                        flexBoxLayout.addView(textView, lp)
                    }
                }
            } else {
                tvGameDes.visibility = View.VISIBLE
                flexBoxLayout.visibility = View.GONE
                tvGameDes.text = gameInfoVo?.game_summary ?: ""
            }
        }
    }

    /**
     * Builds an outlined, pill-shaped chip: white fill, 1 dp grey border, 24 dp radius and 10 sp
     * text.
     */
    private fun createBTTypeTags(labelsBean: GameInfoVo.GameLabelsBean): View {
        val textView = TextView(_mActivity)
        textView.setTextColor(ContextCompat.getColor(_mActivity, R.color.white))
        textView.setPadding(
            (4 * density).toInt(),
            (1 * density).toInt(),
            (4 * density).toInt(),
            (1 * density).toInt()
        )
        textView.includeFontPadding = false
        textView.gravity = Gravity.CENTER
        textView.text = labelsBean.label_name
        // This second call replaces the white color set at 1074, so the text ends up grey.
        textView.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_8e8e94))
        val bg = GradientDrawable().apply {
            cornerRadius = 24 * density.toFloat()
            setColor(ContextCompat.getColor(_mActivity, R.color.white))
            this.setStroke((1 * density).toInt(), ContextCompat.getColor(_mActivity, R.color.color_cccccc))
        }

        textView.background = bg
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        return textView
    }

    private fun createTagView(labelsBean: GameInfoVo.GameLabelsBean): View {
        val textView = TextView(_mActivity)
        textView.setSingleLine()
        // A label color that cannot be parsed leaves the default text color.
        try {
            // The label color is used for the text, and a faint version of it for the background
            // below.
            textView.setTextColor(Color.parseColor(labelsBean.bgcolor))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        textView.setPadding(
            (2 * density).toInt(),
            (1 * density).toInt(),
            (2 * density).toInt(),
            (1 * density).toInt()
        )
        textView.includeFontPadding = false
        textView.gravity = Gravity.CENTER
        textView.text = labelsBean.label_name
        val bg = GradientDrawable().apply {
            try {
                setColor(
                    Color.parseColor(labelsBean.bgcolor?.replace("#", "#1A"))//16进制颜色不透明度为1A，约10%
                )
            } catch (e: Exception) {
                e.printStackTrace()
                setColor(Color.parseColor("#1A288DFF"))
            }
            cornerRadius = 1 * density.toFloat()
        }
        textView.background = bg
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        // A fixed 20 dp height. The flexbox params passed by the caller at addView replace these.
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            (20 * density).toInt()
        )
        return textView
    }

    private fun setTabCount() {
        gameInfoVo ?: return
        vb.run {
            // The first tab never shows a count. The activity and card tabs show "(n)" only when n
            // is above zero.
            tvTabCount1.visibility = View.GONE
            if ((gameInfoVo!!.activity?.size ?: 0) > 0) {
                tvTabCount2.visibility = View.VISIBLE
                tvTabCount2.text = "(" + gameInfoVo!!.activity.size + ")"
            } else {
                tvTabCount2.visibility = View.GONE
            }
            if ((gameInfoVo!!.cardlist?.size ?: 0) > 0) {
                tvTabCount3.visibility = View.VISIBLE
                tvTabCount3.text = "(" + gameInfoVo!!.cardlist.size + ")"
            } else {
                tvTabCount3.visibility = View.GONE
            }
        }
    }

    /**
     * 请求网络数据
     */
    private fun getNetWorkData() {
        //游戏基础数据
        gameInfoData()
    }

    /**
     * 获取游戏基本资料
     */
    private fun gameInfoData() {
        // Without a view model the fetch is skipped and the page keeps its previous content.
        if (null == mViewModel) return
        mViewModel!!.getGameDetail(gameid, object : OnBaseCallback<GameDataVo>() {
            override fun onAfter() {
                super.onAfter()
                // onAfter runs after success and failure alike, so the loading state and the
                // refresh spinner are always cleared.
                showSuccess()
                if (vb.swipeRefreshLayout.isRefreshing) vb.swipeRefreshLayout.isRefreshing =
                    false
            }

            override fun onSuccess(gameDataVo: GameDataVo?) {
                if (gameDataVo != null) {
                    if (gameDataVo.isStateOK) {
                        val data = gameDataVo.data
                        if (data != null) {
                            // setVideo runs before gameInfoVo is replaced. It only needs the URL
                            // and the gameid field.
                            setVideo(data.video_url ?: "")

                            gameInfoVo = data
                            // A null game type from the server falls back to 1, and the methods
                            // below then read the updated field.
                            game_type = gameInfoVo?.game_type ?: 1
                            setGameMainInfo()
                            // Games that are not booked rebuild the info tab through
                            // getCommentList at page 1. Booked games build it directly and load no
                            // comments.
                            if (!isBookGame) {//非预约
                                commentPage = 1
                                getCommentList()
                            } else {
                                setPager1()
                            }
                            setPager2()
                            setPager3()
                            //恢复游戏下载
                            resumeDownloadTask()
                            // Re-expands the app bar, which may have been collapsed before a
                            // refresh.
                            forceAppBarExpanded()
                        }
                    } else {
                        // A non-OK state shows the server message. A null response shows nothing
                        // and keeps the old content.
                        ToastT.error(_mActivity, gameDataVo.msg)
                    }
                }
            }
        })
    }

    /**
     * 获取评论列表
     */
    private fun getCommentList() {
        // Page 1 rebuilds the info rows first, so comments are always appended after a fresh set
        // of info rows.
        if (commentPage == 1) {//1.重新加载游戏上部分
            setPager1()
        }
        if (null == mViewModel) {
            return
        }
        //1.下拉刷新时候，重置无数据样式
        if (commentPage == 1) {
            // Page 1 clears the no-more flag that an earlier last page set, so load-more works
            // again.
            mRecyclerView1.setNoMore(false)
        }
        mViewModel!!.getCommentListData(
            gameid,
            commentPage,
            commentPageCount,
            object : OnBaseCallback<CommentListVo>() {
                override fun onAfter() {
                    super.onAfter()
                    showSuccess()
                    // Load-more is marked complete in onAfter, so a failed request also releases
                    // the list's loading state.
                    mRecyclerView1.loadMoreComplete()
                }

                override fun onSuccess(data: CommentListVo?) {
                    setCommentList(data)
                }
            })
    }

    /**
     * 1.评论列表
     */
    private fun setCommentList(data: CommentListVo?) {
        if (data != null) {
            if (data.isStateOK) {
                // An empty result on page 1 shows the comment title and an empty placeholder. On a
                // later page it adds the "no more" footer. Either way paging stops.
                if (data.data == null || data.data.isEmpty()) {
                    try {
                        if (commentPage == 1) {
                            //第一页无数据
                            mAdapter1.addData(
                                DetailCommentTitleVo(
                                    gameInfoVo?.comment_count ?: 0
                                )
                            )
                            mAdapter1.addData(
                                EmptyDataVo(R.mipmap.img_empty_data_2)
                                    .setLayout(2)
                                    .setPaddingTop((24 * density).toInt())
                            )
                        } else {
                            mAdapter1.addData(NoMoreDataVo())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                    commentPage = -1
                    mRecyclerView1.setNoMore(true)
                } else {
                    //第一页加评论标题
                    if (commentPage == 1) {
                        // The comment title row, with the total comment count, is added only once,
                        // on the first page.
                        mAdapter1.addData(
                            DetailCommentTitleVo(
                                gameInfoVo?.comment_count ?: 0
                            )
                        )
                    }
                    mAdapter1.addAllData(data.data)

                    //没有更多数据
                    if (data.data.size < transactionPageCount) {
                        // A short page ends paging. Requesting 12 and receiving 5 adds the footer
                        // and sets commentPage to -1, while exactly 12 allows another load.
                        commentPage = -1
                        mRecyclerView1.setNoMore(true)

                        mAdapter1.addData(NoMoreDataVo())
                    }
                }
                // A non-OK response only shows a toast, and commentPage keeps the value onLoadMore
                // already advanced.
                mAdapter1.notifyDataSetChanged()
            } else {
                ToastT.error(_mActivity, data.msg)
            }
        }
    }


    /**
     * 收藏游戏
     *
     * @param isShowTips 是否显示弹窗提示
     */
    private fun setGameFavorite(
        isShowTips: Boolean,
        gameid: Int,
        type: Int
    ) {
        if (null == mViewModel) return
        // Auto-favorites triggered by a download pass false here, so neither success nor failure
        // shows a toast.
        isShowGameFavoriteTips = isShowTips
        mViewModel!!.setGameFavorite(gameid, type, object : OnBaseCallback<BaseVo>() {
            override fun onSuccess(data: BaseVo) {
                if (data.isStateOK) {
                    setGameViewFavorite(true)
                    // Updates the cached flag so a later download click does not favorite the game
                    // again.
                    if (gameInfoVo != null) gameInfoVo?.setIs_favorite(1)
                    if (isShowGameFavoriteTips) ToastT.success(
                        _mActivity,
                        R.string.string_game_favorite_success
                    )
                } else {
                    if (isShowGameFavoriteTips) ToastT.error(_mActivity, data.msg)
                }
            }
        })
    }

    private fun setGameUnFavorite(gameid: Int) {
        if (null == mViewModel) return
        // Unfavoriting always toasts on success and shows nothing on failure.
        mViewModel!!.cancelFavoriteGame(gameid, object : OnBaseCallback<BaseVo>() {
            override fun onSuccess(data: BaseVo) {
                if (data.isStateOK) {
                    setGameViewFavorite(false)
                    if (gameInfoVo != null) gameInfoVo?.setIs_favorite(0)
                    ToastT.success(_mActivity, R.string.string_game_cancel_favorite_success)
                }
            }
        })
    }

    /**
     * 领取卡券
     */
    fun getCardInfo(cardid: Int, needRealAuth: Boolean = false) {
        if (!checkLogin()) return

        // The real-name check applies only when the card asks for it and the stored IS_CHINA_IP
        // flag is true.
        val isChinaIP = MMKV.defaultMMKV().decodeBool("IS_CHINA_IP",false)
        //国内ip且需要实名认证
        if(needRealAuth && isChinaIP){
            val userInfo = UserInfoModel.getInstance()?.userInfo
            // Any non-empty idcard on the cached user counts as verified. Without one the user is
            // sent to certification and the card is not fetched.
            val hasAuth = !userInfo?.idcard.isNullOrEmpty()
            if (!hasAuth) {//如果还没有认证
                startFragment(CertificationFragment.newInstance(-1))
                return
            }
        }

        if (null == mViewModel) return
        mViewModel!!.getCardInfo(
            gameid,
            cardid,
            object : OnBaseCallback<GetCardInfoVo>() {
                override fun onSuccess(getCardInfoVo: GetCardInfoVo?) {
                    if (getCardInfoVo != null) {
                        if (getCardInfoVo.isStateOK) {
                            if (getCardInfoVo.data != null) {
                                // The dialog helper is created on the first success and reused, so
                                // later cards show through the same helper.
                                if (cardDialogHelper == null) cardDialogHelper =
                                    GiftCardDialogHelper(this@NewGameDetailInfoFragment)
                                cardDialogHelper?.showCardDialog(
                                    getCardInfoVo.data.card,
                                    isFromSDK,
                                    SDKPackageName
                                )
                            }
                        } else {
                            ToastT.error(_mActivity, getCardInfoVo.msg)
                        }
                    }
                }
            })
    }

    /**
     * Same login and real-name gates as getCardInfo, but it uses the secure card endpoint and
     * shows the search-card dialog.
     */
    fun getTaoCardInfo(cardid: Int, needRealAuth: Boolean = false) {
        if (!checkLogin()) return
        val isChinaIP = MMKV.defaultMMKV().decodeBool("IS_CHINA_IP",false)

        //国内ip且需要实名认证
        if(needRealAuth && isChinaIP){
            val userInfo = UserInfoModel.getInstance()?.userInfo
            val hasAuth = !userInfo?.idcard.isNullOrEmpty()
            if (!hasAuth) {//如果还没有认证
                startFragment(CertificationFragment.newInstance(-1))
                return
            }
        }

        if (null == mViewModel) return
        mViewModel!!.getCardInfoSecure(
            gameid,
            cardid,
            object : OnBaseCallback<GetCardInfoVo>() {
                override fun onSuccess(getCardInfoVo: GetCardInfoVo?) {
                    if (getCardInfoVo != null) {
                        if (getCardInfoVo.isStateOK) {
                            if (getCardInfoVo.data != null) {
                                if (cardDialogHelper == null) cardDialogHelper =
                                    GiftCardDialogHelper(this@NewGameDetailInfoFragment)
                                cardDialogHelper?.showSearchCardDialog(
                                    getCardInfoVo.data.card,
                                    isFromSDK,
                                    SDKPackageName
                                )
                            }
                        } else {
                            ToastT.error(_mActivity, getCardInfoVo.msg)
                        }
                    }
                }
            })
    }

    fun payCardInfo(cardlistBean: GameInfoVo.CardlistBean) {
        // Opening a paid card's page needs the detail loaded first.
        if (gameInfoVo == null) return
        start(PayCardInfoFragment.newInstance(cardlistBean))
    }

    /**
     * 提交评论回复
     *
     * @param cid        评论id(也就是主贴id)
     */
    fun setCommentReply(
        mDialog: Dialog?,
        clickView: View,
        strContent: String,
        rid: String?,
        cid: Int,
        p: CommentInfoVo.DataBean
    ) {
        // clickView is disabled in onBefore and re-enabled in onAfter, so repeated taps cannot
        // send the same reply twice while a request is pending.
        if (null == mViewModel) return
        mViewModel!!.setCommentReply(cid, strContent, rid, object : OnBaseCallback<BaseVo>() {
            override fun onAfter() {
                super.onAfter()
                showSuccess()
                clickView.isEnabled = true
                loadingComplete()
            }

            override fun onBefore() {
                super.onBefore()
                clickView.isEnabled = false
                loading()
            }

            override fun onSuccess(data: BaseVo?) {
                if (data != null) {
                    if (data.isStateOK) {
                        // The reply dialog closes only on success. On failure it stays open so the
                        // text is kept.
                        if (mDialog != null && mDialog.isShowing) mDialog.dismiss()
                        ToastT.success(_mActivity, getS(R.string.huifuchenggong))
                        refreshCommentReply(strContent, cid, p)
                    } else {
                        ToastT.error(_mActivity, data.msg)
                    }
                }
            }
        })
    }

    //回复成功，本地追加显示
    private fun refreshCommentReply(
        content: String,
        cid: Int,
        p: CommentInfoVo.DataBean
    ) {
        // Shows the reply locally instead of reloading the list. It runs only for a logged-in user
        // and only when p is the comment that was replied to.
        if (UserInfoModel.getInstance().isLogined()) {
            val uid = UserInfoModel.getInstance().userInfo.uid
            val user_nickname = UserInfoModel.getInstance().userInfo.user_nickname
            val user_icon = UserInfoModel.getInstance().userInfo.user_icon
            try {
                if (p.cid == cid) {
                    val replyInfoVo = CommentInfoVo.ReplyInfoVo()
                    replyInfoVo.cid = cid
                    replyInfoVo.content = content
                    replyInfoVo.uid = uid
                    val replySubmitinfoVo = CommunityInfoVo()
                    replySubmitinfoVo.user_id = uid
                    replySubmitinfoVo.user_nickname = user_nickname
                    replySubmitinfoVo.user_icon = user_icon
                    replyInfoVo.community_info = replySubmitinfoVo
                    // The count is increased and the reply is put first, so the newest reply
                    // appears at the top of the thread. A missing list is created with the reply
                    // as its only item.
                    p.reply_count = p.reply_count + 1
                    if (p.reply_list == null) {
                        val list: MutableList<CommentInfoVo.ReplyInfoVo> = ArrayList()
                        list.add(replyInfoVo)
                        p.reply_list = list
                    } else {
                        p.reply_list.add(0, replyInfoVo)
                    }
                    mAdapter1.notifyDataSetChanged()
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //2.提交评论点赞后，刷新当前item
    fun setCommentLike(cid: Int, p: CommentInfoVo.DataBean) {
        // The list is updated only after the server confirms the like, and the count changes
        // locally without a refetch.
        if (null == mViewModel) return
        mViewModel!!.setCommentLike(cid, object : OnBaseCallback<BaseVo>() {
            override fun onSuccess(data: BaseVo) {
                if (data.isStateOK) {
                    refreshCommentList(cid, 1, p)
                } else {
                    ToastT.error(_mActivity, data.msg)
                }
            }
        })
    }

    //2.评论点赞成功，本地刷新，状态，数字追加显示
    private fun refreshCommentList(cid: Int, like_shift: Int, p: CommentInfoVo.DataBean) {
        if (UserInfoModel.getInstance().isLogined()) {
            try {
                if (p.cid == cid) {
                    // me_like takes the given value (1 from setCommentLike), and the like count
                    // goes up by one on each call.
                    p.me_like = like_shift
                    p.like_count = p.like_count + 1
                    mAdapter1.notifyDataSetChanged()
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 恢复下载
     */
    private fun resumeDownloadTask() {
        gameInfoVo ?: return
        // Tasks are keyed by the game id as a string, the same key download() uses when it creates
        // a task.
        val task = OkDownload.getInstance().getTask(gameInfoVo!!.gameid.toString())
        if (task != null) {
            if (task.progress.totalSize > 0) {
                // Percentage of the download done. For example, 30 MB of 120 MB gives 25. An
                // unknown total (0) leaves the bar as it was.
                val progress = abs(
                    task.progress.currentSize * 100.0 / task.progress.totalSize
                )
                vb.downloadProgress.progress = progress.toInt()
                vb.downloadProgress.visibility = View.VISIBLE
            }

            // The label follows the task status. A finished task shows "open game" when the
            // package is installed and "tap to install" otherwise.
            vb.tvDownload.text = when (task.progress.status) {
                Progress.PAUSE -> "继续下载(暂停中)"
                Progress.NONE -> "点击暂停(准备中)"
                Progress.ERROR -> "重试中(下载失败)"
                Progress.WAITING -> "点击暂停(等待中)"
                Progress.LOADING -> "点击暂停(下载中)"
                Progress.FINISH -> {
                    if (checkInstalledGame(gameInfoVo?.client_package_name))
                        getS(R.string.dakaiyouxi)
                    else
                        "点击安装(下载完成)"
                }
                else -> "准备中"
            }

            //更新下载监听
            task.unRegister(gameInfoVo!!.gameid.toString())
            // The listener under this tag is unregistered first, so the many callers here (resume,
            // unhide, login, event 20030, detail load) never stack up duplicate listeners.
            task.register(getDownloadListener(gameInfoVo!!.gameid.toString()))
        } else {
            //下载任务为空.是否是已安装游戏
            if (checkInstalledGame(gameInfoVo?.client_package_name)) {
                vb.tvDownload.text = getS(R.string.dakaiyouxi)
            }
        }
    }

    /**
     * 检查是否是已安装游戏
     */
    private fun checkInstalledGame(pn: String?): Boolean {
        // A null or empty package name counts as not installed without asking the system.
        return if (pn.isNullOrEmpty()) false else AppUtils.isAppInstalled(pn)
    }


    /**
     * 点击下载按钮
     */
    private fun clickDownload() {
        if (gameInfoVo == null) return
        // H5 games open their download URL in the in-app browser instead of downloading.
        if (game_type == 3) {//H5游戏
            BrowserActivity.startWithParams(
                _mActivity,
                gameInfoVo?.game_download_url,
                true,
                gameInfoVo?.gamename,
                gameid.toString()
            )
        } else {
            //下载游戏
            download()
        }
        // A first download click by a logged-in user who has not favorited the game favorites it
        // quietly with type 2.
        if (gameInfoVo?.is_favorite == 0 && UserInfoModel.getInstance().isLogined) {
            setGameFavorite(false, gameInfoVo?.gameid ?: 0, 2)
        }
    }

    /**
     * Time of the last download click that passed the debounce in download().
     */
    private var lastClick: Long = 0

    //下载游戏
    private fun download() {
        val nowMillis = System.currentTimeMillis()
        // Taps within 500 ms of the last accepted tap are ignored. A tap 300 ms later does
        // nothing, one 600 ms later goes through.
        if (nowMillis - lastClick <= 500)
            return
        lastClick = nowMillis

        // Checks run in a fixed order: denied game, iOS-only game, a server error text, then an
        // invalid URL. The first one that matches shows its warning and stops.
        if (null != gameInfoVo && gameInfoVo!!.is_deny == 1) {
            ToastT.warning(_mActivity, getS(R.string.down1))
            return
        }
        if (null != gameInfoVo && gameInfoVo!!.isIOSGameOnly) {
            ToastT.warning(_mActivity, getS(R.string.down2))
            return
        }
        val downloadError = gameInfoVo?.game_download_error
        if (!TextUtils.isEmpty(downloadError)) {
            ToastT.warning(_mActivity, downloadError)
            return
        }

        val downloadURL = gameInfoVo?.game_download_url

        if (!ClipboardUtils.isValidUrl(downloadURL)) {
            ToastT.warning(_mActivity, getS(R.string.down3))
            return
        }

        // The storage permission is checked before any task is touched. Denial goes to
        // DownloadDeniedToast.
        PermissionHelper.check(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            {
                val task = OkDownload.getInstance().getTask(gameid.toString())
                // An existing task is toggled by processTask: paused or new ones start, running
                // ones pause, failed ones restart, finished ones install or open.
                if (task != null) {
                    task.unRegister(gameid.toString())
                    task.register(getDownloadListener(gameid.toString()))
                    processTask(task)
                } else {
                    val dataBean = DownloadBean(
                        gameInfoVo?.gamename ?: "",
                        gameInfoVo?.client_package_name ?: "",
                        downloadURL,
                        gameInfoVo?.gameicon ?: "",
                        gameInfoVo?.gameid ?: -1,
                        gameInfoVo?.need_split_apk != 1
                    )
                    val request = OkGo.get<File>(downloadURL)
                    // A new task uses the game id as its key and priority 1, carries the
                    // DownloadBean as extra1 and is saved before it starts, so resumeDownloadTask
                    // can find it by id later.
                    val download = OkDownload.request(gameid.toString(), request)
                        .priority(1)
                        .extra1(dataBean)
                        .save()
                    download?.register(getDownloadListener(gameid.toString()))
                    download?.start()
                }
            },
            DownloadDeniedToast
        )
    }

    private fun getDownloadListener(tag: String): DownloadListener {
        // Records the tag in the companion field that onDestroy clears.
        currentDownloadTag = tag
        Log.e("DOWN", "DownloadListener")
        return GameDownloadListener(tag, this)
    }

    private fun processTask(task: DownloadTask) {
        when (task.progress.status) {
            // Tapping the button toggles the task: paused and new tasks start and show "queued", a
            // failed task restarts, and waiting or running tasks pause.
            Progress.PAUSE -> {
                task.start()
                vb.tvDownload.text = getS(R.string.paiduizhong)
            }
            Progress.NONE -> {
                task.start()
                vb.tvDownload.text = getS(R.string.paiduizhong)
            }
            Progress.ERROR -> {
                task.restart()
                vb.tvDownload.text = getS(R.string.chongshizhong)
            }
            Progress.WAITING, Progress.LOADING -> {
                task.pause()
                vb.tvDownload.text = getS(R.string.zantingzhong)
            }
            Progress.FINISH -> {
                // A finished task with no file path does nothing.
                val filePath = task.progress.filePath
                if (filePath != null) {
                    val file = File(filePath)
                    if (file.exists() && file.isFile) {
                        //下载成功
                        val pn =
                            ApkInstaller.getApkPackageName(BaseApp.mInstance, filePath)
                        //检查是否已安装
                        val isInstalled = ApkInstaller.isAppInstalled(BaseApp.mInstance, pn)
                        // The package name is read from the downloaded APK. An installed app is
                        // opened, otherwise the file is installed.
                        if (isInstalled) {
                            //已安装-打开
                            ApkInstaller.openApp(BaseApp.mInstance, pn)
                        } else {
                            //未安装-安装
                            if ((gameInfoVo?.need_split_apk
                                    ?: 1) == 1
                            )//是否有分包.1:表示没有分包
                                // A null need_split_apk counts as 1 and gets the plain install.
                                // Any other value goes to installSplit.
                                ApkInstaller.install(
                                    BaseApp.mInstance,
                                    File(filePath)
                                )
                            else
                                ApkInstaller.installSplit(
                                    BaseApp.mInstance,
                                    File(filePath)
                                )
                        }
                    } else {
                        //下载失败(文件找不到)-删除任务
                        task.remove(true)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Same flow as clickDownload, but it reads game_type and the id from gameInfoVo instead of the
     * fragment fields.
     */
    private fun clickDownloadButton() {
        if (gameInfoVo == null) return

        if (gameInfoVo!!.game_type == 3) {//H5游戏
            BrowserActivity.startWithParams(
                _mActivity,
                gameInfoVo!!.game_download_url,
                true,
                gameInfoVo!!.gamename,
                gameInfoVo!!.gameid.toString()
            )
        } else {
            //下载游戏
            download()
        }
        if (gameInfoVo!!.is_favorite == 0 && UserInfoModel.getInstance().isLogined) {
            setGameFavorite(false, gameInfoVo!!.gameid , 2)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBooleanEvent(be: BooleanEvent) {
        // Passes the event's flag to notifyPager3, which switches the card tab between its two
        // lists.
        notifyPager3(be.b)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared when the fragment is created so the player's Wi-Fi tip can show again on this
        // page.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = false
    }

    override fun onDestroy() {
        // The shared tag is cleared before the base class tears down.
        currentDownloadTag = null
        super.onDestroy()
        // Set on destroy, so after leaving this page the player treats the Wi-Fi tip as already
        // shown.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true
    }

    companion object {
        /**
         * Shared across instances and set each time a download listener is created. Opening
         * another detail page overwrites it, and destroying any detail page clears it.
         */
        var currentDownloadTag: String? = null
        @JvmOverloads
        fun newInstance(
            gameid: Int,
            game_type: Int,
            isFromWebH5: Boolean = false,
            sdkPn: String = ""
        ): NewGameDetailInfoFragment {
            val args = Bundle()
            val fragment = NewGameDetailInfoFragment()
            args.putInt("gameid", gameid)
            args.putInt("game_type", game_type)
            // The isFromWebH5 parameter is stored under the "isFromSDK" key, which initView reads
            // into isFromSDK.
            args.putBoolean("isFromSDK", isFromWebH5)
            args.putString("SDKPackageName", sdkPn)
            fragment.arguments = args
            return fragment
        }
    }
}
