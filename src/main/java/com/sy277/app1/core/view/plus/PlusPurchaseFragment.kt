/*
 * Sells a Plus membership. The fragment shows the day count and CNY price held by PlusDialogHelper
 * and lists payment methods in the server's pay_sort order. For some methods the user also picks a
 * currency. It then asks the view model for an order and hands the reply to the Alipay SDK, the
 * WeChat SDK, an in-app browser or an external H5 page. payType, currency, amount and the
 * converted-amount map are shared by the click handlers and callbacks. setCurrencyAmount must fill
 * the map before payReady builds the row labels. WeChat results arrive later through the EventBus
 * handler, not through the order callback.
 */
package com.sy277.app1.core.view.plus

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.sy277.app.BaseApp
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.core.data.model.pay.PayH5UrlBean
import com.sy277.app.core.data.model.pay.PayH5UrlVo
import com.sy277.app.core.data.model.pay.PayUrlVo
import com.sy277.app.core.data.model.pay.PlusPayTypeBean
import com.sy277.app.core.data.model.user.PayInfoVo
import com.sy277.app.core.inner.AbsAliPayCallback
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.inner.OnPayCallback
import com.sy277.app.core.pay.alipay.AliPayInstance
import com.sy277.app.core.tool.ToastT
import com.sy277.app.core.ui.eventbus.EventCenter
import com.sy277.app.core.ui.eventbus.WxPayCallBack
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.browser.BrowserFragment
import com.sy277.app.core.view.login.LoginFragment
import com.sy277.app.core.view.user.CertificationFragment
import com.sy277.app.databinding.FPlusPurchaseBinding
import com.sy277.app.model.UserInfoModel
import com.sy277.app.receiver.WxPayReceiver
import com.sy277.app.core.pay.wechat.WeChatPayInstance
import com.sy277.app1.core.view.dlg.PlusDialogHelper
import com.sy277.app1.model.plus.PlusPageDataVo
import com.sy277.app1.model.plus.PlusPageVo
import com.sy277.thirdsdk.AnalyticsHelper
import com.tencent.mmkv.MMKV
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import java.util.HashMap

