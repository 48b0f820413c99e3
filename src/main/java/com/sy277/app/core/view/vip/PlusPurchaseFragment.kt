/*
 * Lets a logged-in user buy the plus membership described by PlusDialogHelper. It shows the price
 * and builds a list of payment methods from PlusDialogHelper.pay_sort. initView converts the CNY
 * price into other currencies first, so the foreign-currency row labels can be read from the
 * shared map. Tapping a row sets payType and currency, and for rows that need a currency a dialog
 * refines both. doPay passes them to VipViewModel.purchasePlus, whose callback opens Alipay,
 * WeChat, an external page or BrowserFragment; WeChat results return through onEvent, and a
 * reported success ends in onPaySucceed.
 */
package com.sy277.app.core.view.vip

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bd91wan.lysy.R
import com.bumptech.glide.Glide
import com.sy277.app.App
import com.sy277.app.base.BaseFragment
import com.sy277.app.core.data.model.pay.PayH5UrlVo
import com.sy277.app.core.data.model.pay.PayUrlVo
import com.sy277.app.core.data.model.user.PayInfoVo
import com.sy277.app.core.pay.BaseWxPayReceiver
import com.sy277.app.core.view.browser.BrowserFragment
import com.sy277.app.core.view.login.LoginFragment
import com.sy277.app.core.view.user.CertificationFragment
import com.sy277.app.core.vm.vip.VipViewModel
import com.sy277.app.databinding.FPlusPurchaseBinding
import com.sy277.app.model.UserInfoModel
import com.tencent.mmkv.MMKV
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import app.pay.callback.AliPayCallback
import app.pay.callback.PayCallback
import app.payment.PayManager
import com.sy277.app.core.ui.eventbus.EventCenter
import com.sy277.app.core.ui.eventbus.WxPayCallBack
import com.sy277.app.core.pay.wechat.WeChatPayInstance
import listdialog.ListDialog
import com.sy277.app.core.tool.ToastT
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.ceil

class PlusPurchaseFragment : BaseFragment<VipViewModel?>() {
    /**
     * Set by pop; once true, doPay(payType, vo) no longer launches a payment for a response that
     * arrives after the user has left.
     */
    private var isPop = false
    lateinit var mAdapter: PlusPayTypeAdapter

    /**
     * Code of the selected method, 0 until a row is tapped; the buy button refuses to pay while it
     * is 0 or less.
     */
    private var payType = 0
    /**
     * Price in each foreign currency, keyed by currency code and filled by setCurrencyAmount; if
     * no rate data exists it stays empty, and labels read from it show "- null".
     */
    private val map = HashMap<String, Int>()

    /**
     * Codes matched against the entries of PlusDialogHelper.pay_sort and passed to purchasePlus as
     * the pay type.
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
     * Currency choices offered for rows that need one; unipinArr is used for UniPin instead. Every
     * code in both arrays has an entry in map.
     */
    private val molArr = arrayOf("MYR", "SGD", "USD", "THB", "TWD", "HKD", "VND", "IDR")
    private val unipinArr =
        arrayOf("IDR", "PHP", "MYR", "BUK", "SGD", "THB", "USD", "VND", "LAK", "BRL")
    /**
     * Currency passed to purchasePlus; taken from the tapped row, then replaced by a dialog choice
     * if one is made.
     */
    private var currency = "CNY"
    lateinit var b: FPlusPurchaseBinding

    override fun getStateEventKey(): Void? {
        return null
    }

    // Converts a CNY amount with the given rate, rounded up.
    private fun calculate(i: Int, value: Double): Int {
        // The Int is divided by the Double rate as a Double, then rounded up: 30 at a rate of 0.7
        // gives 42.857…, reported as 43. A rate of 0 gives infinity, which toInt turns into
        // Int.MAX_VALUE.
        return ceil((i / value)).toInt()
    }

