/*
 * A purchase screen for one coupon product, taken from the companion `bean`: it checks the
 * product, lists payment methods, and sends the chosen method and currency to the view model's
 * buyCoupon. The order of payment methods and the exchange rates live in shared PlusDialogHelper
 * fields; if PlusDialogHelper.check() fails they are fetched through userVipCenter before payReady
 * builds the list. OnPayCallback routes the server reply to native Alipay or WeChat, the in-app
 * browser, or an external H5 page, and WeChat results come back later through EventBus in onEvent.
 * A successful payment shows the plus-buy dialog and then pops, and pop sets isPop so that payment
 * data arriving afterwards is ignored.
 */
package com.sy277.v22.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.sy277.app.BaseApp
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.core.data.model.pay.PayH5UrlVo
import com.sy277.app.core.data.model.pay.PayUrlVo
import com.sy277.app.core.data.model.pay.PlusPayTypeBean
import com.sy277.app.core.data.model.pay.RechargeSlider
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
import com.sy277.app.databinding.FragmentBuyCouponBinding
import com.sy277.app.glide.GlideLoadHelper
import com.sy277.app.model.UserInfoModel
import com.sy277.app.receiver.WxPayReceiver
import com.sy277.app.core.pay.wechat.WeChatPayInstance
import com.sy277.app1.core.view.dlg.PlusDialogHelper
import com.sy277.app1.core.view.plus.PlusPayTypeAdapter
import com.sy277.app1.core.view.plus.PlusPurchaseFragment
import com.sy277.app1.core.view.plus.PlusViewModel
import com.sy277.app1.model.plus.PlusPageVo
import com.tencent.mmkv.MMKV
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlin.math.ceil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyCouponFragment : BaseFragment<PlusViewModel>() {
    /**
     * Sent to buyCoupon as the currency. A row click replaces it with that row's currency, and the
     * currency sheet can replace it again.
     */
    private var currency = "CNY"
    /**
     * Price in CNY, parsed from the product's jump_target. CNY rows show it as is, and
     * setCurrencyAmount converts it for the other currencies.
     */
    private var amount = 0
    /**
     * 0 means no method has been chosen yet, and buy() refuses any value of 0 or below.
     */
    private var payType = 0
    private lateinit var vb: FragmentBuyCouponBinding
    lateinit var adapter: PlusPayTypeAdapter
    /**
     * Maps a currency code to the converted, rounded-up price. setCurrencyAmount fills it, and the
     * payment rows and the currency sheet read it.
     */
    private val map = hashMapOf<String, Int>()
    /**
     * Parsed from goods_id. initView closes the screen unless it ends up positive.
     */
    private var goodsId =0
    /**
     * Becomes true in pop(). doPay(payType, baseBean) checks it so that a reply arriving after the
     * screen closed starts no payment.
     */
    private var isPop = false

    private val PT_ALIPAY = 2       //支付宝支付
    private val PT_WECHAT = 3       //微信支付
    private val PT_MYCARD = 4       //mycard支付
    private val PT_PAYPAL = 5       //payapl支付
    private val PT_GASH = 6         //gash支付
    private val PT_RAZER = 7        //Razer支付
    private val PT_WECHAT_H5 = 8    //微信支付
    private val PT_UNIPIN = 51      //unipin支付

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resets the shared static selection so that a choice made on another purchase screen does
        // not carry over here. The local payType also starts at 0.
        PlusPurchaseFragment.PLUS_CHOOSE_PAY_TYPE = 0
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_buy_coupon
    }

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    override fun initView(state: Bundle?) {
        super.initView(state)
        showSuccess()
        initActionBackBarAndTitle(getS(R.string.zhifu))
        // Binds to rootView, which super.initView has already set up, so this must come after that
        // call.
        vb= FragmentBuyCouponBinding.bind(rootView)
        adapter = PlusPayTypeAdapter(R.layout.item_plus_pay_type, arrayListOf())
        vb.rlv.layoutManager = LinearLayoutManager(_mActivity)
        vb.rlv.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(_mActivity)
                .color(Color.parseColor("#dddddd"))
                .sizeResId(R.dimen.divider)
                .marginResId(R.dimen.leftmargin, R.dimen.rightmargin)
                .build()
        )
        vb.rlv.adapter = adapter
        // The product comes from a static field set by the caller, so it is checked before
        // anything reads it.
        if(bean==null){
            ToastUtils.showShort("商品数据错误")
            pop()
            return
        }

        bean?.let {
            GlideLoadHelper.load(_mActivity,
                it.pic?:""
                ,vb.iv,1          )
            // isDigitsOnly rejects signs and letters, but a very long digit string still
            // overflows. For example, "99999999999" gives null from toIntOrNull, so goodsId stays
            // 0 and the check below closes the screen.
            if(!it.goods_id.isNullOrEmpty()&& TextUtils.isDigitsOnly(it.goods_id)){
                goodsId = it.goods_id?.toIntOrNull()?:0
            }
            // jump_target is read as the CNY price and goes through the same digit check.
            if(!it.jump_target.isNullOrEmpty()&& TextUtils.isDigitsOnly(it.jump_target)){
                amount = it.jump_target?.toIntOrNull()?:0
            }
           }
        // An empty, non-digit or overflowing value leaves the field at 0, so one check covers
        // every bad case.
        if(goodsId<=0||amount<=0){
            ToastUtils.showShort("商品数据错误")
            pop()
            return
        }

        vb.btnBuy.setOnClickListener {
            buy()
        }
        // If the cached pay data passes check(), the list is built at once. Otherwise it is
        // fetched first and the list is built in the callback.
        if(!PlusDialogHelper.check())
            getPlusDate()
        else
            payReady()
    }
    /**
     * Computes the converted prices first so foreign-currency rows can read them. It then adds one
     * row per code in the shared pay_sort, in the server's order, skips codes it does not know,
     * and adds a row again for each repeated code. CNY methods show amount directly; GASH, MyCard
     * and code 301 show the TWD price; Razer and UniPin show the MYR price and pass an extra true
     * argument.
     */
    private fun payReady() {
        setCurrencyAmount(amount)
        val pay_sort = PlusDialogHelper.pay_sort
        val datas = arrayListOf<PlusPayTypeBean>()
        pay_sort.forEach {
            when (it) {
                PT_WECHAT -> {
                    datas.add(
                        PlusPayTypeBean(
                            R.string.weixinzhifu,
                            R.mipmap.plus_pt_wechat,
                            PT_WECHAT,
                            amount,
                            "- $amount", "CNY",
                        )
                    )
                }
                PT_ALIPAY -> {
                    datas.add(
                        PlusPayTypeBean(
                            R.string.zhifubaozhifu,
                            R.mipmap.plus_pt_alipay,
                            PT_ALIPAY,
                            amount,
                            "- $amount", "CNY"
                        )
                    )
                }
                PT_RAZER -> {
                    datas.add(
                        PlusPayTypeBean(
                            R.string.razergold,
                            R.mipmap.ic_store_dlg_mol_icon,
                            PT_RAZER,
                            amount,
                            "- ${map["MYR"]}", "MYR",
                            true
                        )
                    )
                }
                PT_UNIPIN -> {
                    datas.add(
                        PlusPayTypeBean(
                            R.string.unipin,
                            R.mipmap.plus_pt_unipin,
                            PT_UNIPIN,
                            amount,
                            "- ${map["MYR"]}", "MYR",
                            true
                        )
                    )
                }
                PT_GASH -> {
                    datas.add(
                        PlusPayTypeBean(
                            R.string.gash,
                            R.mipmap.plus_pt_gash,
                            PT_GASH,
                            amount,
                            "- ${map["TWD"]}", "TWD"
                        )
                    )
                }
                301 -> {    //gash电信支付
                    datas.add(
                        PlusPayTypeBean(
                            R.string.gash_dianxinzhifu,
                            R.mipmap.plus_pt_gash,
                            301,
                            amount,
                            "- ${map["TWD"]}", "TWD"
                        )
                    )
                }
                PT_WECHAT_H5 -> {
                    datas.add(
                        PlusPayTypeBean(
                            R.string.weixinzhifu,
                            R.mipmap.plus_pt_wechat,
                            PT_WECHAT_H5,
                            amount,
                            "- $amount", "CNY"
                        )
                    )
                }
                PT_MYCARD -> {
                    datas.add(
                        PlusPayTypeBean(
                            R.string.mycardzhifu,
                            R.mipmap.plus_pt_mycard,
                            PT_MYCARD,
                            amount,
                            "- ${map["TWD"]}", "TWD"
                        )
                    )
                }
            }
        }
        // Stores the choice in both the shared static and the local payType, and takes the row's
        // default currency. Rows marked needChooseCurrency open the currency sheet, and the others
        // only redraw the list.
        adapter.setOnItemClickListener { _, _, i ->
            val it = adapter.data[i]
            if (it != null) {
                PlusPurchaseFragment.PLUS_CHOOSE_PAY_TYPE = it.payType
                payType = PlusPurchaseFragment.PLUS_CHOOSE_PAY_TYPE
                currency = it.currency
                if (it.needChooseCurrency) {
                    showPlusCurrencyDialog()
                } else {
                    adapter.notifyDataSetChanged()
                }
            }
        }
        adapter.addData(datas)
        adapter.notifyDataSetChanged()
    }

    /**
     * On success it overwrites the shared rate and pay_sort fields and then builds the list. A
     * null response or null data returns without a message, and a non-OK state shows the server
     * message or a generic error.
     */
    private fun getPlusDate() {
        mViewModel?.userVipCenter(object : OnBaseCallback<PlusPageVo>() {
            override fun onSuccess(data: PlusPageVo?) {
                data?.let { response ->
                    if (response.isStateOK) {
                        val pageData = response.data ?: return
                        PlusDialogHelper.payRate = pageData.rate_arr
                        // The shared list is replaced even when the response has no pay_sort, and
                        // in that case payReady() builds an empty list.
                        PlusDialogHelper.pay_sort = pageData.pay_sort ?: arrayListOf()
                        payReady()
                    } else {
                        ToastT.error(response.msg ?: getS(R.string.weizhicuowu))
                    }
                }
            }
        })
    }

    /**
     * Checks login first and opens LoginFragment if needed. It then requires a chosen method
     * before doPay runs the real-name check and the request.
     */
    private fun buy() {
        if (UserInfoModel.getInstance().isLogined()) {
            if (payType <= 0) {
                ToastT.error("请先选择支付方式")
                return
            }
            doPay()
        } else {
            start(LoginFragment.newObj())
        }
    }

    /**
     * Returns early when no rates are loaded, which leaves the map empty. Each X_CNY rate divides
     * the CNY price. For example, amount 10 with MYR_CNY 0.6 gives 10 / 0.6 = 16.67, which is
     * rounded up to 17.
     */
    private fun setCurrencyAmount(a: Int) {
        val payRate = PlusDialogHelper.payRate ?: return
        map["MYR"] = calculate(a, payRate.MYR_CNY)
        map["SGD"] = calculate(a, payRate.SGD_CNY)
        map["USD"] = calculate(a, payRate.USD_CNY)
        map["THB"] = calculate(a, payRate.THB_CNY)
        map["TWD"] = calculate(a, payRate.TWD_CNY)
        map["HKD"] = calculate(a, payRate.HKD_CNY)
        map["VND"] = calculate(a, payRate.VND_CNY)
        map["IDR"] = calculate(a, payRate.IDR_CNY)
        map["PHP"] = calculate(a, payRate.PHP_CNY)
        map["BUK"] = calculate(a, payRate.BUK_CNY)
        map["LAK"] = calculate(a, payRate.LAK_CNY)
        map["BRL"] = calculate(a, payRate.BRL_CNY)
    }

    /**
     * Int.div(Double) gives a Double, so the division is not truncated, and ceil rounds any
     * fraction up.
     */
    private fun calculate(amount: Int, rate: Double): Int {
        return (ceil(amount.div(rate))).toInt()
    }

    /**
     * The order of both arrays is the order shown in the sheet, and the sheet's click index is
     * used to read back into the same array.
     */
    private val molArr = arrayOf("MYR", "SGD", "USD", "THB", "TWD", "HKD", "VND", "IDR")
    private val unipinArr = arrayOf("IDR", "PHP", "MYR", "BUK", "SGD", "THB", "USD", "VND", "LAK", "BRL")

    private fun showPlusCurrencyDialog() {
        // UniPin uses its own currency list, and every other method that asks for a currency uses
        // molArr.
        val ss = if (payType == PT_UNIPIN) unipinArr else molArr
        QMUIBottomSheet.BottomListSheetBuilder(_mActivity)
            .setTitle(getS(R.string.qingxuanzehuobizhonglei))
            .setOnSheetItemClickListener { dialog, _, i, _ ->
                dialog?.dismiss()
                // The index i matches ss because the items below are added from ss in the same
                // order.
                currency = ss[i]
                // Updates every row with the selected payType, so each repeated row for that
                // method shows the new currency and price too.
                for (bean in adapter.data) {
                    if (bean.payType == payType) {
                        bean.currency = currency
                        bean.amountString = "- ${map[currency]}"
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            .apply {
                ss.forEach {
                    addItem(it)
                }
            }.build().show()
    }

    /**
     * 页面关闭时置为true,之后返回的支付数据不再发起支付
     */
    override fun pop() {
        // The flag is set before super.pop() so it is already true for any payment reply that
        // arrives later.
        isPop = true
        super.pop()
    }

    private fun onPaySucceed() {
        // Uses the shared PlusDialogHelper.type for the dialog, and the screen pops only from the
        // dialog's callback.
        PlusDialogHelper().showPlusBuy(_mActivity, PlusDialogHelper.type) {
            pop()
        }
    }

    //region *********************** 微信支付 ***********************
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(eventCenter: EventCenter<*>) {
        // Only the WeChat pay event is handled here. Its data is cast to WxPayCallBack, and
        // return_code is compared ignoring case. Any other return_code is ignored without a
        // message.
        super.onEvent(eventCenter)
        val eventCode = eventCenter.eventCode
        if (eventCode == WxPayReceiver.WXPAY_EVENT_CODE) {
            val back = eventCenter.data as WxPayCallBack
            if ("SUCCESS".equals(back.return_code, true)) {
                ToastT.success(_mActivity, getS(R.string.zhifuchenggong))
                onPaySucceed()
            } else if ("FAIL".equals(back.return_code, true)) {
                ToastT.normal(_mActivity, getS(R.string.zhifushibai))
            } else if ("CANCEL".equals(back.return_code, true)) {
                ToastT.normal(_mActivity, getS(R.string.zhifuquxiao))
            }
        }
    }

    //endregion
    private fun doPay(payType: Int, baseBean: PayInfoVo) {
        if (baseBean.isStateOK) {
            // A reply that arrives after the screen closed is dropped here, before any payment SDK
            // is started.
            if (isPop) return
            when (payType) {
                PT_ALIPAY -> {
                    val callback = object : AbsAliPayCallback() {
                        override fun onAliPaySuccess() {
                            onPaySucceed()
                        }

                        // A cancelled Alipay payment also closes the screen. A failure only shows
                        // a toast and leaves the screen open for another try.
                        override fun onCancel() {
                            ToastT.normal(_mActivity, getS(R.string.zhifuquxiao))
                            pop()
                        }

                        override fun onFailure(resultStatus: String) {
                            ToastT.normal(_mActivity, getS(R.string.zhifushibai))
                        }
                    }
                    // The server's version string picks the Alipay call. A version other than v1
                    // or v2 starts no payment.
                    if ("v1".equals(baseBean.data.version, true)) {
                        //v1使用此 Helper
                        AliPayInstance.getInstance().pay(_mActivity, baseBean.data.pay_str, callback)
                    } else if ("v2".equals(baseBean.data.version, true)) {
                        //v2使用这个
                        AliPayInstance.getInstance().payV2(_mActivity, baseBean.data.pay_str, callback)
                    }
                }
                PT_WECHAT -> {
                    // The WeChat result does not come back here; it arrives through onEvent as
                    // WXPAY_EVENT_CODE.
                    WeChatPayInstance.getInstance().startPay(_mActivity, baseBean.data)
                }
            }
        } else {
            ToastT.info(baseBean.msg)
        }
    }

    private fun doPay() {
        // Without real-name certification it opens the certification screen in a separate activity
        // and returns before any request is sent.
        if (!UserInfoModel.getInstance().hasRealNameCertificate()) {
            val msg = getS(R.string.string_certification_tip_2)
            FragmentHolderActivity.startFragmentInActivity(
                _mActivity,
                CertificationFragment.newInstanceWithTips(msg)
            )
            return
        }
        // Turns the button off to block a second submit while the request runs. Each result path
        // below turns it back on.
        vb.btnBuy.isEnabled = false
        // Sends the goods id with the selected method and currency. OnPayCallback then calls the
        // handler that matches the kind of payment data the server returns.
        mViewModel?.buyCoupon(goodsId,payType,currency,object :OnPayCallback() {
            override fun onAfter() {
                super.onAfter()
                vb.btnBuy.isEnabled = true
            }

            override fun onFailure(message: String?) {
                super.onFailure(message)
                vb.btnBuy.isEnabled = true
            }

            override fun onPayFailed(msg: String?) {
                // The server message "empty_idcard" leads to the certification screen instead of
                // an error toast.
                if (msg == "empty_idcard") {
                    startFragment(CertificationFragment.newInstanceWithTips(_mActivity.resources.getString(R.string.string_certification_tip_2)))
                } else {
                    ToastT.payError(msg)
                }
                vb.btnBuy.isEnabled = true
            }

            // A non-OK reply is dropped without a message; only an OK reply with data goes on to
            // the native SDK path.
            override fun onCNPay(data: PayInfoVo?) {
                data?.let { baseBean ->
                    if (baseBean.isStateOK) {
                        if (baseBean.data != null) {
                            doPay(payType, baseBean)
                        } else {
                            ToastT.payError(getS(R.string.zhifushujuyichang))
                        }
                    }
                }
                vb.btnBuy.isEnabled = true
            }

            // Writes the payment URL under BROWSER_URL and a flag under BROWSER_STORE in the
            // default MMKV, then starts BrowserFragment without arguments.
            override fun onURLPay(data: PayUrlVo?) {
                val baseBean = data ?: return
                if (baseBean.isStateOK && baseBean.data != null) {
                    val info = baseBean.data
                    MMKV.defaultMMKV()
                        .encode(
                            "BROWSER_URL",
                            info?.pay_url ?: ""
                        )
                    MMKV.defaultMMKV()
                        .encode("BROWSER_STORE", true)
                    start(BrowserFragment())
                } else {
                    // An identity-check state leads to the certification screen; any other failure
                    // shows the server message or a generic payment error.
                    if (baseBean.isStateIDCheck) {
                        startFragment(
                            CertificationFragment.newInstanceWithTips(
                                _mActivity.resources.getString(R.string.string_certification_tip_2)
                            )
                        )
                    } else {
                        val msg = baseBean.msg ?: getS(R.string.weizhizhifuyichang)
                        ToastT.payError(msg)
                    }
                }
                vb.btnBuy.isEnabled = true
            }

            // An empty or missing pay_url does nothing apart from turning the button back on.
            override fun onCNH5Pay(data: PayH5UrlVo?) {
                data?.let { baseBean ->
                    if (baseBean.isStateOK) {
                        val it = baseBean.data
                        val h5Url = if (it?.pay_url != null) it.pay_url else ""
                        if (!TextUtils.isEmpty(h5Url)) {
                            val uri =
                                Uri.parse("$h5Url&schemeUrl=sdk277sy&packageName=" + (BaseApp.mInstance.packageName ?: "com.game277.btgame"))
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            // Needed because the activity is started from the application context
                            // rather than from an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            BaseApp.mInstance.startActivity(intent)
                        }
                    }
                }
                vb.btnBuy.isEnabled = true
            }
        })
    }

    override fun getStateEventKey(): Nothing? {
        return null
    }

    companion object{
        /**
         * Static and shared by every instance; the caller must assign it before this fragment is
         * created.
         */
        var bean:RechargeSlider?=null
    }
}