import kotlin.math.ceil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlusPurchaseFragment : BaseFragment<PlusViewModel>() {
    /**
     * Selected payment code; 0 means nothing chosen yet, and the buy button refuses any value at
     * or below 0.
     */
    private var payType = 0

    /**
     * Currency code mapped to the price in that currency, rounded up by calculate; it stays empty
     * when no rate data is available.
     */
    private val map = HashMap<String, Int>()

    /**
     * These codes are matched against the server's pay_sort entries and sent back unchanged as the
     * order's pay type.
     */
    private val PT_ALIPAY = 2
    private val PT_WECHAT = 3
    private val PT_MYCARD = 4
    private val PT_PAYPAL = 5
    private val PT_GASH = 6
    private val PT_RAZER = 7
    private val PT_WECHAT_H5 = 8
    private val PT_UNIPIN = 51
    /**
     * Created in initView, so payReady and every click handler that reads it must run after
     * initView.
     */
    lateinit var mAdapter: PlusPayTypeAdapter

    override fun getLayoutResId(): Int {
        return R.layout.f_plus_purchase
    }

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    override fun getStateEventKey(): Nothing? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The companion field is static and outlives any single fragment, so each new view clears
        // a choice left by an earlier instance.
        PLUS_CHOOSE_PAY_TYPE = 0
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Price in CNY taken from PlusDialogHelper.rmb; it is the base for every currency conversion
     * and for the Alipay analytics call.
     */
    private var amount = 0

    //fragment是否关闭
    private var isPop = false

    /**
     * Bound in initView; the order callbacks use it to re-enable the buy button.
     */
    lateinit var b: FPlusPurchaseBinding

    override fun initView(state: Bundle?) {
        super.initView(state)
        setImmersiveStatusBar(false, Color.BLACK)
        showSuccess()
        // Binds to rootView, which is only usable after super.initView has run.
        b = FPlusPurchaseBinding.bind(rootView)
        b.apply {
            Glide.with(ivButtonBg)
                .load(R.drawable.svg_ic_bg_button_no)
                .into(ivButtonBg)
            iBtnBack.setOnClickListener {
                pop()
            }
            // A user who is not logged in goes to login first; a logged-in user must pick a method
            // before doPay starts an order.
            tvBuy.setOnClickListener {
                if (UserInfoModel.getInstance().isLogined) {
                    if (payType <= 0) {
                        ToastT.error("请先选择支付方式")
                        return@setOnClickListener
                    }
                    doPay()
                } else {
                    start(LoginFragment.newObj())
                }
            }
            rlv.layoutManager = LinearLayoutManager(_mActivity)
            mAdapter = PlusPayTypeAdapter(R.layout.item_plus_pay_type, mutableListOf())
            rlv.adapter = mAdapter
            rlv.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(_mActivity)
                    .color(Color.parseColor("#dddddd"))
                    .sizeResId(R.dimen.divider)
                    .marginResId(R.dimen.leftmargin, R.dimen.rightmargin)
                    .build()
            )

            // Shows the plan name with the day count, which is followed by 天 ("days").
            tvName.text = getS(R.string.plusvip) + " (" + PlusDialogHelper.day + "天)"
            amount = PlusDialogHelper.rmb
            tvAmount.text = amount.toString()
        }
        // When PlusDialogHelper.check() is false, rates and pay_sort are fetched from the server
        // first, and payReady runs in that request's callback.
        if (!PlusDialogHelper.check()) {
            getPlusDate();
        } else {
            payReady()
        }
    }

    /**
     * Fills the currency map, builds one row for each pay_sort entry and attaches the selection
     * handler. addData appends these rows to whatever the adapter already holds.
     */
    private fun payReady() {
        setCurrencyAmount(amount)

        val pay_sort: List<Int> = PlusDialogHelper.pay_sort
        val list = mutableListOf<PlusPayTypeBean>()
        // Rows follow pay_sort order. A code with no case below adds no row, and a repeated code
        // adds a repeated row.
        for (type in pay_sort) {
            when (type) {
                PT_ALIPAY -> {
                    list.add(
                        PlusPayTypeBean(
                            R.string.zhifubaozhifu,
                            R.mipmap.plus_pt_alipay,
                            PT_ALIPAY,
                            amount, "- $amount",
                            "CNY"
                        )
                    )
                }
                PT_WECHAT -> {
                    list.add(
                        PlusPayTypeBean(
                            R.string.weixinzhifu,
                            R.mipmap.plus_pt_wechat,
                            PT_WECHAT,
                            amount, "- $amount",
                            "CNY"
                        )
                    )
                }
                // MyCard, Gash and the 301 row keep amount in CNY but show the TWD figure from the
                // map as their label.
                PT_MYCARD -> {
                    list.add(
                        PlusPayTypeBean(
                            R.string.mycardzhifu,
                            R.mipmap.plus_pt_mycard,
                            PT_MYCARD,
                            amount,
                            "- " + map["TWD"],
                            "TWD"
                        )
                    )
                }
                PT_GASH -> {
                    list.add(
                        PlusPayTypeBean(
                            R.string.gash,
                            R.mipmap.plus_pt_gash,
                            PT_GASH,
                            amount,
                            "- " + map["TWD"],
                            "TWD"
                        )
                    )
                }
                301 -> {
                    list.add(
                        PlusPayTypeBean(
                            R.string.gash_dianxinzhifu,
                            R.mipmap.plus_pt_gash,
                            301,
                            amount,
                            "- " + map["TWD"],
                            "TWD"
                        )
                    )
                }
                // Razer and UniPin pass an extra true argument and start on MYR. For rows with
                // needChooseCurrency set, the click handler opens the currency sheet.
                PT_RAZER -> {
                    list.add(
                        PlusPayTypeBean(
                            R.string.razergold,
                            R.mipmap.ic_store_dlg_mol_icon,
                            PT_RAZER,
                            amount,
                            "- " + map["MYR"],
                            "MYR",
                            true
                        )
                    )
                }
                PT_WECHAT_H5 -> {
                    list.add(
                        PlusPayTypeBean(
                            R.string.weixinzhifu,
                            R.mipmap.plus_pt_wechat,
                            PT_WECHAT_H5,
                            amount, "- $amount",
                            "CNY"
                        )
                    )
                }
                PT_UNIPIN -> {
                    list.add(
                        PlusPayTypeBean(
                            R.string.unipin,
                            R.mipmap.plus_pt_unipin,
                            PT_UNIPIN,
                            amount,
                            "- " + map["MYR"],
                            "MYR",
                            true
                        )
                    )
                }
            }
        }
        // A tap records the row's code in both the companion field and payType and takes the row's
        // current currency. It then either opens the currency sheet or just redraws the list.
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position]
            if (bean != null) {
                PLUS_CHOOSE_PAY_TYPE = bean.payType
                payType = PLUS_CHOOSE_PAY_TYPE
                currency = bean.currency
                if (bean.needChooseCurrency) {
                    showPlusCurrencyDialog()
                } else {
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        mAdapter.addData(list)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Requests the Plus page data. On an OK reply it stores the rates and pay order, then builds
     * the list. A non-OK reply shows the server message, or a generic error when that message is
     * null.
     */
    private fun getPlusDate() {
        mViewModel?.userVipCenter(object : OnBaseCallback<PlusPageVo>() {
            override fun onSuccess(data: PlusPageVo?) {
                data?.apply {
                    if (isStateOK) {
                        // An OK reply with no data returns here, so payReady is not called and the
                        // list stays empty.
                        val paredata: PlusPageDataVo = data.data ?: return;
                        // Rates must be stored before payReady, because setCurrencyAmount reads
                        // them from the helper.
                        PlusDialogHelper.payRate = paredata.rate_arr
                        // The helper's list becomes the server order, so later reads of pay_sort
                        // see it. An empty or null server list leaves no pay types to show.
                        PlusDialogHelper.pay_sort = paredata.pay_sort ?: arrayListOf()
                        payReady()
                    } else {
                        ToastT.error(msg ?: getS(R.string.weizhicuowu))
                    }
                }
            }
        })
    }

    //设置金额展示的文字
    private fun setCurrencyAmount(amount: Int) {
        // With no rate object the map is left as it was, so currency labels have no figure to
        // show.
        val rateVo = PlusDialogHelper.payRate ?: return;
        map["MYR"] = calculate(amount, rateVo.MYR_CNY)
        map["SGD"] = calculate(amount, rateVo.SGD_CNY)
        map["USD"] = calculate(amount, rateVo.USD_CNY)
        map["THB"] = calculate(amount, rateVo.THB_CNY)
        map["TWD"] = calculate(amount, rateVo.TWD_CNY)
        map["HKD"] = calculate(amount, rateVo.HKD_CNY)
        map["VND"] = calculate(amount, rateVo.VND_CNY)
        map["IDR"] = calculate(amount, rateVo.IDR_CNY)
        map["PHP"] = calculate(amount, rateVo.PHP_CNY)
        map["BUK"] = calculate(amount, rateVo.BUK_CNY)
        map["LAK"] = calculate(amount, rateVo.LAK_CNY)
        map["BRL"] = calculate(amount, rateVo.BRL_CNY)
    }

    /**
     * Divides the CNY amount by the rate and rounds up. For example, 30 / 1.5 = 20.0 gives 20, and
     * 30 / 1.6 = 18.75 gives 19. A rate of 0 gives infinity, which toInt turns into Int.MAX_VALUE.
     */
    private fun calculate(amount: Int, rate: Double): Int {
        val result = amount / rate
        return ceil(result).toInt()
    }

    //货币类型
    private var currency = "CNY"

    /**
     * Shows a bottom sheet of currency codes for the current method. A choice updates the shared
     * currency and the label of each row with the same payType.
     */
    private fun showPlusCurrencyDialog() {
        //判断当前用户支付类型
        val currencyArr: Array<String> = if (payType == PT_UNIPIN) unipinArr else molArr
        QMUIBottomSheet.BottomListSheetBuilder(_mActivity)
            .setTitle(getS(R.string.qingxuanzehuobizhonglei))
            .setOnSheetItemClickListener { dialog, _, position, _ ->
                dialog.dismiss();
                // position maps straight into currencyArr, because the sheet items are added in
                // that array's order.
                currency = currencyArr[position];
                //刷新
                for (bean in mAdapter.data) {
                    // Each row with this payType gets the new currency and the map's figure for
                    // it.
                    if (bean.payType == payType) {
                        bean.currency = currency
                        bean.amountString = "- " + map[currency]
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }.apply {
                for (i in currencyArr.indices) {
                    addItem(currencyArr[i])
                }
            }.build()
            .show()
    }

    //东南亚支付
    private val molArr =
        arrayOf("MYR", "SGD", "USD", "THB", "TWD",
                "HKD", "VND", "IDR")

    //unipin
    private val unipinArr =
        arrayOf(
            "IDR", "PHP", "MYR", "BUK", "SGD", "THB",
            "USD", "VND", "LAK", "BRL"
        )


    /**
     * Marks the fragment as closing, so a payment reply that arrives later is ignored by
     * doPay(payType, baseBean).
     */
    override fun pop() {
        isPop = true;
        super.pop()
    }

    /**
     * Shows the purchase result dialog for PlusDialogHelper.type; the dialog's callback closes
     * this fragment.
     */
    private fun onPaySucceed() {
        PlusDialogHelper().showPlusBuy(_mActivity, PlusDialogHelper.type) {
            pop();
        }
    }

    /**
     * Runs on the main thread and handles only WeChat pay events. The return code is compared
     * case-insensitively, and codes other than SUCCESS, FAIL and CANCEL are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(eventCenter: EventCenter<*>) {
        super.onEvent(eventCenter)
        if (eventCenter.eventCode == WxPayReceiver.WXPAY_EVENT_CODE) {
            val data = eventCenter.data as WxPayCallBack
            if ("SUCCESS".equals(data.return_code, true)) {
                ToastT.success(_mActivity, getS(R.string.zhifuchenggong))
                onPaySucceed()
            } else if ("FAIL".equals(data.return_code, true)) {
                ToastT.normal(_mActivity, getS(R.string.zhifushibai))
            } else if ("CANCEL".equals(data.return_code, true)) {
                ToastT.normal(_mActivity, getS(R.string.zhifuquxiao))
            }
        }
    }

    /**
     * Starts the SDK payment for an OK order reply; a non-OK reply only shows its message. Only
     * Alipay and WeChat are handled here, so other codes do nothing.
     */
    private fun doPay(payType: Int, baseBean: PayInfoVo) {
        if (baseBean.isStateOK) {
            if (isPop) return
            when (payType) {
                PT_ALIPAY -> {// 支付宝
                    val aliPayCallback: AbsAliPayCallback = object : AbsAliPayCallback() {
                        override fun onAliPaySuccess() {
                            // Logs the CNY amount for analytics before the success dialog is
                            // shown.
                            AnalyticsHelper.payOrder(amount)

                            onPaySucceed()
                        }

                        override fun onCancel() {
                            ToastT.normal(_mActivity, getS(R.string.zhifuquxiao))
                            // A cancelled Alipay payment closes the fragment, while a failed one
                            // leaves it open so the user can retry.
                            pop()
                        }

                        override fun onFailure(resultStatus: String) {
                            ToastT.normal(_mActivity, getS(R.string.zhifushibai))
                        }
                    }
                    // The version string chooses between the two Alipay entry points; any value
                    // other than v1 or v2 starts no payment.
                    if ("v1".equals(baseBean.data.getVersion(), true)) {
                        AliPayInstance.getInstance()
                            .pay(
                                _mActivity,
                                baseBean.data.getPay_str(),
                                aliPayCallback
                            )
                    } else if ("v2".equals(baseBean.data.getVersion(), true)) {
                        AliPayInstance.getInstance()
                            .payV2(
                                _mActivity,
                                baseBean.data.getPay_str(),
                                aliPayCallback
                            )
                    }
                }
                // The WeChat result is not returned here; it comes back as an EventBus event and
                // is handled in onEvent.
                PT_WECHAT -> {// 微信
                    WeChatPayInstance.getInstance()
                        .startPay(_mActivity, baseBean.data)
                }

            }

        } else {
            ToastT.info(baseBean.msg)
        }
    }

    /**
     * Creates an order for the chosen method and currency. Users without real-name certification
     * are sent to certification first and no order is made. Each callback kind then routes its
     * reply to SDK, browser or external-page payment.
     */
    private fun doPay() {
        if (!UserInfoModel.getInstance().hasRealNameCertificate()) {
            val title = getS(R.string.string_certification_tip_2)
            FragmentHolderActivity.startFragmentInActivity(
                _mActivity,
                CertificationFragment.newInstanceWithTips(title)
            )
            return
        }
        // Disabled so repeated taps cannot place duplicate orders; the callbacks below turn it
        // back on.
        b.tvBuy.isEnabled = false
        mViewModel?.vipOrder(PlusDialogHelper.type, payType, currency, object : OnPayCallback() {
            override fun onAfter() {
                super.onAfter()
                b.tvBuy.isEnabled = true
            }

            override fun onFailure(errMsg: String?) {
                super.onFailure(errMsg)
                b.tvBuy.isEnabled = true
            }

            // payType here is the fragment's field, which holds the method chosen when the order
            // was placed.
            override fun onCNPay(data: PayInfoVo?) {
                if (data != null && data.isStateOK) {
                    if (data.data != null) {
                        doPay(payType, data)
                    } else {
                        ToastT.payError(getS(R.string.zhifushujuyichang))
                    }
                }
                b.tvBuy.isEnabled = true
            }

            override fun onPayFailed(msg: String?) {
                // The server's "empty_idcard" message sends the user to certification instead of
                // showing an error toast.
                if (msg == "empty_idcard") {
                    val title = _mActivity.resources.getString(R.string.string_certification_tip_2)
                    startFragment(CertificationFragment.newInstanceWithTips(title))
                } else {
                    ToastT.payError(msg)
                }
                b.tvBuy.isEnabled = true
            }

            override fun onURLPay(data: PayUrlVo?) {
                if (data != null) {
                    if (data.isStateOK && data.data != null) {
                        // The pay URL and a store flag are written to default MMKV under these
                        // keys before the browser fragment starts.
                        MMKV.defaultMMKV().encode("BROWSER_URL", data.data?.pay_url ?: "")
                        MMKV.defaultMMKV().encode("BROWSER_STORE", true)
                        start(BrowserFragment())
                    } else if (data.isStateIDCheck) {
                        val title =
                            _mActivity.resources.getString(R.string.string_certification_tip_2)
                        startFragment(CertificationFragment.newInstanceWithTips(title))
                    } else {
                        ToastT.payError(if (data.msg == null) getS(R.string.weizhizhifuyichang) else data.msg)
                    }
                    b.tvBuy.isEnabled = true
                }
            }

            // Opens the server's H5 pay URL outside the app. The page gets a return scheme and
            // this app's package name, and an empty URL opens nothing.
            override fun onCNH5Pay(data: PayH5UrlVo?) {
                if (data != null && data.isStateOK() && data.data != null) {
                    val payH5UrlBean: PayH5UrlBean = data.data ?: return
                    var pay_url = payH5UrlBean.pay_url ?: ""

                    if (!TextUtils.isEmpty(pay_url)) {
                        // The extra parameters are joined with "&" onto the server URL. If the
                        // application's package name is null, a fixed package name is used
                        // instead.
                        pay_url += "&schemeUrl=sdk277sy&packageName=" + (BaseApp.mInstance.packageName
                            ?: "com.game277.btgame");
                        val uri = Uri.parse(pay_url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // The intent is started from the application context, not an activity, and
                        // Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        BaseApp.mInstance.startActivity(intent)
                    }
                }
                b.tvBuy.isEnabled = true
            }
        })
    }

    /**
     * PLUS_CHOOSE_PAY_TYPE is static, so every instance of this fragment sees the same value. It
     * is reset in onCreateView and set on each row tap.
     */
    companion object {
        var PLUS_CHOOSE_PAY_TYPE = 0;
    }
}
