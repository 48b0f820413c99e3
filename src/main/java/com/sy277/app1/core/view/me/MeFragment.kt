/*
 * Drives the account page: it binds the layout, shows the user's profile, balances and PLUS
 * status, and wires each entry to another screen. Data comes back through UserViewModel callbacks
 * and EventBus events. User-data events and re-login both end in refreshUserView, which also
 * starts the coupon-count request and the unread-message badge count. A separate badge for
 * activity announcements uses MMKV keys so the server is asked at most once per calendar day, as
 * judged by parseTime. The binding b must be set in initView before any listener, callback or
 * event handler touches it.
 */
package com.sy277.app1.core.view.me

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.core.data.model.activity.ActivityInfoListVo
import com.sy277.app.core.data.model.jump.AppJumpInfoBean
import com.sy277.app.core.data.model.user.UserInfoVo
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.tool.ToastT
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.activity.ActivityAnnouncementFragment
import com.sy277.app.core.view.community.integral.CommunityIntegralMallFragment
import com.sy277.app.core.view.community.task.NewTaskCenterFragment
import com.sy277.app.core.view.community.user.CommunityUserFragment
import com.sy277.app.core.view.currency.CurrencyMainFragment
import com.sy277.app.core.view.game.GameDownloadManagerFragment
import com.sy277.app.core.view.invite.InviteFriendFragment
import com.sy277.app.core.view.kefu.NewKeFuCenterFragment
import com.sy277.app.core.view.message.MessageMainFragment
import com.sy277.app.core.view.pay.RechargeFragment
import com.sy277.app.core.view.setting.SettingManagerFragment
import com.sy277.app.core.view.user.CertificationFragment
import com.sy277.app.core.view.user.welfare.GameWelfareFragment
import com.sy277.app.core.view.user.welfare.MyCouponsListFragment
import com.sy277.app.core.vm.user.UserViewModel
import com.sy277.app.databinding.FragmentMeBinding
import com.sy277.app.db.table.message.MessageDbHelper
import com.sy277.app.glide.GlideUtils
import com.sy277.app.model.UserInfoModel
import com.sy277.app.push.MessageEvent
import com.sy277.app1.core.view.game.GameGuideListFragment
import com.sy277.app1.core.view.plus.PlusActiveFragment
import com.sy277.app1.model.exchange.ExchangeListVo
import com.sy277.app1.model.exchange.ExchangeVo
import com.sy277.app1.model.me.CouponNumVo
import com.sy277.app1.model.me.ExtendsBannerVo
import com.sy277.app1.model.me.ExtendsVo
import com.sy277.app1.parseTime
import com.sy277.jp.JPPlusActivity
import com.tencent.mmkv.MMKV
import kotlin.concurrent.thread
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.Subscribe

/**
 * Account page fragment backed by UserViewModel; most entries open their target fragment inside
 * FragmentHolderActivity through doTurn.
 */
class MeFragment : BaseFragment<UserViewModel>() {

    /**
     * Set to true by the first onPause and never cleared here, so after that every
     * onSupportVisible for a logged-in user calls refreshUserData again.
     */
    private var isPaused: Boolean = false