    override fun initView(state: Bundle?) {
        super.initView(state)
        setImmersiveStatusBar(false, Color.BLACK)
        showSuccess()
        // The binding wraps the already-inflated root view; the click handlers and the pay
        // callbacks below all reach the views through b.
        b = FPlusPurchaseBinding.bind(mRootView)
        Glide.with(b.ivButtonBg)
            .load(R.drawable.svg_ic_bg_button_no)
            .into(b.ivButtonBg)
        b.iBtnBack.setOnClickListener { pop() }
        // Logged-out users are sent to login instead; logged-in users must have picked a row
        // first.
        b.tvBuy.setOnClickListener {
            if (UserInfoModel.getInstance().isLogined) {
                if (payType <= 0) {
                    ToastT.showWarning("请先选择支付方式")
                    return@setOnClickListener
                }
                doPay()
            } else {
                start(LoginFragment())
            }
        }

        b.rlv.layoutManager = LinearLayoutManager(_mActivity)
        mAdapter = PlusPayTypeAdapter(R.layout.item_plus_pay_type, ArrayList())
        b.rlv.adapter = mAdapter
        b.rlv.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(_mActivity)
                .color(Color.parseColor("#dddddd"))
                .sizeResId(R.dimen.divider)
                .marginResId(R.dimen.leftmargin, R.dimen.rightmargin)
                .build()
        )

        val name = "${getS(R.string.plusvip)} (${PlusDialogHelper.day}天)"
        b.tvName.text = name

        val rmb = PlusDialogHelper.rmb
        b.tvAmount.text = rmb.toString()

        // Must run before the list is built, because the TWD and MYR row labels read map when each
        // row is constructed.
        setCurrencyAmount(rmb)

