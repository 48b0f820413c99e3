/*
 * Runs the launch screen: it gets privacy consent, starts third-party SDKs and device-ID lookup,
 * and then picks between the normal launch and an audit launch. Control flows from initViews
 * through goOnInit to nextStep. The audit paths (debugAudit, or audit via marketInit) start the
 * audit activity after 2 s. The normal path waits 2 s, requests splash and ad data, and arms a 10
 * s fallback. When splash data arrives, the observer shows the splash picture and a 4 s skip
 * countdown. Every normal exit goes through startMainActivity, which cancels the shared handler
 * callbacks and both timers so MainActivity is launched once, carrying the original launch
 * intent's extras.
 */
package com.sy277.app.base

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.github.gzuliyujiang.oaid.IGetter
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.sy277.app.AppBuildConfig
import com.sy277.app.BaseApp
import com.sy277.app.R
import com.sy277.app.config.AppConfig
import com.sy277.app.config.Constants
import com.sy277.app.config.WxControlConfig
import com.sy277.app.core.data.model.BaseResponseVo
import com.sy277.app.core.data.model.splash.MarketInitVo
import com.sy277.app.core.data.model.splash.SplashVo
import com.sy277.app.core.inner.OnBaseCallback
import screen.ScreenUtils
import com.sy277.app.core.view.browser.BrowserActivity
import com.sy277.app.core.view.main.MainActivity
import com.sy277.app.core.vm.game.GameViewModel
import com.sy277.app.core.vm.main.BtGameViewModel
import com.sy277.app.core.vm.splash.SplashViewModel
import cache.CacheStore
import com.sy277.app1.AppModel
import com.sy277.app1.PrivacyDialogHelper
import app.style.AppStyleManager
import com.sy277.thirdsdk.AnalyticsHelper
import com.sy277.v23.CanExitPrivacyDialog
import com.tencent.mmkv.MMKV

abstract class BaseSplashActivity : BaseActivity<SplashViewModel>() {

    /**
     * Passed unchanged to getAdControl in adInit; subclasses may override it.
     */
    open var adPlatform = "official"
    /**
     * MMKV key holding the market status; chooseGoMain stores 1 there, and marketInit then skips
     * the network check on later launches.
     */
    private val spMarketInit = "SP_MARKET_INIT"
    open var auditApi: Int = 1// 0旧审核 1新审核
    /**
     * When true, nextStep goes straight to the audit activity with an empty module list, ignoring
     * audit.
     */
    open var debugAudit = false
    open var audit = false
    /**
     * Bound to the main looper so the delayed launches and the fallback runnable run on the UI
     * thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Fallback launch posted 10 s after startApp; cancelAll removes it, so it fires only if no
     * other path has launched MainActivity by then.
     */
    private val mainRunnable = Runnable {
        startMainActivity()
    }

    /**
     * Duration in milliseconds of countDownTimer2, which waits before showing the splash picture.
     */
    private var mSplashTime = 0
    private var mTvCountDown: TextView? = null
    var countDownTimer: CountDownTimer? = null
    var countDownTimer2: CountDownTimer? = null

    /**
     * Read from the "isFromSDK" boolean extra, defaulting to false when the extra is absent.
     */
    private var isFromSDK = false
    private var targetIntent: Intent? = null

    override fun getStateEventKey(): Any {
        return Constants.EVENT_KEY_SPLASH
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Kept before super.onCreate so the launch extras (such as the SDK "json") are available
        // to forward in startMainActivity; onNewIntent replaces it.
        targetIntent = intent
        intent?.let { isFromSDK = it.getBooleanExtra("isFromSDK", isFromSDK) }
        super.onCreate(savedInstanceState)
        // Logs the time elapsed since AppConfig.TIME_STAMP.
        Logger.e("App ：" + (System.currentTimeMillis() - AppConfig.TIME_STAMP) + "ms")
        // Clears the "NEW_VERSION_UPDATE" flag on every launch of this screen.
        MMKV.defaultMMKV().removeValueForKey("NEW_VERSION_UPDATE")
    }