    /**
     * lateinit, so any access before initView binds it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var b: FragmentMeBinding

    override fun getStateEventKey(): Nothing? = null

    override fun getLayoutResId(): Int = R.layout.fragment_me

    override fun getContentResId(): Int = R.id.ll_content_layout

    /**
     * Requests fresh user data and wires every click listener. It finishes by asking for the
     * banner data used by setAds.
     */
    override fun initView(state: Bundle?) {
        super.initView(state)
        // Must come first, because every listener below and every later callback reads views
        // through b.
        b = FragmentMeBinding.bind(getRootView())
        showSuccess()
        mViewModel?.refreshUserData()

        // A true second argument to doTurn makes the jump wait for checkLogin. Entries without it
        // open even for a guest.
        b.tvRecharge.setOnClickListener {
            doTurn(RechargeFragment.newInstanceWithTitle(true), true)
        }

        b.vIntegral.setOnClickListener {
            doTurn(CommunityIntegralMallFragment())
        }

        b.tvMessage.setOnClickListener {
            doTurn(MessageMainFragment(), true)
        }

        b.tvKefu.setOnClickListener {
            doTurn(NewKeFuCenterFragment())
        }

        b.tvCard.setOnClickListener {
            doTurn(GameWelfareFragment(), true)
        }

        b.tvTask.setOnClickListener {
            doTurn(NewTaskCenterFragment(), true)
        }

        b.tvTip.setOnClickListener {
            doTurn(ActivityAnnouncementFragment())
        }

        b.tvRecord.setOnClickListener {
            doTurn(CurrencyMainFragment(), true)
        }

        b.tvSetting.setOnClickListener {
            doTurn(SettingManagerFragment())
        }

        b.tvDownload.setOnClickListener {
            doTurn(GameDownloadManagerFragment())
        }

        // Opens a separate activity rather than going through FragmentHolderActivity, so the login
        // check is written inline.
        b.vPlus.setOnClickListener {
            if (checkLogin()) {
                JPPlusActivity.jump(_mActivity as Context)
            }
        }

        // Reads the uid from UserInfoModel only after checkLogin passes. tvUserHomePage below
        // opens the same page.
        b.vAction.setOnClickListener {
            if (checkLogin()) {
                doTurn(
                    CommunityUserFragment.newInstance(UserInfoModel.getInstance().userInfo.uid),
                    true
                )
            }
        }

        b.btnExchange.setOnClickListener {
            if (checkLogin()) {
                val activationCode: String =
                    b.etExchange.text?.trim().toString()
                // The field is cleared before the request is sent, so the code is gone whether or
                // not the exchange succeeds. Blank input only shows an error toast.
                if (activationCode.isNotEmpty()) {
                    b.etExchange.setText("")
                    //兑换奖励
                    doExchange(activationCode)
                } else {
                    ToastT.error(getS(R.string.qingtianxiejihuoma))
                }
            }
        }

        b.btnExchangeRecord.setOnClickListener {
            getExchangeRecord()
        }

        b.tvCoupon.setOnClickListener {
            doTurn(MyCouponsListFragment(), true)
        }

        b.tvShare.setOnClickListener {
            doTurn(InviteFriendFragment(), true)
        }

        b.tvGuide.setOnClickListener {
            doTurn(GameGuideListFragment())
        }

        b.tvReal.setOnClickListener {
            doTurn(CertificationFragment.newInstance(-1), true)
        }

        b.tvPlusActive.setOnClickListener {
            doTurn(PlusActiveFragment(), true)
        }

        b.tvUserHomePage.setOnClickListener {
            if (checkLogin()) {
                doTurn(
                    CommunityUserFragment.newInstance(UserInfoModel.getInstance().userInfo.uid),
                    true
                )
            }
        }

        geExtends()
    }