        val list = ArrayList<PlusPayTypeBean>()
        // Rows follow the order of pay_sort; unknown codes are skipped, and a repeated code adds a
        // repeated row. Each row keeps the CNY price as its amount, while non-CNY rows show the
        // converted price in the label.
        PlusDialogHelper.pay_sort.forEach {
            when (it.toInt()) {
                PT_ALIPAY -> list.add(
                    PlusPayTypeBean(
                        R.string.zhifubaozhifu,
                        R.mipmap.plus_pt_alipay,
                        PT_ALIPAY,
                        rmb,
                        "- $rmb",
                        "CNY"
                    )
                )

                PT_WECHAT -> list.add(
                    PlusPayTypeBean(
                        R.string.weixinzhifu,
                        R.mipmap.plus_pt_wechat,
                        PT_WECHAT,
                        rmb,
                        "- $rmb",
                        "CNY"
                    )
                )

                PT_MYCARD -> list.add(
                    PlusPayTypeBean(
                        R.string.mycardzhifu,
                        R.mipmap.plus_pt_mycard,
                        PT_MYCARD,
                        rmb,
                        "- ${map["TWD"]}",
                        "TWD"
                    )
                )

                PT_WECHAT_H5 -> list.add(
                    PlusPayTypeBean(
                        R.string.weixinzhifu,
                        R.mipmap.plus_pt_wechat,
                        PT_WECHAT_H5,
                        rmb,
                        "- $rmb",
                        "CNY"
                    )
                )

                PT_GASH -> list.add(
                    PlusPayTypeBean(
                        R.string.gash,
                        R.mipmap.plus_pt_gash,
                        PT_GASH,
                        rmb,
                        "- ${map["TWD"]}",
                        "TWD"
                    )
                )

                // Razer and UniPin start labeled in MYR and are flagged so that tapping them opens
                // the currency dialog.
                PT_RAZER -> list.add(
                    PlusPayTypeBean(
                        R.string.razergold,
                        R.mipmap.plus_pt_razer,
                        PT_RAZER,
                        rmb,
                        "- ${map["MYR"]}",
                        "MYR",
                        needChooseCurrency = true
                    )
                )

                PT_UNIPIN -> list.add(
                    PlusPayTypeBean(
                        R.string.unipin,
                        R.mipmap.plus_pt_unipin,
                        PT_UNIPIN,
                        rmb,
                        "- ${map["MYR"]}",
                        "MYR",
                        needChooseCurrency = true
                    )
                )

                // Code 301 has no named constant but is built like the other TWD rows.
                301 -> list.add(
                    PlusPayTypeBean(
                        R.string.gash_dianxinzhifu,
                        R.mipmap.plus_pt_gash,
                        301,
                        rmb,
                        "- ${map["TWD"]}",
                        "TWD"
                    )
                )
            }
        }
        // A tap stores the row's method and currency and copies the method into
        // PLUS_CHOOSE_PAY_TYPE; rows that need a currency are refreshed by the dialog's item
        // handler instead of here.
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position]
            bean?.let {
                payType = it.payType
                PLUS_CHOOSE_PAY_TYPE = payType

                currency = it.currency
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reset before the view is built, so a choice from an earlier visit does not remain in the
        // shared value.
        PLUS_CHOOSE_PAY_TYPE = 0
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: EventCenter<*>) {
        super.onEvent(event)
        // Only WeChat results from the pay receiver are handled; the return code is compared
        // ignoring case, and any code other than SUCCESS, FAIL or CANCEL is ignored.
        if (event.eventCode == BaseWxPayReceiver.payResultEvent) {
            val wxPayResult = event.data as WxPayCallBack
            if ("SUCCESS".equals(wxPayResult.return_code, true)) {
                ToastT.showSuccess(_mActivity, getS(R.string.zhifuchenggong))
                onPaySucceed()
            } else if ("FAIL".equals(wxPayResult.return_code, true)) {
                ToastT.showError(_mActivity, getS(R.string.zhifushibai))
            } else if ("CANCEL".equals(wxPayResult.return_code, true)) {
                ToastT.showError(_mActivity, getS(R.string.zhifuquxiao))
            }
        }
    }

    private fun onPaySucceed() {
        val type = PlusDialogHelper.type
        // The current membership type is passed along, and the fragment closes once the dialog's
        // callback runs.
        PlusDialogHelper().showPlusBuy(_mActivity, type) {
            pop()
        }
    }

    private fun setCurrencyAmount(i: Int) {
        // Without rate data nothing is written and map stays empty.
        val payRate = PlusDialogHelper.payRate ?: return
        map["MYR"] = calculate(i, payRate.MYR_CNY)
        map["SGD"] = calculate(i, payRate.SGD_CNY)
        map["USD"] = calculate(i, payRate.USD_CNY)
        map["THB"] = calculate(i, payRate.THB_CNY)
        map["TWD"] = calculate(i, payRate.TWD_CNY)
        map["HKD"] = calculate(i, payRate.HKD_CNY)
        map["VND"] = calculate(i, payRate.VND_CNY)
        map["IDR"] = calculate(i, payRate.IDR_CNY)
        map["PHP"] = calculate(i, payRate.PHP_CNY)
        map["BUK"] = calculate(i, payRate.BUK_CNY)
        map["LAK"] = calculate(i, payRate.LAK_CNY)
        map["BRL"] = calculate(i, payRate.BRL_CNY)
    }

    private fun showPlusCurrencyDialog() {
        // UniPin gets its own currency list; every other row that asks for a currency, such as
        // Razer, gets molArr.
        val arr = if (payType == PT_UNIPIN) unipinArr else molArr
        ListDialog.ListDialogBuilder(_mActivity)
            .setTitle(R.string.qingxuanzehuobizhonglei)
            .setOnItemClickListener { dialog: ListDialog, _: View?, position: Int, _: String? ->
                dialog.dismiss()
                // The chosen code replaces the currency set by the row tap. Only rows with the
                // current payType get the new currency and label. If no item is picked, currency
                // keeps the row's value.
                currency = arr[position]
                mAdapter.data.forEach {
                    if (it.payType == payType) {
                        it.currency = currency
                        it.amountString = "- " + map[currency]
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }.also { dialog ->
                arr.forEach {
                    dialog.addItem(it)
                }
            }
            .create()
            .show()
    }

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    override fun getLayoutResId(): Int {
        return R.layout.f_plus_purchase
    }

    override fun pop() {
        // Marked before leaving, so doPay(payType, vo) skips any payment response that arrives
        // afterwards.
        isPop = true
        super.pop()
    }

    private fun doPay() {
        // Disabled to stop repeat requests while one is pending; every override below turns it
        // back on.
        b.tvBuy.isEnabled = false
        mViewModel?.purchasePlus(PlusDialogHelper.type, payType, currency, object :
            PayCallback() {
            override fun onPayFailed(msg: String?) {
                // empty_idcard sends the user to identity verification with a tip instead of
                // showing the raw message.
                if (msg == "empty_idcard") {
                    val string = _mActivity.resources.getString(R.string.string_certification_tip_2)
                    startFragment(CertificationFragment.newInstanceWithTips(string))
                } else {
                    ToastT.showMessage(msg)
                }
                b.tvBuy.isEnabled = true
            }

            override fun onFailure(err_msg: String?) {
                super.onFailure(err_msg)
                b.tvBuy.isEnabled = true
            }

            override fun onAfter() {
                super.onAfter()
                b.tvBuy.isEnabled = true
            }

            override fun onCNPay(vo: PayInfoVo?) {
                // A response that is not OK only re-enables the button; an OK one without data
                // shows an error toast.
                if (vo?.isStateOK == true) {
                    if (vo.data != null) {
                        doPay(payType, vo)
                    } else {
                        ToastT.showMessage(getS(R.string.zhifushujuyichang))
                    }
                }
                b.tvBuy.isEnabled = true
            }

            override fun onCNH5Pay(vo: PayH5UrlVo?) {
                if (vo?.isStateOK == true) {
                    // A missing or empty pay_url opens nothing.
                    val url = vo.data?.pay_url ?: ""
                    if (!TextUtils.isEmpty(url)) {
                        // Append the scheme and package so the pay page can return to the app
                        val newUrl = url + "&schemeUrl=sdk277sy&packageName=${App.instance.packageName ?: "com.game277.btgame"}"
                        val uri = Uri.parse(newUrl)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // The activity is started from the application context, which requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        App.instance.startActivity(intent)
                    }
                }
                b.tvBuy.isEnabled = true
            }

            override fun onURLPay(vo: PayUrlVo?) {
                vo ?: return
                if (vo.isStateOK && vo.data != null) {
                    val data = vo.data
                    // The pay URL and a flag are written to the default MMKV store under
                    // BROWSER_URL and BROWSER_STORE before BrowserFragment opens.
                    MMKV.defaultMMKV().encode("BROWSER_URL", data?.pay_url ?: "")
                    MMKV.defaultMMKV().encode("BROWSER_STORE", true)
                    start(BrowserFragment())
                } else if (vo.isStateIDCheck) {
                    val string = _mActivity.resources.getString(R.string.string_certification_tip_2)
                    startFragment(CertificationFragment.newInstanceWithTips(string))
                } else {
                    ToastT.showMessage(vo.msg ?: getS(R.string.weizhizhifuyichang))
                }
                b.tvBuy.isEnabled = true
            }
        })
    }

    companion object {
        /**
         * Last chosen method, shared across instances; reset in onCreateView and set on each row
         * tap.
         */
        var PLUS_CHOOSE_PAY_TYPE = 0
    }

    /**
     * Starts the native SDK for the chosen method. Only codes 2 (Alipay) and 3 (WeChat) start
     * anything here; other codes do nothing.
     */
    private fun doPay(payType: Int, vo: PayInfoVo) {
        if (vo.isStateOK) {
            if (isPop) return
            when (payType) {
                2 -> {
                    val aliPayCallback: AliPayCallback = object : AliPayCallback() {
                        // A cancel shows a toast and closes the screen, while a failure only shows
                        // a toast and leaves the screen open for another try.
                        override fun onCancel() {
                            ToastT.showError(_mActivity, getS(R.string.zhifuquxiao))
                            pop()
                        }

                        override fun onAliPaySuccess() {
                            this@PlusPurchaseFragment.onPaySucceed()
                        }

                        override fun onFailure(resultStatus: String) {
                            ToastT.showError(_mActivity, getS(R.string.zhifushibai))
                        }


                    }
                    // The response's version picks the Alipay call: v1 uses pay2, v2 uses payV22,
                    // and any other version starts nothing.
                    if ("v1".equals(
                            vo.data.version,
                            ignoreCase = true
                        )
                    ) {
                        PayManager.getInstance().pay2(_mActivity, vo.data.pay_str, aliPayCallback)
                    } else if ("v2".equals(
                            vo.data.version,
                            ignoreCase = true
                        )
                    ) {
                        PayManager.getInstance().payV22(_mActivity, vo.data.pay_str, aliPayCallback)
                    }
                }

                3 -> {
                    // No result is handled here; WeChat results are handled in onEvent when a
                    // payResultEvent arrives.
                    WeChatPayInstance.getInstance().startPay(_mActivity, vo.data)
                }
            }
        } else {
            ToastT.show(vo.msg)
        }
    }
}