    private fun cacheRecommendData() {
        // The view models are built directly on the application instance, so they are not tied to
        // this activity's lifecycle and the cached data outlives the splash screen.
        val btViewModel = BtGameViewModel(BaseApp.mInstance!!)
        btViewModel.getCacheRecommendData()
        val videoModel = GameViewModel(BaseApp.mInstance!!)
        videoModel.getCacheVideoList()
        val gameViewModel = BtGameViewModel(BaseApp.mInstance!!)
        gameViewModel.getNoNeedSplitApkGameList()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        targetIntent = intent
    }

    /**
     * 获取字符串
     */
    override fun getS(resId: Int): String {
        return resources.getString(resId)
    }

    /**
     * 初始化界面，未同意隐私政策时先弹出隐私政策弹窗
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        showSuccess()
        // Fallback for when the base class has not created the view model; later calls such as
        // adInit use mViewModel without checking it.
        if (mViewModel == null) {
            mViewModel = SplashViewModel(BaseApp.mInstance!!)
        }
        bindView()
        // Consent is kept in MMKV, so the privacy dialog appears only until the user has agreed
        // once.
        if (MMKV.defaultMMKV().decodeBool("DIALOG_USER_PRIVACY_POLICY", false)) {
            goOnInit()
        } else {
            runOnUiThread(Runnable {
                // Builds with APP_UPDATE_ID "7" use a dialog that lets the user exit. That branch
                // writes the consent flag itself, while this branch only calls goOnInit after the
                // helper's callback.
                if (AppBuildConfig.APP_UPDATE_ID != "7") {
                    PrivacyDialogHelper().showPrivacyDialog(this@BaseSplashActivity) { goOnInit() }
                } else {
                    CanExitPrivacyDialog(this@BaseSplashActivity, object : CanExitPrivacyDialog.ExitOrUseListener {
                        override fun onAction(isGoOnUse: Boolean) {
                            // If the user declines, nothing further runs, so the app stays on the
                            // splash screen.
                            if (isGoOnUse) {
                                //保存已经同意用户协议
                                MMKV.defaultMMKV().encode("DIALOG_USER_PRIVACY_POLICY", true)
                                goOnInit()
                            }
                        }

                        override fun onClick(isPrivacy: Boolean) {
                            if (isPrivacy) {
                                BrowserActivity.startPolicy(this@BaseSplashActivity)
                            } else {
                                BrowserActivity.startAgreement(this@BaseSplashActivity)
                            }
                        }
                    })
                        .show()
                }
            })
        }
    }

    fun goOnInit() {
        // Runs only after consent, so the third-party and analytics setup below never starts
        // before the user agrees.
        AnalyticsHelper.onPrivacy(1)

        //第三方隐私处理
        BaseApp.mInstance!!.doThirdPrivacyInit()
        //提前缓存推荐游戏下载接口数据
        cacheRecommendData()

        // Registered before getOAID is requested below.
        DeviceIdentifier.register(BaseApp.instance() as Application?)

        DeviceID.getOAID(this, object : IGetter {
            override fun onOAIDGetComplete(result: String?) {
                // The check treats null and empty results alike; both are skipped, and lookup
                // errors are ignored.
                if (result?.isNotEmpty() == true) {
                    AnalyticsHelper.onOAID(result)
                    AppModel.setOAID(result)
                }
            }

            override fun onOAIDGetError(error: Exception?) {
            }
        })
        // The splash container becomes visible only once consent is given.
        getFlSplash().visibility = View.VISIBLE
        nextStep()
    }

    open fun nextStep() {
        // Branch order: debugAudit wins over audit, and only when both are false does the normal
        // launch path run.
        if (debugAudit) { //审核模式
            goAuditMain(ArrayList())
        } else {
            if (audit) { // 审核
                marketInit()
            } else { // 不是审核模式
                goMain()
            }
        }


    }

    fun goMain() {
        waitDomain()
    }

    abstract fun getImageResId(): Int
    abstract fun getSplashImage(): ImageView?

    abstract fun getCountDownTextId(): Int

    abstract fun getFlSplash(): View
    fun bindView() {
        setSplashImage()
    }

    /**
     * Scales the image to the screen width while keeping its aspect ratio, using integer math; for
     * example, a 1080x1920 drawable on a 720-pixel-wide screen gives a height of 1920*720/1080 =
     * 1280.
     */
    private fun setSplashImage() {
        val iv = ImageView(this)
        val drawable = ContextCompat.getDrawable(this, getImageResId()) ?: return
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val mWidth = ScreenUtils.getScreenWidth((this))
        val mHeight = height * mWidth / width
        val params = FrameLayout.LayoutParams(mWidth, mHeight)
        iv.setLayoutParams(params)
        iv.setImageDrawable(drawable)
    }