    /**
     * Lights tvDotTips when the newest announcement id is higher than the one the user has read.
     * Example with cached values: max 12 and read 10 makes the dot VISIBLE; read 12 hides it.
     * ACTIVITY_ID_MAX_READ is only read here, never written.
     */
    private fun getStopServerData() {
        val oldTime = MMKV.defaultMMKV().decodeLong("ACTIVITY_LAST_TIME", 0L)
        if (isSameDay(oldTime)) {
            val serverVersion =
                MMKV.defaultMMKV().decodeInt("ACTIVITY_ID_MAX", -1)
            val oldVersion =
                MMKV.defaultMMKV().decodeInt("ACTIVITY_ID_MAX_READ", 0)

            b.tvDotTips.visibility =
                if (serverVersion == oldVersion) View.GONE else View.VISIBLE
        } else {
            // Not fetched today yet. The timestamp is stored only when the list is non-empty, so
            // an empty reply causes another fetch on the next visibility.
            mViewModel.getStopServiceList(object : OnBaseCallback<ActivityInfoListVo>() {
                override fun onSuccess(data: ActivityInfoListVo?) {
                    data?.data?.let { list ->
                        if (list.isNotEmpty()) {
                            MMKV.defaultMMKV()
                                .encode("ACTIVITY_LAST_TIME", System.currentTimeMillis())
                            // Takes the first element's id as the newest. A missing or non-numeric
                            // id becomes 0, which skips both the store and the badge update.
                            val maxID = (list[0].id?.toIntOrNull() ?: 0)
                            if (maxID > 0) {
                                MMKV.defaultMMKV().encode("ACTIVITY_ID_MAX", maxID)
                                val oldVersion =
                                    MMKV.defaultMMKV()
                                        .decodeInt("ACTIVITY_ID_MAX_READ", 0)
                                b.tvDotTips.visibility =
                                    if (maxID > oldVersion) View.VISIBLE else View.GONE
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * True exactly when parseTime gives equal results for the stored time and for now, so the
     * cache lasts only as fine as parseTime's output.
     */
    private fun isSameDay(lastTime: Long): Boolean {
        return parseTime(lastTime) == parseTime(System.currentTimeMillis())
    }

    /**
     * Returns silently when the data, user_banner or the list is null or empty, leaving ivAd in
     * its layout state.
     */
    private fun geExtends() {
        mViewModel?.getExtendsInfo(object : OnBaseCallback<ExtendsVo>() {
            override fun onSuccess(data: ExtendsVo?) {
                if (data?.data == null) return
                val banner = data.data?.user_banner ?: return
                if (banner.isEmpty()) return

                setAds(banner)
            }
        })
    }

    /**
     * Only the first banner is shown. Its click passes page_type, or an empty string when it is
     * null, together with param to appJumpAction.
     */
    private fun setAds(l: List<ExtendsBannerVo>) {
        b.ivAd.visibility = View.VISIBLE
        val vo = l[0]
        GlideUtils.loadRoundImage(
            _mActivity as Context,
            vo.pic ?: "",
            b.ivAd,
            R.mipmap.img_placeholder_v_2,
            10
        )

        b.ivAd.setOnClickListener {
            val pageType = vo.page_type ?: ""
            appJumpAction(AppJumpInfoBean(pageType, vo.param))
        }
    }

    /**
     * Chooses a dialog from the reply. A failed state or an empty list gives the failure dialog.
     * Exactly one reward gives a dialog for its code_type. Two or more give showExchangeDuo with
     * the whole list.
     */
    private fun doExchange(exchange: String) {
        if (checkLogin()) {
            mViewModel?.exchangeActivate(exchange, object : OnBaseCallback<ExchangeVo>() {
                override fun onSuccess(data: ExchangeVo?) {
                    if (data?.isStateOK == true) {
                        val l = data.data ?: arrayListOf()
                        if (l.isEmpty()) {
                            ExchangeDialogHelper().showExchangeFailed(_mActivity as Context)
                            return
                        }
                        if (l.size == 1) {
                            val vo = l[0]
                            // Example: code_type "coupon" with a null desc shows the coupon dialog
                            // with its fallback text. A null or unrecognised code_type matches no
                            // branch, so no dialog appears.
                            when (vo.code_type ?: "") {
                                "integral" -> {
                                    ExchangeDialogHelper().showExchangeIntegralSucceed(
                                        _mActivity as Context,
                                        vo.desc ?: "积分"
                                    )
                                }
                                "coupon" -> {
                                    ExchangeDialogHelper().showExchangeCouponSucceed(
                                        _mActivity as Context,
                                        vo.desc ?: "代金券"
                                    )
                                }
                                "vip" -> {
                                    ExchangeDialogHelper().showExchangePlusSucceed(
                                        _mActivity as Context,
                                        vo.desc ?: "PLUS会员"
                                    )
                                }
                            }
                        } else {
                            ExchangeDialogHelper().showExchangeDuo(_mActivity as Context, l)
                        }
                    } else {
                        ExchangeDialogHelper().showExchangeFailed(_mActivity as Context)
                    }
                }
            })
        }
    }

    /**
     * Any MessageEvent only triggers a recount of unread messages; the event's contents are
     * ignored.
     */
    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        processMessageTips()
    }

    /**
     * With needLogin, both checkLogin and a non-null activity are required. Otherwise only the
     * activity is checked. When the fragment is detached, the jump is dropped without notice.
     */
    private fun doTurn(fragment: SupportFragment, needLogin: Boolean = false) {
        if (needLogin) {
            if (checkLogin() && activity != null) {
                FragmentHolderActivity.startFragmentInActivity(activity as Activity, fragment)
            }
        } else if (activity != null) {
            FragmentHolderActivity.startFragmentInActivity(activity as Activity, fragment)
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    /**
     * A guest gets the guest view drawn at once. A logged-in user is refreshed only after an
     * earlier pause, since initView already asked once. The announcement badge is checked on every
     * visibility.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (UserInfoModel.getInstance().isLogined) {
            if (isPaused) mViewModel.refreshUserData()
        } else {
            refreshUserView()
        }
        getStopServerData()
    }

    override fun onUserReLogin() {
        super.onUserReLogin()
        refreshUserView()
    }

    /**
     * Branches on whether UserInfoModel holds user info, not on isLogined. Both branches end by
     * updating the message badge.
     */
    private fun refreshUserView() {
        val userInfo = UserInfoModel.getInstance().userInfo
        if (userInfo != null) {
            getCouponCount()
            Glide.with(this)
                .asBitmap()
                .load(userInfo.user_icon)
                .error(R.mipmap.ic_user_login)
                .placeholder(R.mipmap.ic_user_login)
                .into(b.ivIcon)
            b.tvUsername.text =
                getS(R.string.yonghumingmao) + (userInfo.username?.toString() ?: "")
            b.tvNick.text = userInfo.user_nickname?.toString() ?: ""
            b.tvMobile.text = if (!TextUtils.isEmpty(userInfo.mobile)) {
                getS(R.string.bangdingshoujimao) + userInfo.mobile?.toString()
            } else {
                getS(R.string.bangdingshoujimaoweibangding)
            }
            // A null balance shows "0", while the guest branch shows "0.00".
            b.tvAmountDaiBi.text = userInfo.pingtaibi?.toString() ?: "0"
            b.tvAmountIntegral.text = "${userInfo.integral}"
            b.tvTips.text =
                getS(R.string.wenxintishiruoweibangdingshoujizeyonghumingweiweiyidenglupingzhengqinglaoji)

            // Example: vip_level 1 shows plus_normal in the first color. Level 2 shows plusvip in
            // the second color. Level 0 hides tvStatus, makes tvPlus INVISIBLE and sets the label
            // to an empty string.
            val isPlus = userInfo.vip_level > 0

            b.tvPlusT2.visibility = if (isPlus) View.GONE else View.VISIBLE
            b.tvStatus.visibility = if (isPlus) View.VISIBLE else View.GONE
            b.ivPlus.visibility = if (isPlus) View.VISIBLE else View.INVISIBLE
            b.tvPlus.visibility = if (isPlus) View.VISIBLE else View.INVISIBLE
            if (isPlus) {
                b.tvNick.setTextColor(Color.parseColor("#FFEE35"))
            } else {
                b.tvNick.setTextColor(Color.parseColor("#FFFFFF"))
            }

            val plusTextColor: Int = if (userInfo.vip_level == 1)
                Color.parseColor("#3D6DE5")
            else
                Color.parseColor("#9e6b13")
            b.tvPlus.setTextColor(plusTextColor)

            val plusStatusStr: String = when (userInfo.vip_level) {
                1 -> getS(R.string.plus_normal)
                0 -> ""
                else -> getS(R.string.plusvip)
            }
            b.tvStatus.text = plusStatusStr
            b.tvPlus.text = plusStatusStr
        } else {
            b.ivIcon.setImageResource(R.mipmap.ic_user_un_login)
            b.tvNick.text = getS(R.string.qingdianjidengluhuozhuce)
            b.tvMobile.text = ""
            b.tvUsername.text = getS(R.string.huanyingnin)
            b.tvNick.setTextColor(Color.parseColor("#FFFFFF"))
            b.tvAmountDaiBi.text = "0.00"
            b.tvAmountIntegral.text = "0"
            b.tvTips.text =
                getS(R.string.zhuyonghumingyouxiangbangdingshoujijunkeyongyudengluo)
            b.tvPlusT2.visibility = View.VISIBLE
            b.tvStatus.visibility = View.GONE
            b.ivPlus.visibility = View.INVISIBLE
            b.tvPlus.visibility = View.GONE
            // The guest view hides the coupon badge directly, because getCouponCount is not called
            // for a guest.
            b.tvCouponCount.visibility = View.GONE
        }
        processMessageTips()
    }

    /**
     * Time of the last accepted coupon-count request. getCouponCount ignores calls within 2000 ms
     * of it. Example: accepted at 10000, a call at 11500 is dropped and one at 12000 goes through.
     */
    private var lastUpdate = 0L
    private fun getCouponCount() {
        val now = System.currentTimeMillis()
        if (now - lastUpdate < 2000L) return
        // Stored before the request is sent, so a failed request still blocks retries for two
        // seconds.
        lastUpdate = now
        mViewModel?.getCouponCount(object : OnBaseCallback<CouponNumVo>() {
            override fun onSuccess(data: CouponNumVo?) {
                val couponNumInfo = data?.data
                val count = couponNumInfo?.count_v ?: "0"
                b.tvCouponCount.text = count
                // The count is compared as a string. The badge shows only for a non-"0" count
                // while the user is still logged in when the reply arrives.
                if (count == "0") {
                    b.tvCouponCount.visibility = View.GONE
                } else {
                    if (UserInfoModel.getInstance().isLogined) {
                        b.tvCouponCount.visibility =
                            View.VISIBLE
                    } else {
                        b.tvCouponCount.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * The database count runs on a new thread so the read stays off the main thread. Counts above
     * 99 are capped, so 150 shows "99". A guest triggers no update.
     */
    private fun processMessageTips() {
        //后台线程读取未读消息数并显示标记
        if (UserInfoModel.getInstance().isLogined) {
            thread {
                var unread = MessageDbHelper.getInstance().allUnReadMessageCount
                if (unread > 99) unread = 99
                if (unread > 0) {
                    showOrHideMessageTips(true, unread.toInt())
                } else {
                    showOrHideMessageTips(false, 0)
                }
            }
        }
    }

    /**
     * Called from the worker thread, so the view change is posted through activity.runOnUiThread.
     * It is dropped when activity is null.
     */
    private fun showOrHideMessageTips(
        isShow: Boolean,
        unread: Int = 0
    ) {
        activity?.runOnUiThread {
            if (isShow) {
                b.tvDotMessage.visibility = View.VISIBLE
                b.tvDotMessage.text = unread.toString()
            } else {
                b.tvDotMessage.visibility = View.GONE
            }
        }
    }

    /**
     * An empty but successful list gives a warning toast. A failed reply toasts the server msg, or
     * "error" when none is given.
     */
    private fun getExchangeRecord() {
        if (checkLogin()) {
            mViewModel?.exchangeList(object : OnBaseCallback<ExchangeListVo>() {
                override fun onSuccess(data: ExchangeListVo?) {
                    if (data?.isStateOK == true) {
                        val l = data.data ?: arrayListOf()
                        if (l.isEmpty()) {
                            ToastT.warning(getS(R.string.exchange_no_record))
                        } else {
                            // The list goes to ExchangeRecordFragment through the static
                            // UserViewModel.exchangeLists field, so it must be assigned before
                            // doTurn starts the fragment.
                            UserViewModel.exchangeLists = l
                            doTurn(ExchangeRecordFragment(), true)
                        }
                    } else {
                        ToastT.error(data?.msg ?: "error")
                    }
                }
            })
        }
    }

    /**
     * The event's own data is not used; refreshUserView reads the current info from UserInfoModel.
     */
    @Subscribe
    fun onUserInfo(vo: UserInfoVo.DataBean) {
        refreshUserView()
    }
}