    private fun waitDomain() {
        // Waits 2 s before requesting data and ads.
        mHandler.postDelayed({ startApp() }, 2000)
    }

    private fun startApp() {
        // Marks this as a normal launch; the audit paths set the same key to true instead.
        MMKV.defaultMMKV().encode("IS_STORE_APP", false)
        getNetworkData()
        adInit()
        mHandler.postDelayed(mainRunnable, 10000)
    }

    private fun adInit() {
        mViewModel.getAdControl(adPlatform)

        // Only builds with APP_UPDATE_ID "30" make the second ad-control request, keyed by the
        // application ID.
        if (AppBuildConfig.APP_UPDATE_ID == "30") {
            mViewModel.getAdControl1(AppBuildConfig.APPLICATION_ID)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // Each SplashVo delivered under this key may start the splash display and refresh the
        // app-wide settings below.
        registerObserver(Constants.EVENT_KEY_SPLASH_DATA, SplashVo::class.java)
            .observe(
                this,
                Observer { vo: SplashVo? ->
                    if (vo == null) return@Observer
                    val splashBeanVo = vo.getSplashBeanVo()
                    if (splashBeanVo != null) showSplash(splashBeanVo)
                    val appInit = vo.appInit
                    // Settings are applied only for an OK response with non-null data; otherwise
                    // the values stored earlier stay in place.
                    if (appInit?.isStateOK == true && appInit.data != null) {
                        WxControlConfig.wx_control = appInit.data.wx_control
                        saveAppStyle(appInit.data.theme)
                        //主页图标位置顺序定义
                        saveMainPageFrame(appInit.data.frame)
                        AppModel.setFrame(appInit.data.frame)

                        //后台隐藏入口配置
                        AppModel.setExtendMenu(appInit.data.menu_extend.list)

                        //IP地址是否为国内IP
                        val isChinaIP = appInit.data.is_cn_ip == 1
                        MMKV.defaultMMKV().encode("IS_CHINA_IP", isChinaIP)
                        MMKV.defaultMMKV().encode("IS_CHINA_IP_INT", appInit.data.is_cn_ip)
                        AppModel.setChinaIP(isChinaIP)

                        //是否开启游戏视屏
                        val isVideoOpen = appInit.data.video_open == 1
                        MMKV.defaultMMKV().encode("IS_VIDEO_OPEN", isVideoOpen)

                        //获取游戏下载配置
                        val downloadNeedLogin = appInit.data.unlogin_download_open == 0
                        MMKV.defaultMMKV().encode("unlogin_download_open", downloadNeedLogin)
                        AppModel.isDownloadNeedLogin = downloadNeedLogin
                    }
                })
    }


    /**
     * 执行闪屏页面内容
     */
    private fun showSplash(splashBeanVo: SplashVo.SplashBeanVo?) {
        // Nothing is shown for a missing or non-OK splash response; the launch then depends on the
        // 10 s fallback runnable.
        if (splashBeanVo?.isStateOK == true) {
            val data = splashBeanVo.data
            countDownTimer2 = object : CountDownTimer(mSplashTime.toLong(), 1000) {
                override fun onTick(l: Long) {}
                override fun onFinish() {
                    if (data != null) {
                        val imageView = getSplashImage()
                        if (imageView != null) {
                            Glide.with(this@BaseSplashActivity).load(data.pic).into(imageView)
                            imageView.setOnClickListener {
                                // A click does nothing when page_type is empty or "no_jump";
                                // otherwise the splash data goes to MainActivity as JSON under
                                // "splash_jump".
                                if (TextUtils.isEmpty(data.page_type)) return@setOnClickListener
                                if ("no_jump" == data.page_type) return@setOnClickListener
                                cancelCountDown1()
                                val intent = Intent()
                                intent.putExtra("splash_jump", Gson().toJson(data))
                                startMainActivity(intent)
                            }
                        }
                    }
                    // The skip countdown starts even when data is null, so the flow still reaches
                    // MainActivity.
                    setCountDown()
                }
            }.start()
        }
    }

    private fun cancelCountDown2() {
        if (null != countDownTimer2) {
            countDownTimer2?.cancel()
        }
    }

    private fun saveAppStyle(dataBean: SplashVo.AppStyleVo.DataBean?) {
        if (dataBean != null) {
            val dataJson = Gson().toJson(dataBean)
            // Saves the style config both as JSON and as the bean; a null bean clears any
            // previously saved style.
            AppStyleManager.getInstance().saveStyleConfig(this, dataJson, dataBean)
        } else {
            AppStyleManager.getInstance().clearStyleConfig(this)
        }
    }

    /**
     * Joins the frame order into a JSON-style array; for example, [3, 1, 2] becomes "[3,1,2]" and
     * an empty list becomes "[]".
     */
    private fun saveMainPageFrame(l: MutableList<Int>) {
        val framesBuilder = StringBuilder()
        framesBuilder.append("[")
        for (i in l.indices) {
            framesBuilder.append(l[i])
            if (i != l.size - 1) framesBuilder.append(",")
        }
        framesBuilder.append("]")
        CacheStore.get(this).put("APP_MAIN_PAGE_FRAME_JSON_KEY", framesBuilder.toString())
    }

    private fun marketInit() {
        if (MMKV.defaultMMKV().decodeInt(spMarketInit, 0) == 1) {
            goMain()
        } else {
            getMarketInit()
        }
    }

    private fun getMarketInit() {
        //检查审核状态
        if (mViewModel == null) return
        // When auditApi is neither 0 nor 1, no request is made and the launch does not continue
        // from here.
        if (auditApi == 0) {
            mViewModel.get277MarketInit(object : OnBaseCallback<MarketInitVo?>() {
                override fun onSuccess(vo: MarketInitVo?) {

                    if (vo?.isStateOK == true) {
                        val init = vo.data
                        if (init != null) {
                            chooseGoMain(init.status, init.index_module)
                        }
                    }
                }

                override fun onFailure(msg: String) {
                    // On failure the old API falls back to status 0 with modules "3" to "6", which
                    // opens the audit activity.
                    super.onFailure(msg)
                    val strings: MutableList<String> = ArrayList()
                    strings.add("3")
                    strings.add("4")
                    strings.add("5")
                    strings.add("6")
                    chooseGoMain(0, strings)
                }
            })
        } else if (auditApi == 1) {
            // The channel ID is appended with "&", so auditUrl must already contain a query
            // string.
            mViewModel.getCustomMarketInit("$auditUrl&channel=${AppBuildConfig.CHANNEL_ID}", object : OnBaseCallback<BaseResponseVo<String>>() {
                override fun onSuccess(vo: BaseResponseVo<String>) {
                    if (vo.isStateOK) {
                        // Only data equal to "1" continues normally. Any other value, a response
                        // that is not OK, or a request failure opens the custom audit screen.
                        if (vo.data == "1") { //正常渠道状态
                            goMain()
                        } else {//渠道包受限
                            goCustomAuditMain()
                        }
                    } else {
                        goCustomAuditMain()
                    }
                }

                override fun onFailure(msg: String) {
                    super.onFailure(msg)
                    goCustomAuditMain()
                }
            })
        }
    }

    //#####################################机审相关开始###################################
    // the channel api's address is a setting (runs and tests point it at the local server)
    open val auditUrl: String = System.getProperty("app.channel.url", "https://d1.appstore.example/api/channel/api.php?api=read")

    /**
     * Status 0 opens the audit activity; status 1 is saved and continues normally; any other value
     * leads to no action.
     */
    fun chooseGoMain(statusValue: Int, indexModule: List<String>?) {
        when (statusValue) {
            0 -> {
                goAuditMain(indexModule ?: ArrayList())
            }

            1 -> {
                MMKV.defaultMMKV().encode(spMarketInit, statusValue)
                goMain()
            }
        }
    }

    fun goCustomAuditMain() {
        // Flags the session as a store build before the 2 s delayed switch to the custom audit
        // activity.
        MMKV.defaultMMKV().encode("IS_STORE_APP", true)
        mHandler.postDelayed({
            startActivity(Intent(this@BaseSplashActivity, getCustomAuditClass()))
            finish()
        }, 2000)
    }

    private fun goAuditMain(index_module: List<String>?) {
        // A null list stops here; a non-null list, even an empty one, still leads to the audit
        // activity after 2 s.
        if (index_module == null) return
        MMKV.defaultMMKV().encode("IS_STORE_APP", true)
        mHandler.postDelayed({
            val indexArray = arrayOfNulls<String>(index_module.size)
            for (i in index_module.indices) {
                indexArray[i] = index_module[i]
            }

            val intent = Intent(this@BaseSplashActivity, getAuditClass())
            startActivity(intent)
            finish()
        }, 2000)
    }

    //#####################################机审相关结束###################################
    open fun getAuditClass(): Class<*>? {
        return MainActivity::class.java
    }

    open fun getCustomAuditClass(): Class<*> = MainActivity::class.java

    private fun cancelAll() {
        // Stops the fallback runnable and both timers, so a later tick or the 10 s fallback cannot
        // launch MainActivity again.
        mHandler.removeCallbacks(mainRunnable)
        cancelCountDown1()
        cancelCountDown2()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback, including the 2 s delayed launches, so
        // nothing starts after this activity is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        cancelCountDown1()
        cancelCountDown2()
    }

    override fun finish() {
        // Several paths can call finish; the guard makes calls after the first do nothing.
        if (!isFinishing) {
            super.finish()
        }
    }

    /**
     * 设置闪屏页面内容
     */
    fun setCountDown() {
        mTvCountDown = findViewById(getCountDownTextId())
        val drawable = GradientDrawable()
        drawable.setColor(Color.parseColor("#70000000"))
        // The radius is 30 times the screen density, roughly 30 dp; at a density of 3 that gives
        // 90 px.
        drawable.cornerRadius = ScreenUtils.getScreenDensity(this) * 30
        if (mTvCountDown != null) mTvCountDown!!.background = drawable
        if (mTvCountDown != null) mTvCountDown!!.setTextColor(ContextCompat.getColor(this, R.color.white))
        val splashTime: Long = 4000
        // Sets the label to "4s" right away, before the first tick arrives.
        countDown(splashTime)
        countDownTimer = object : CountDownTimer(splashTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The label uses integer seconds; for example, 2999 ms left shows "2s".
                countDown(millisUntilFinished)
            }

            override fun onFinish() {
                startMainActivity()
            }
        }
        countDownTimer?.start()
        if (mTvCountDown != null) mTvCountDown!!.setOnClickListener {
            // Disabling the label blocks repeated taps from starting more launches.
            if (mTvCountDown != null) mTvCountDown!!.isEnabled = false
            startMainActivity()
        }
    }


    fun cancelCountDown1() {
        if (countDownTimer != null) countDownTimer!!.cancel()
    }

    fun startMainActivity() {
        // Cancelling first stops a competing timer or the fallback runnable from launching
        // MainActivity a second time.
        cancelAll()
        val intent = Intent(this@BaseSplashActivity, MainActivity::class.java)
        targetIntent?.let {
            Logger.d("SDK_TAG:SplashActivity---------json:${it.getStringExtra("json")}")
            // Copies every extra from the stored launch intent into the intent for MainActivity.
            intent.putExtras(it)
        }
        startActivity(intent)
        finish()
    }

    fun startMainActivity(intent: Intent) {
        cancelAll()
        // Sets MainActivity as the target while keeping the extras already put on the passed
        // intent, such as "splash_jump", and then adds the launch extras.
        intent.setClass(this@BaseSplashActivity, MainActivity::class.java)
        targetIntent?.let {
            Logger.d("SDK_TAG", "SplashActivity---------json:${it.getStringExtra("json")}")
            intent.putExtras(it)
        }
        startActivity(intent)
        finish()
    }

    fun countDown(millLeft: Long) {
        // The label shows the "tiaoguokong" string followed by whole seconds left and "s".
        mTvCountDown!!.text = getString(R.string.tiaoguokong) + millLeft / 1000 + "s"
    }

    open fun getNetworkData() {
        // Skipped when no view model exists.
        if (mViewModel != null) mViewModel.getNetWorkData()
    }
}
