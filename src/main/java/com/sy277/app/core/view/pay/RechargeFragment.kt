/*
 * Drives a top-up screen: it loads store data for the logged-in user, turns the server's paySort
 * codes into a grid of pay types, and builds one preset amount list per currency along with the
 * exchange rates. Tapping a pay type opens either a bottom-sheet list of sub-channels or a
 * bottom-sheet pay page. On the pay page the user picks a preset, types a custom amount or
 * switches currency, and the total is recomputed as amount times rate. The pay button sends pay
 * type, sub-code, amount and currency to the view model, whose callback hands off to an SDK, an
 * in-app browser page, an external URL or the ID check screen. Fields such as currency, rate,
 * amount and selectedPayType are shared across these steps, so showPayPage must set the rate and
 * currency before it picks a store list, and the page's label fields are only set while that
 * dialog is open.
 */
package com.sy277.app.core.view.pay

import app.payment.PayManager
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pay.callback.AliPayCallback
import app.pay.callback.BaseCallback
import app.pay.callback.PayCallback
import com.bd91wan.lysy.R
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvinix.event.LiveBus
import com.sy277.app.App
import com.sy277.app.base.BaseFragment
import com.sy277.app.core.data.model.pay.PayH5UrlVo
import com.sy277.app.core.data.model.pay.PayRecommendArr
import com.sy277.app.core.data.model.pay.PayTypeBean
import com.sy277.app.core.data.model.pay.PayUrlVo
import com.sy277.app.core.data.model.pay.RateBean
import com.sy277.app.core.data.model.pay.StoreBean
import com.sy277.app.core.data.model.pay.StoreDataBean
import com.sy277.app.core.data.model.pay.StoreDataVo
import com.sy277.app.core.data.model.user.PayInfoVo
import com.sy277.app.core.pay.BaseWxPayReceiver
import com.sy277.app.core.view.browser.BrowserFragment
import com.sy277.app.core.view.currency.CurrencyMainFragment
import com.sy277.app.core.view.login.LoginFragment
import com.sy277.app.core.view.user.CertificationFragment
import com.sy277.app.core.vm.pay.RechargeViewModel
import com.sy277.app.databinding.DlgStorePayPageBinding
import com.sy277.app.databinding.DlgStorePaytypeListBinding
import com.sy277.app.databinding.FragmentRechargeBinding
import com.sy277.app.model.UserInfoModel
import com.tencent.mmkv.MMKV
import constants.StateEventKeys
import com.sy277.app.core.ui.eventbus.EventCenter
import com.sy277.app.core.ui.eventbus.WxPayCallBack
import com.sy277.app.core.tool.ToastT
import utils.ApkInstaller
import com.sy277.app.core.pay.wechat.WeChatPayInstance
import java.text.DecimalFormat
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen state lives in plain fields of the fragment; the view model is used only for the
 * store-data, user-info and recharge requests.
 */
class RechargeFragment : BaseFragment<RechargeViewModel>() {

    private var paypalShow: Int = 0
    /**
     * Set only from the first payRecommendArr entry in buildPayTypesAndStores, so it can be read
     * from outside but written only here. It keeps its last value when a later load has no usable
     * recommendation.
     */
    var recommendPayType: PayTypeBean? = null
        private set
    /**
     * Per-currency multipliers from RateBean, each defaulting to 0 when the server omits it; a 0
     * rate makes the pay page total read 0.00 for that currency whatever the amount.
     */
    private var twdRate: Float = 0f
    private var usdRate: Float = 0f
    private var myrRate: Float = 0f
    private var hkdRate: Float = 0f
    private var sgdRate: Float = 0f
    private var vndRate: Float = 0f
    private var thbRate: Float = 0f
    private var idrRate: Float = 0f
    private var phpRate: Float = 0f
    private var bukRate: Float = 0f
    private var khrRate: Float = 0f
    private var lakRate: Float = 0f
    private var brlRate: Float = 0f
    /**
     * Set by pop(); once true, USER_INFO posts and re-login refreshes are ignored for this
     * instance.
     */
    private var destroyed = false

    /**
     * Created anew in showPayPage, and only for payType 7 with sub-code -1 and for payType 51;
     * only the currency grid's click handlers use it.
     */
    private lateinit var currencyAdapter: CurrencyTypeAdapter
    /**
     * Rebuilt on every pay page before the dialog is shown; applyCurrencySelection swaps its data
     * for a per-currency list, and the custom-amount touch handler refreshes it to clear the
     * highlight.
     */
    private lateinit var storeAdapter: StoreAdapter
    /**
     * Grid of top-level pay types, assigned in initView before fetchStoreData runs; that order
     * matters because buildPayTypesAndStores writes into it.
     */
    lateinit var allAdapter: BaseQuickAdapter<PayTypeBean, BaseViewHolder>
    lateinit var binding: FragmentRechargeBinding

    private var storeLoaded = false
    /**
     * 0-based preset position selected whenever a pay page opens or the currency changes.
     */
    private var defaultStoreIndex: Int = 0
    /**
     * True while the user is entering their own amount; the text watcher ignores edits unless it
     * is set.
     */
    private var customAmount = false
    /**
     * Multiplier from the amount to the total shown; 1 for the CNY pay types.
     */
    private var rate = 0f
    /**
     * Amount in the selected currency, sent as a string to submitRecharge; onPayClick refuses
     * anything not above 0 unless the sub-code is 301.
     */
    private var amount = 0
    /**
     * Time of the last accepted pay click, used by the 3-second throttle in onPayClick.
     */
    private var lastClickTime = 0L
    /**
     * Kept after the list is hidden so the pay page's dismiss listener can show it again; cleared
     * by the cancel text and by closeDialogs.
     */
    private var payTypeDialog: Dialog? = null
    private var payPageDialog: Dialog? = null
    /**
     * Pay type of the page being shown; onPayClick reads payType and payTypeCodeId from it.
     */
    private var selectedPayType: PayTypeBean? = null
    /**
     * Set when refreshUserInfo sends the user to login; nothing in this class clears it, and while
     * it is set fetchStoreData and doPay drop their results.
     */
    private var loginPending = false
    private var storeData: StoreDataBean? = null
    /**
     * Views of the open pay page, bound in showPayPage and nulled by its dismiss listener, so
     * updateAmount and applyCurrencySelection write nowhere after the dialog closes.
     */
    private var amountInput: EditText? = null
    private var amountLabel: TextView? = null
    private var amountLabelAlt: TextView? = null
    private var currencyLabel: TextView? = null
    private var currencyLabelAlt: TextView? = null
    private var totalLabel: TextView? = null

    /**
     * Shows the quick-pay row only for a recommendation with a non-zero payType; in every other
     * case the row is hidden and its click listener replaced by a no-op, so a stale recommendation
     * cannot be tapped.
     */
    private fun bindRecommendedPay() {
        val vb = binding
        if (recommendPayType != null) {
            if ((recommendPayType?.payType ?: 0) != 0) {
                vb.fastText.visibility = View.VISIBLE
                vb.fastLayout.visibility = View.VISIBLE
                // The ?: return exits early if the icon or name is null, after the row has already
                // been made visible.
                vb.fastIcon.setImageResource(recommendPayType?.icon ?: return)
                vb.fastDescText.setText(recommendPayType?.name ?: return)
                vb.fastLayout.setOnClickListener {
                    // A payType 7 recommendation with sub-code 0 opens the same channel 3 list
                    // that onPayTypeClick opens for type 7, not a pay page. The field is read at
                    // tap time, so a newer recommendation is used.
                    if ((recommendPayType?.payTypeCodeId ?: 0) == 0 && (recommendPayType?.payType ?: 0) == 7) {
                        showPayTypeList(3)
                        return@setOnClickListener
                    }
                    showPayPage(recommendPayType ?: return@setOnClickListener)
                }
            } else {
                vb.fastText.visibility = View.GONE
                vb.fastLayout.visibility = View.GONE
                vb.fastLayout.setOnClickListener { }
            }
        } else {
            vb.fastText.visibility = View.GONE
            vb.fastLayout.visibility = View.GONE
            vb.fastLayout.setOnClickListener { }
        }
    }


    override fun getStateEventKey(): Void? = null

    override fun getLayoutResId(): Int = R.layout.fragment_recharge

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    /**
     * Binds the layout, optionally adds a title bar, sets up the pay type grid and the user-info
     * observer, and only then loads store data, since the load writes into binding and allAdapter.
     */
    override fun initView(state: Bundle?) {
        super.initView(state)
        showSuccess()
        binding = FragmentRechargeBinding.bind(mRootView)
        // needTitle is set through newInstanceWithTitle; without it the screen adds no back bar or
        // title of its own.
        if (arguments?.getBoolean("needTitle", false) == true) {
            setTitleColor(R.color.colorDark2)
            initActionBackBarAndTitle(getS(R.string.daibichuzhi), true)
            binding.titleBinding.root.setBackgroundColor(resources.getColor(R.color.white))
            binding.titleBinding.root.requireViewById<TextView>(R.id.tv_title)
                .setTextColor(resources.getColor(R.color.colorDark2))
        }
        binding.buyLayout.setOnClickListener {
            start(CurrencyMainFragment())
        }
        // Two columns of pay types; the list starts empty and is filled by buildPayTypesAndStores.
        binding.recyclerView.layoutManager = GridLayoutManager(_mActivity, 2, RecyclerView.VERTICAL, false)
        allAdapter = StoreTypeAdapter(R.layout.item_grid_store_type, ArrayList(), this)
        binding.recyclerView.adapter = allAdapter
        // Redraws the balance whenever USER_INFO posts a non-null value, unless pop() has already
        // run.
        LiveBus.getInstance().getChannel<Any>(StateEventKeys.USER_INFO).observe(this) { obj: Any? ->
            if (obj != null && !destroyed) refreshUserInfo()
        }
        fetchStoreData()
    }

    /**
     * One preset amount list per currency, cleared and refilled from storeData on every load;
     * creditStores holds the amounts used by sub-code 302.
     */
    private var cnyStores: MutableList<StoreBean> = mutableListOf()
    private var creditStores: MutableList<StoreBean> = mutableListOf()
    private var twdStores: MutableList<StoreBean> = mutableListOf()
    private var usdStores: MutableList<StoreBean> = mutableListOf()
    private var myrStores: MutableList<StoreBean> = mutableListOf()
    private var idrStores: MutableList<StoreBean> = mutableListOf()
    private var sgdStores: MutableList<StoreBean> = mutableListOf()
    private var hkdStores: MutableList<StoreBean> = mutableListOf()
    private var thbStores: MutableList<StoreBean> = mutableListOf()
    private var vndStores: MutableList<StoreBean> = mutableListOf()
    private var phpStores: MutableList<StoreBean> = mutableListOf()
    private var bukStores: MutableList<StoreBean> = mutableListOf()
    private var khrStores: MutableList<StoreBean> = mutableListOf()
    private var lakStores: MutableList<StoreBean> = mutableListOf()
    private var brlStores: MutableList<StoreBean> = mutableListOf()
    /**
     * Top-level pay types in server paySort order, handed to allAdapter through setData.
     */
    private var payTypes: MutableList<PayTypeBean> = mutableListOf()
    /**
     * Currency code of the pay page, set by applyPayTypeRate or a currency tap and sent with the
     * recharge request; it carries over from one page to the next.
     */
    private var currency: String = "TWD"

    /**
     * Rebuilds all derived state from storeData: rates, the pay type grid, per-currency amount
     * lists and the recommendation. payTypes is cleared before the null check, so a missing
     * storeData leaves that list empty.
     */
    private fun buildPayTypesAndStores() {
        payTypes.clear()
        val mStoreDataBean = storeData ?: return
        // The server sends a 1-based index; a missing value falls back to 1, giving index 0. A
        // value of 0 would give -1, which later list lookups in applyCurrencySelection treat as
        // amount 0.
        defaultStoreIndex = (mStoreDataBean.default_amount_index ?: 1) - 1
        applyRates(mStoreDataBean.rateArr)

        // The coupon intro is read but not shown
        mStoreDataBean.couponIntro
        // paySort order becomes grid order. Unknown codes are skipped and a repeated code adds a
        // repeated tile; for example [3, 6] yields three tiles: payType 3, then payType 6 and
        // payType 301.
        mStoreDataBean.paySort?.forEach {
            when (it) {
                2 -> payTypes.add(
                    PayTypeBean(
                        R.string.recharge_type_ali,
                        R.mipmap.ic_top_up_alipay,
                        it, 0
                    )
                )

                3 -> payTypes.add(
                    PayTypeBean(
                        R.string.recharge_type6,
                        R.mipmap.ic_store_dlg_wechat,
                        it, 0
                    )
                )

                4 -> payTypes.add(
                    PayTypeBean(
                        R.string.recharge_type1, R.mipmap.ic_store_dlg_mycard, it, 0,
                        true
                    )
                )

                5 -> payTypes.add(
                    PayTypeBean(
                        R.string.recharge_type2, R.mipmap.ic_store_dlg_paypal, it, 0
                    )
                )

                // Code 6 adds a second tile with payType 301 right after its own, so 301 appears
                // twice if paySort also lists 301.
                6 -> {
                    payTypes.add(
                        PayTypeBean(
                            R.string.recharge_type3, R.mipmap.ic_store_dlg_gash,
                            it, 0, true
                        )
                    )
                    payTypes.add(
                        PayTypeBean(
                            R.string.gash_dianxinzhifu, R.mipmap.ic_store_dlg_gash,
                            301, 0, true
                        )
                    )
                }

                7 -> payTypes.add(
                    PayTypeBean(
                        R.string.recharge_type8, R.mipmap.ic_store_dlg_mol_icon, it, 0,
                        true
                    )
                )

                8 -> payTypes.add(
                    PayTypeBean(
                        R.string.recharge_type_wechath5,
                        R.mipmap.ic_store_dlg_wechat, it, 0
                    )
                )

                51 -> payTypes.add(
                    PayTypeBean(
                        R.string.unipin,
                        R.mipmap.ic_store_dlg_unipin,
                        it,
                        0
                    )
                )

                301 -> payTypes.add(
                    PayTypeBean(
                        R.string.gash_dianxinzhifu, R.mipmap.ic_store_dlg_gash,
                        it, 0, true
                    )
                )
            }
        }
        // notifyDataSetChanged follows setData so the whole grid redraws.
        allAdapter.setData(payTypes)
        allAdapter.notifyDataSetChanged()

        // Each list is cleared first so a reload never appends to the previous amounts; a currency
        // missing from the response ends up with an empty list.
        cnyStores.clear()
        mStoreDataBean.cny?.let { cnyAmounts ->
            for (item in cnyAmounts) {
                cnyStores.add(StoreBean("CNY", item, ""))
            }
        }
        twdStores.clear()
        mStoreDataBean.twd?.let { twdAmounts ->
            for (item in twdAmounts) {
                twdStores.add(StoreBean("TWD", item, ""))
            }
        }
        creditStores.clear()
        mStoreDataBean.credit?.let { creditAmounts ->
            for (item in creditAmounts) {
                // Credit amounts carry the MYR label, the same as myrStores.
                creditStores.add(StoreBean("MYR", item, ""))
            }
        }
        usdStores.clear()
        mStoreDataBean.usd?.let { usdAmounts ->
            for (item in usdAmounts) {
                usdStores.add(StoreBean("USD", item, ""))
            }
        }
        myrStores.clear()
        mStoreDataBean.myr?.let { myrAmounts ->
            for (item in myrAmounts) {
                myrStores.add(StoreBean("MYR", item, ""))
            }
        }
        sgdStores.clear()
        mStoreDataBean.sgd?.let { sgdAmounts ->
            for (item in sgdAmounts) {
                sgdStores.add(StoreBean("SGD", item, ""))
            }
        }
        hkdStores.clear()
        mStoreDataBean.hkd?.let { hkdAmounts ->
            for (item in hkdAmounts) {
                hkdStores.add(StoreBean("HKD", item, ""))
            }
        }
        idrStores.clear()
        mStoreDataBean.idr?.let { idrAmounts ->
            for (item in idrAmounts) {
                idrStores.add(StoreBean("IDR", item, ""))
            }
        }
        thbStores.clear()
        mStoreDataBean.thb?.let { thbAmounts ->
            for (item in thbAmounts) {
                thbStores.add(StoreBean("THB", item, ""))
            }
        }
        vndStores.clear()
        mStoreDataBean.vnd?.let { vndAmounts ->
            for (item in vndAmounts) {
                vndStores.add(StoreBean("VND", item, ""))
            }
        }
        phpStores.clear()
        mStoreDataBean.php?.let { phpAmounts ->
            for (item in phpAmounts) {
                phpStores.add(StoreBean("PHP", item, ""))
            }
        }
        bukStores.clear()
        mStoreDataBean.buk?.let { bukAmounts ->
            for (item in bukAmounts) {
                bukStores.add(StoreBean("BUK", item, ""))
            }
        }
        khrStores.clear()
        mStoreDataBean.khr?.let { khrAmounts ->
            for (item in khrAmounts) {
                khrStores.add(StoreBean("KHR", item, ""))
            }
        }
        lakStores.clear()
        mStoreDataBean.lak?.let { lakAmounts ->
            for (item in lakAmounts) {
                lakStores.add(StoreBean("LAK", item, ""))
            }
        }
        brlStores.clear()
        mStoreDataBean.brl?.let { brlAmounts ->
            for (item in brlAmounts) {
                brlStores.add(StoreBean("BRL", item, ""))
            }
        }
        // Only the first recommendation is considered, and only if isSuccessPay is 1 and its
        // paytype is non-zero; otherwise recommendPayType and the quick-pay row keep whatever they
        // had.
        mStoreDataBean.payRecommendArr?.let { payRecommendArr ->
            if (payRecommendArr.size > 0 && payRecommendArr[0].isSuccessPay == 1 && (payRecommendArr[0].paytype ?: 0) != 0) {
                recommendPayType = payRecommendArr[0].toPayTypeBean()
                bindRecommendedPay()
            }
        }
    }

    /**
     * A null bean leaves every rate at its previous value; a present bean resets each missing
     * field to 0.
     */
    private fun applyRates(bean: RateBean?) {
        bean ?: return
        twdRate = bean.tWDCNY ?: 0f
        usdRate = bean.uSDCNY ?: 0f
        myrRate = bean.mYRCNY ?: 0f
        sgdRate = bean.sGDCNY ?: 0f
        vndRate = bean.vNDCNY ?: 0f
        thbRate = bean.tHBCNY ?: 0f
        idrRate = bean.iDRCNY ?: 0f
        hkdRate = bean.hKDCNY ?: 0f
        phpRate = bean.pHPCNY ?: 0f
        bukRate = bean.bUKCNY ?: 0f
        khrRate = bean.kHRCNY ?: 0f
        lakRate = bean.lAKCNY ?: 0f
        // The BND rate is read but not used
        bean.bNDCNY ?: 0f
        brlRate = bean.bRLCNY ?: 0f
    }

    /**
     * Shows the balance, falling back to "0" for a null pingtaibi. With no user info it leaves the
     * screen once: pop() marks the fragment destroyed, loginPending blocks repeats, then
     * LoginFragment is started.
     */
    private fun refreshUserInfo() {
        val userInfo = UserInfoModel.getInstance().userInfo
        if (userInfo != null) {
            binding.balanceText.text = userInfo.pingtaibi ?: "0"
        } else if (!loginPending) {
            pop()
            loginPending = true
            start(LoginFragment())
        }
    }

    /**
     * Does nothing for a logged-out user. On an OK response it stores the data, also sets it on
     * PayDataHelper.instance, copies the wx and ali pay modes (defaulting to "app") into the
     * companion, then rebuilds the grid and lists.
     */
    private fun fetchStoreData() {
        if (!UserInfoModel.getInstance().isLogined) return
        mViewModel?.requestStoreData(object : BaseCallback<StoreDataVo>() {
            override fun onSuccess(vo: StoreDataVo) {
                if (vo.isStateOK) {
                    // Results that arrive after a login redirect are dropped.
                    if (loginPending) return
                    storeData = vo.data
                    com.sy277.v22.PayDataHelper.instance.data = vo.data
                    paypalShow = storeData?.paypalShow ?: 0
                    wxPayType = storeData?.wx_pay_type ?: "app"
                    aliPayType = storeData?.ali_pay_type ?: "app"
                    buildPayTypesAndStores()
                    storeLoaded = true
                } else if (vo.isStateIDCheck) {
                    startFragment(CertificationFragment.newInstanceWithTips(_mActivity.resources.getString(R.string.string_certification_tip_2)))
                } else {
                    ToastT.show(vo.msg)
                }
            }
        })
    }

    /**
     * Opens a bottom sheet of sub-channels for payChannel; the sheet ignores back presses and
     * outside taps, so only the cancel text or an item tap closes it.
     */
    private fun showPayTypeList(payChannel: Int) {
        payTypeListBinding = DlgStorePaytypeListBinding.inflate(LayoutInflater.from(_mActivity))
        val dialog = Dialog(_mActivity, R.style.ActionSheetDialogStyle)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        payTypeListBinding.tvStoreDlgTitle.text = getPayTypeTitle(payChannel)
        payTypeListBinding.tvStoreDlgCancel.setOnClickListener {
            dialog.dismiss()
            payTypeDialog = null
        }
        payTypeListBinding.storeDlgRlv.layoutManager = LinearLayoutManager(_mActivity)

        val payTypeAdapter = PayTypeAdapter(R.layout.dlg_item_paytype, getPayTypesFor(payChannel), this)
        payTypeListBinding.storeDlgRlv.adapter = payTypeAdapter
        // Tapping an item hides the sheet but keeps payTypeDialog set, so backing out of the pay
        // page shows this list again.
        payTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position]
            if (data is PayTypeBean) {
                payTypeDialog?.dismiss()
                showPayPage(data)
            }
        }

        dialog.setContentView(payTypeListBinding.root)
        (dialog.window ?: return).apply {
            setGravity(Gravity.BOTTOM)
            attributes = attributes.apply {
                y = 0
                horizontalMargin = 0f
                width = ScreenUtils.getScreenWidth()
            }
        }
        dialog.show()
        payTypeDialog = dialog
    }

    /**
     * Dismisses the pay page, then the list, and drops both references; the pay page's dismiss
     * listener reopens the list only if payTypeDialog is still set when that listener runs.
     */
    private fun closeDialogs() {
        payPageDialog?.dismiss()
        payTypeDialog?.dismiss()
        payTypeDialog = null
        payPageDialog = null
    }

    /**
     * After re-login, reloads store data and the balance unless pop() has run.
     */
    private fun onReLoginRefresh() {
        if (destroyed) return
        fetchStoreData()
        refreshUserInfo()
    }

    private fun reloadPayInfo() {
        refreshPayInfo()
    }

    /**
     * Starts the SDK payment for an accepted order. payType 2 picks the SDK call by data.version,
     * compared case-insensitively, and a version other than v1 or v2 starts nothing. payType 3
     * hands data to WeChatPayInstance, whose result comes back through onEvent. Other pay types do
     * nothing here.
     */
    private fun doPay(payType: Int, vo: PayInfoVo) {
        if (vo.isStateOK) {
            if (loginPending) return
            when (payType) {
                2 -> {
                    // Success and cancel both request user info again so the balance can update;
                    // failure only shows a toast.
                    val aliPayCallback = object : AliPayCallback() {
                        override fun onAliPaySuccess() {
                            ToastT.success(_mActivity, getS(R.string.zhifuchenggong))
                            reloadPayInfo()
                        }

                        override fun onFailure(resultStatus: String) {
                            ToastT.error(_mActivity, getS(R.string.zhifushibai))
                        }

                        override fun onCancel() {
                            ToastT.error(_mActivity, getS(R.string.zhifuquxiao))
                            reloadPayInfo()
                        }
                    }
                    if ("v1".equals(vo.data.version, true)) {
                        PayManager.getInstance().pay2(_mActivity, vo.data.pay_str, aliPayCallback)
                    } else if ("v2".equals(vo.data.version, true)) {
                        PayManager.getInstance().payV22(_mActivity, vo.data.pay_str, aliPayCallback)
                    }
                }

                3 -> {
                    WeChatPayInstance.getInstance().startPay(_mActivity, vo.data)
                }
            }
        } else {
            ToastT.show(vo.msg)
        }
    }

    /**
     * Formats with grouping and fixed decimals using the default locale's symbols; for example
     * 12345.678 gives "12,345.68", or "12,345.67800" with fiveDecimals, where comma grouping
     * applies.
     */
    private fun formatAmount(num: Double, fiveDecimals: Boolean = false): String {
        val pattern = if (fiveDecimals) "#,##0.00000" else "#,##0.00"
        val decimalFormat = DecimalFormat(pattern)
        return decimalFormat.format(num)
    }

    /**
     * Only place that sets amount and refreshes the page labels. The total is amount times rate in
     * Float before formatting: amount 100 with rate 0.25 shows "25.00". The label writes do
     * nothing once the page is closed.
     */
    private fun updateAmount(value: Int) {
        amount = value
        val a1 = amount * rate
        amountLabel?.text = "$amount"
        amountLabelAlt?.text = "$amount"
        totalLabel?.text = formatAmount(a1.toDouble())
    }

    /**
     * Sub-code 301 skips the page and submits at once with whatever amount and currency are
     * current. Otherwise the rate and currency are set first, because getStoresFor reads currency
     * when the preset list is chosen.
     */
    private fun showPayPage(payTypeItem: PayTypeBean) {
        selectedPayType = payTypeItem
        if (payTypeItem.payTypeCodeId == 301) {
            onPayClick()
            return
        }
        applyPayTypeRate(payTypeItem)

        payPageBinding = DlgStorePayPageBinding.inflate(LayoutInflater.from(_mActivity))
        val dialog = Dialog(_mActivity, R.style.ActionSheetDialogStyle)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Clears the page view fields so later updates do not touch detached views, then shows the
        // sub-channel list again if one was open.
        dialog.setOnDismissListener {
            payPageDialog = null
            amountInput = null
            amountLabel = null
            amountLabelAlt = null
            currencyLabel = null
            currencyLabelAlt = null
            totalLabel = null
            payTypeDialog?.show()
        }

        val binding = payPageBinding
        amountInput = binding.etCustomNum
        currencyLabel = binding.tvStoreDlgTitle1
        currencyLabelAlt = binding.tvRight1
        totalLabel = binding.tvCurrency
        amountLabel = binding.tvAmount
        amountLabelAlt = binding.tvMolT1

        currencyLabel?.text = currency
        currencyLabelAlt?.text = currency

        binding.etCustomNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Acts only in custom mode. It keeps the cursor at the end, clears an input that is
            // exactly "0", and parses the rest; text that is not a valid Int, such as a value
            // above 2147483647, becomes 0, and an emptied field sets amount 0.
            override fun afterTextChanged(s: Editable) {
                if (!customAmount) return
                binding.etCustomNum.text?.let { editable -> Selection.setSelection(editable, editable.length) }
                val trim = s.toString().trim { it <= ' ' }
                if ("0" == trim) {
                    binding.etCustomNum.setText("")
                    return
                }
                if (trim.isNotEmpty()) {
                    if (!customAmount) customAmount = true
                    val parseInt = trim.toIntOrNull() ?: 0
                    updateAmount(parseInt)
                } else {
                    binding.etCustomNum.isCursorVisible = false
                    if (customAmount) updateAmount(0)
                }
            }
        })

        // Touching the field switches to custom mode: selectedStoreIndex -1 clears the preset
        // highlight, and an empty field sets amount to 0. Returning true consumes the touch, so
        // the keyboard is shown explicitly.
        binding.etCustomNum.setOnTouchListener { v, event ->
            binding.etCustomNum.isCursorVisible = true
            showSoftInput(binding.etCustomNum)
            binding.etCustomNum.setBackgroundResource(R.drawable.bg_custom_number_orange)
            customAmount = true
            selectedStoreIndex = -1
            storeAdapter.notifyDataSetChanged()
            val inputText = binding.etCustomNum.text.toString().trim { it <= ' ' }
            if (inputText.isEmpty()) updateAmount(0)
            true
        }

        binding.tvRight2.setText(payTypeItem.name)
        binding.qmuiBtnRecharge.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.etCustomNum)
            onPayClick()
        }
        binding.ivStoreDlgBack.setOnClickListener {
            dialog.dismiss()
        }
        // Only payType 7 with sub-code -1 and payType 51 get a currency picker. The preselected
        // index matches the MYR that applyPayTypeRate chose: index 0 of the domestic list and
        // index 2 of the extended list are both MYR.
        when (payTypeItem.payType) {
            7 -> {
                if (payTypeItem.payTypeCodeId == -1) {
                    binding.tvDaibi.visibility = View.VISIBLE
                    binding.storeAmountDlgRlv.visibility = View.VISIBLE
                    selectedCurrencyIndex = 0
                    binding.storeAmountDlgRlv.layoutManager = GridLayoutManager(_mActivity, 4)
                    currencyAdapter = CurrencyTypeAdapter(R.layout.dlg_item_currency, getDomesticCurrencies(), this)
                    binding.storeAmountDlgRlv.adapter = currencyAdapter
                    // A currency tap leaves custom mode, clears the typed text, and lets
                    // applyCurrencySelection swap the preset list and rate.
                    currencyAdapter.setOnItemClickListener { adapter, view, position ->
                        val data: Any? = adapter.data[position]
                        selectedCurrencyIndex = position
                        currencyAdapter.notifyDataSetChanged()
                        binding.etCustomNum.setText("")
                        binding.etCustomNum.isCursorVisible = false
                        KeyboardUtils.hideSoftInput(binding.etCustomNum)
                        binding.etCustomNum.setBackgroundResource(R.drawable.bg_custom_number_gray)
                        customAmount = false
                        if (data is String) {
                            currency = data
                            currencyLabel?.text = data
                            currencyLabelAlt?.text = currency
                            applyCurrencySelection()
                        }
                    }
                } else {
                    binding.tvDaibi.visibility = View.GONE
                    binding.storeAmountDlgRlv.visibility = View.GONE
                }
            }

            51 -> {
                binding.tvDaibi.visibility = View.VISIBLE
                binding.storeAmountDlgRlv.visibility = View.VISIBLE
                selectedCurrencyIndex = 2
                binding.storeAmountDlgRlv.layoutManager = GridLayoutManager(_mActivity, 4)
                currencyAdapter = CurrencyTypeAdapter(R.layout.dlg_item_currency, getExtendedCurrencies(), this)
                binding.storeAmountDlgRlv.adapter = currencyAdapter
                currencyAdapter.setOnItemClickListener { adapter, view, position ->
                    val data: Any? = adapter.data[position]
                    selectedCurrencyIndex = position
                    currencyAdapter.notifyDataSetChanged()
                    binding.etCustomNum.setText("")
                    binding.etCustomNum.isCursorVisible = false
                    KeyboardUtils.hideSoftInput(binding.etCustomNum)
                    binding.etCustomNum.setBackgroundResource(R.drawable.bg_custom_number_gray)
                    customAmount = false
                    if (data is String) {
                        currency = data
                        currencyLabel?.text = data
                        currencyLabelAlt?.text = currency
                        applyCurrencySelection()
                    }
                }
            }

            else -> {
                binding.tvDaibi.visibility = View.GONE
                binding.storeAmountDlgRlv.visibility = View.GONE
            }
        }

        // The grid gets a copy of the chosen list, so it takes a per-currency list directly only
        // through applyCurrencySelection's setData.
        selectedStoreIndex = defaultStoreIndex
        binding.rlvMol.layoutManager = GridLayoutManager(_mActivity, 4)
        val list: MutableList<StoreBean> = mutableListOf()
        list.addAll(getStoresFor(payTypeItem))
        storeAdapter = StoreAdapter(R.layout.item_grid_store, list, this)
        binding.rlvMol.adapter = storeAdapter
        // A preset tap leaves custom mode. setText("") runs while customAmount may still be true,
        // so the watcher can set amount to 0 first; updateAmount then applies the preset amount.
        storeAdapter.setOnItemClickListener { adapter, view, position ->
            val data: Any? = adapter.data[position]
            selectedStoreIndex = position
            storeAdapter.notifyDataSetChanged()
            binding.etCustomNum.setText("")
            binding.etCustomNum.isCursorVisible = false
            KeyboardUtils.hideSoftInput(binding.etCustomNum)
            binding.etCustomNum.setBackgroundResource(R.drawable.bg_custom_number_gray)
            customAmount = false
            if (data is StoreBean) updateAmount(data.amount)
        }
        // Preselects the server default; if the list has no item at defaultStoreIndex, the amount
        // falls back to 0.
        val defaultStore: StoreBean? = storeAdapter.getItem(defaultStoreIndex)
        updateAmount(defaultStore?.amount ?: 0)

        dialog.setContentView(payPageBinding.root)
        (dialog.window ?: return).apply {
            setGravity(Gravity.BOTTOM)
            attributes = attributes.apply {
                y = 0
                horizontalMargin = 0f
                width = ScreenUtils.getScreenWidth()
            }
        }
        dialog.show()
        payPageDialog = dialog
    }

    /**
     * Maps a top-level payType to its starting currency and rate. Types 2, 3 and 8 are CNY at rate
     * 1; a payType not listed, such as 0, keeps the previous currency and rate.
     */
    private fun applyPayTypeRate(payTypeItem: PayTypeBean) {
        when (payTypeItem.payType) {
            2, 3, 8 -> {
                currency = "CNY"
                rate = 1f
            }

            4, 6 -> {
                currency = "TWD"
                rate = twdRate
            }

            5 -> {
                currency = "USD"
                rate = usdRate
            }

            7 -> {
                currency = "MYR"
                rate = myrRate
            }

            51 -> {
                currency = "MYR"
                rate = myrRate
            }

            301 -> {
                currency = "TWD"
                rate = twdRate
            }
        }
    }

    /**
     * Handles a grid tap. Types 4, 6, 7 and 301 open sub-channel lists 1, 2, 3 and 4; types 2, 3,
     * 5, 8 and 51 open a pay page; any other type is ignored.
     */
    fun onPayTypeClick(payTypeItem: PayTypeBean) {
        when (payTypeItem.payType) {
            2, 3, 5, 8 -> showPayPage(payTypeItem)
            4 -> showPayTypeList(1)
            6 -> showPayTypeList(2)
            7 -> showPayTypeList(3)
            301 -> showPayTypeList(4)
            51 -> showPayPage(payTypeItem)
        }
    }

    /**
     * Validates and submits the recharge. Checks run in order: a pay type must be selected, the
     * WeChat app must be installed for type 3, amount must be above 0 unless the sub-code is 301,
     * checkLogin must pass, and 3000 ms must have passed since the last accepted click. Only then
     * is loading shown and the request sent.
     */
    private fun onPayClick() {
        val payType = selectedPayType?.payType ?: return
        val payTypeCodeId = selectedPayType?.payTypeCodeId ?: 0
        if (payType == 3 && !ApkInstaller.isWechatInstalled(_mActivity)) {
            ToastT.showResource(R.string.toast_wechat_not_install)
            return
        }
        if (payTypeCodeId == 301 || amount > 0) {
            val gamePayType = selectedPayType
            if (gamePayType != null) {
                if (!checkLogin()) return
                // Example: clicks at 10000 and 12000 ms, the second is rejected; one at 13000 ms
                // passes, since 3000 is not below 3000. Rejected clicks do not move lastClickTime.
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime < 3000L) {
                    ToastT.showResource(R.string.toast_dianjipingfan)
                    return
                }
                lastClickTime = currentTimeMillis
                showLoading()
                if (mViewModel != null) {
                    mViewModel.submitRecharge(
                        wxPayType,
                        aliPayType,
                        payType,
                        payTypeCodeId,
                        "$amount",
                        currency,
                        object : PayCallback() {
                            // SDK path: both dialogs close before doPay starts the payment; an OK
                            // state without data only shows a toast.
                            override fun onCNPay(data: PayInfoVo) {
                                if (data.isStateOK) {
                                    if (data.data != null) {
                                        closeDialogs()
                                        doPay(payType, data)
                                    } else {
                                        ToastT.showMessage(getS(R.string.zhifushujuyichang))
                                    }
                                } else if (data.isStateIDCheck) {
                                    startFragment(CertificationFragment.newInstanceWithTips(_mActivity.resources.getString(R.string.string_certification_tip_2)))
                                } else {
                                    ToastT.showMessage(data.msg ?: getS(R.string.weizhicuowu))
                                }
                            }

                            // Browser path: the URL is written to MMKV under BROWSER_URL with
                            // BROWSER_STORE set, and BrowserFragment is started without arguments;
                            // a null pay_url is written as an empty string.
                            override fun onURLPay(data: PayUrlVo) {
                                if (data.isStateOK && data.data != null) {
                                    closeDialogs()
                                    val string: String = data.data?.pay_url ?: ""
                                    MMKV.defaultMMKV().encode("BROWSER_URL", string)
                                    MMKV.defaultMMKV().encode("BROWSER_STORE", true)
                                    start(BrowserFragment())
                                } else if (data.isStateIDCheck) {
                                    startFragment(CertificationFragment.newInstanceWithTips(_mActivity.resources.getString(R.string.string_certification_tip_2)))
                                } else {
                                    ToastT.showMessage(data.msg ?: getS(R.string.weizhizhifuyichang))
                                }
                            }

                            // External path: an empty pay_url does nothing. The scheme and package
                            // name are joined with &, so pay_url must already carry a query. The
                            // view intent is started through App.instance rather than _mActivity,
                            // with FLAG_ACTIVITY_NEW_TASK added.
                            override fun onCNH5Pay(data: PayH5UrlVo) {
                                if (data.isStateOK) {
                                    val payUrl = data.data?.pay_url ?: ""
                                    if (TextUtils.isEmpty(payUrl)) return
                                    val url =
                                        "$payUrl&schemeUrl=sdk277sy&packageName=" + (App.instance.packageName
                                            ?: "com.game277.btgame")
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    App.instance.startActivity(intent)
                                }
                            }

                            // The empty_idcard message closes the dialogs and routes to
                            // certification; any other text is shown as is.
                            override fun onPayFailed(msg: String) {
                                if (msg == "empty_idcard") {
                                    closeDialogs()
                                    startFragment(CertificationFragment.newInstanceWithTips(_mActivity.resources.getString(R.string.string_certification_tip_2)))
                                } else {
                                    ToastT.showMessage(msg)
                                }
                            }

                            // Runs after every outcome and clears the loading view shown before
                            // the request.
                            override fun onAfter() {
                                super.onAfter()
                                showSuccess()
                            }
                        })
                } else {
                    ToastT.showResource(R.string.toast_store_jine)
                }
            } else {
                ToastT.showResource(R.string.chuzhifangshichucuo)
            }
        }
    }

    /**
     * Resets the page to the chosen currency: input is limited to 5 digits, or 7 for IDR and VND
     * (up to 9999999), the preset index returns to the default, and the grid and rate switch to
     * that currency. Currencies without a branch, CNY among them, use the MYR list and rate.
     */
    private fun applyCurrencySelection() {
        amountInput?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
        selectedStoreIndex = defaultStoreIndex
        // Locale.ROOT keeps the upper-casing independent of the device language.
        when (currency.uppercase(Locale.ROOT)) {
            "BRL" -> {
                // Every currency branch reads its list at defaultStoreIndex with getOrNull, so a
                // server list shorter than default_amount_index, or an empty list, gives amount 0
                // here.
                amount = brlStores.getOrNull(defaultStoreIndex)?.amount ?: 0
                storeAdapter.setData(brlStores)
                rate = brlRate
            }

            "BUK" -> {
                amount = bukStores.getOrNull(defaultStoreIndex)?.amount ?: 0
                storeAdapter.setData(bukStores)
                rate = bukRate
            }

            "HKD" -> {
                amount = hkdStores.getOrNull(defaultStoreIndex)?.amount ?: 0
                storeAdapter.setData(hkdStores)
                rate = hkdRate
            }

            "IDR" -> {
                amountInput?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(7))
                amount = idrStores.getOrNull(defaultStoreIndex)?.amount ?: 0
                storeAdapter.setData(idrStores)
                rate = idrRate
            }

            "KHR" -> {
                amount = khrStores.getOrNull(defaultStoreIndex)?.amount ?: 0
                storeAdapter.setData(khrStores)
                rate = khrRate
            }

            "LAK" -> {
                amount = lakStores.getOrNull(defaultStoreIndex)?.amount ?: 0
                storeAdapter.setData(lakStores)
                rate = lakRate
            }

            "MYR" -> {
                amount = myrStores.getOrNull(defaultStoreIndex)?.amount ?: 0
                storeAdapter.setData(myrStores)
                rate = myrRate
            }

            "PHP" -> {
                amount = phpStores.getOrNull(defaultStoreIndex)?.amount ?: 0
                storeAdapter.setData(phpStores)
                rate = phpRate
            }

            "SGD" -> {
                amount = sgdStores.getOrNull(defaultStoreIndex)?.amount ?: 0
                storeAdapter.setData(sgdStores)
                rate = sgdRate
            }

            "THB" -> {
                amount = thbStores.getOrNull(defaultStoreIndex)?.amount ?: 0
                storeAdapter.setData(thbStores)
                rate = thbRate
            }

            "TWD" -> {
                amount = twdStores.getOrNull(defaultStoreIndex)?.amount ?: 0
                storeAdapter.setData(twdStores)
                rate = twdRate
            }

            "USD" -> {
                amount = usdStores.getOrNull(defaultStoreIndex)?.amount ?: 0
                storeAdapter.setData(usdStores)
                rate = usdRate
            }

            "VND" -> {
                amountInput?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(7))
                amount = vndStores.getOrNull(defaultStoreIndex)?.amount ?: 0
                storeAdapter.setData(vndStores)
                rate = vndRate
            }

            else -> {
                amount = myrStores.getOrNull(defaultStoreIndex)?.amount ?: 0
                storeAdapter.setData(myrStores)
                rate = myrRate
            }
        }
        // Pushes the default amount through updateAmount so the labels and total match the new
        // rate.
        updateAmount(amount)
    }

    /**
     * Requests user info again each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        refreshPayInfo()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        pausePayInfo()
    }

    /**
     * On becoming visible, any open sheets are closed, the balance is redrawn from the cached user
     * info and user info is requested again.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        closeDialogs()
        refreshUserInfo()
        pausePayInfo()
    }

    override fun onUserReLogin() {
        super.onUserReLogin()
        onReLoginRefresh()
    }

    /**
     * Marks the instance destroyed before leaving, so later USER_INFO posts and re-login refreshes
     * are ignored.
     */
    override fun pop() {
        destroyed = true
        super.pop()
    }

    /**
     * Receives the WeChat SDK result posted as payResultEvent, on the main thread. SUCCESS, FAIL
     * and CANCEL are matched case-insensitively and any other code is ignored; only success
     * requests user info again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: EventCenter<*>) {
        super.onEvent(event)
        if (event.eventCode == BaseWxPayReceiver.payResultEvent) {
            val result = event.data as WxPayCallBack
            if ("SUCCESS".equals(result.resultCode, true)) {
                ToastT.success(_mActivity, getS(R.string.zhifuchenggong))
                reloadPayInfo()
            } else if ("FAIL".equals(result.resultCode, true)) {
                ToastT.error(_mActivity, getS(R.string.zhifushibai))
            } else if ("CANCEL".equals(result.resultCode, true)) {
                ToastT.error(_mActivity, getS(R.string.zhifuquxiao))
            }
        }
    }

    private fun refreshPayInfo() {
        mViewModel?.requestUserInfo()
    }

    /**
     * Sends the same user-info request as refreshPayInfo.
     */
    private fun pausePayInfo() {
        mViewModel.requestUserInfo()
    }

    /**
     * State here is shared by every instance of the fragment. The two indexes can be read from
     * outside but are set only by this class; the pay modes are overwritten on each store load and
     * sent with every recharge.
     */
    companion object {
        var selectedStoreIndex = 0
            private set
        var selectedCurrencyIndex = 0
            private set

        var wxPayType: String = "app"
        var aliPayType: String = "app"

        fun newInstance(): RechargeFragment = RechargeFragment()

        /**
         * needTitle makes initView add the back bar and title.
         */
        fun newInstanceWithTitle(needTitle: Boolean): RechargeFragment {
            val fragment = RechargeFragment()
            val bundle = Bundle()
            bundle.putBoolean("needTitle", needTitle)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Sub-channel lists built once per instance on first use; each entry pairs a top-level payType
     * with the sub-code sent as payTypeCodeId.
     */
    private val defaultPayTypes: List<PayTypeBean> by lazy {
        mutableListOf(
            PayTypeBean(R.string.recharge_type1_1, R.mipmap.ic_point_card, 4, 1),
            PayTypeBean(R.string.recharge_type1_2, R.mipmap.ic_vip, 4, 2),
            PayTypeBean(R.string.recharge_type1_6, R.mipmap.ic_e_cash_bag, 4, 6),
            PayTypeBean(R.string.recharge_type1_28, R.mipmap.ic_visa, 4, 28)
        )
    }

    private val gashPayTypes: List<PayTypeBean> by lazy {
        mutableListOf(
            PayTypeBean(R.string.recharge_type3_42, R.mipmap.ic_point_card_gash, 6, 201),
            PayTypeBean(R.string.recharge_type3_43, R.mipmap.ic_e_cash_bag_gash, 6, 202),
            PayTypeBean(R.string.recharge_type3_44, R.mipmap.ic_visa, 6, 206),
            PayTypeBean(R.string.recharge_type3_61, R.mipmap.ic_store_dlg_gash, 6, 208)
        )
    }

    private val myCardPayTypes: List<PayTypeBean> by lazy {
        mutableListOf(
            PayTypeBean(R.string.recharge_type3_64, R.mipmap.ic_store_dlg_gash, 6, 211),
            PayTypeBean(R.string.recharge_type3_66, R.mipmap.ic_store_dlg_gash, 6, 212),
            PayTypeBean(R.string.recharge_type3_65, R.mipmap.ic_store_dlg_gash, 6, 213)
        )
    }

    private val razerPayTypes: List<PayTypeBean> by lazy {
        mutableListOf(
            PayTypeBean(R.string.recharge_type8_2, R.mipmap.ic_store_dlg_mol_direct_top_up, 7, 301),
            PayTypeBean(R.string.recharge_type8_60, R.mipmap.ic_store_dlg_mol_credit_card, 7, 302)
        )
    }

    /**
     * Channel 1 and any unknown channel fall through to defaultPayTypes, matching
     * getPayTypeTitle's else branch.
     */
    private fun getPayTypesFor(payChannel: Int): List<PayTypeBean> {
        return when (payChannel) {
            2 -> gashPayTypes
            3 -> razerPayTypes
            4 -> myCardPayTypes
            else -> defaultPayTypes
        }
    }

    private fun getPayTypeTitle(payChannel: Int): String {
        return when (payChannel) {
            2 -> "GASH"
            3 -> "Razer Gold"
            4 -> getString(R.string.gash_dianxinzhifu)
            else -> "MyCard"
        }
    }

    /**
     * Sub-code 302 always uses the credit amounts, whatever the currency; otherwise the list
     * follows currency, and unknown codes fall back to TWD.
     */
    private fun getStoresFor(storeItem: PayTypeBean): List<StoreBean> {
        if (storeItem.payTypeCodeId == 302) {
            return creditStores
        }
        return when (currency) {
            "CNY" -> cnyStores
            "TWD" -> twdStores
            "MYR" -> myrStores
            "USD" -> usdStores
            "HKD" -> hkdStores
            "SGD" -> sgdStores
            "THB" -> thbStores
            "VND" -> vndStores
            "IDR" -> idrStores
            "PHP" -> phpStores
            "BUK" -> bukStores
            "KHR" -> khrStores
            "LAK" -> lakStores
            "BRL" -> brlStores
            else -> twdStores
        }
    }

    /**
     * Order matters: selectedCurrencyIndex is a position in this list, and index 0 is MYR.
     */
    private fun getDomesticCurrencies(): List<String> {
        return mutableListOf("MYR", "SGD", "USD", "THB", "TWD", "HKD", "VND", "IDR")
    }

    /**
     * Index 2 is MYR, the default position picked for payType 51.
     */
    private fun getExtendedCurrencies(): List<String> {
        return mutableListOf("IDR", "PHP", "MYR", "BUK", "SGD", "THB", "USD", "VND", "LAK", "BRL")
    }

    /**
     * Rebound on each showPayPage or showPayTypeList call; reading either before its first call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var payPageBinding: DlgStorePayPageBinding
    lateinit var payTypeListBinding: DlgStorePaytypeListBinding

}

/**
 * Turns a recommendation into a PayTypeBean: a known paytypeCodeId fixes both payType and
 * sub-code, otherwise paytype alone picks a top-level type with sub-code 0. isSuccessPay of 1 goes
 * in as the sixth argument. Example: code null and paytype 7 gives payType 7 with sub-code 0,
 * which bindRecommendedPay turns into the channel 3 list.
 */
private fun PayRecommendArr.toPayTypeBean(): PayTypeBean {
    val typeCode = paytypeCodeId ?: 0
    val success = isSuccessPay == 1
    return when (typeCode) {
        1 -> {
            PayTypeBean(
                R.string.recharge_type1_1,
                R.mipmap.ic_point_card,
                4, 1, false, success, false
            )
        }

        2 -> {
            PayTypeBean(
                R.string.recharge_type1_2,
                R.mipmap.ic_vip,
                4, 2, false, success, false
            )
        }

        6 -> {
            PayTypeBean(
                R.string.recharge_type1_6, R.mipmap.ic_e_cash_bag,
                4, 6, false, success, false
            )
        }

        28 -> {
            PayTypeBean(
                R.string.recharge_type1_28,
                R.mipmap.ic_visa,
                4, 28, false, success, false
            )
        }

        201 -> {
            PayTypeBean(
                R.string.recharge_type3_42,
                R.mipmap.ic_point_card_gash,
                6, 201, false, success, false
            )
        }

        202 -> PayTypeBean(
            R.string.recharge_type3_43,
            R.mipmap.ic_e_cash_bag_gash,
            6, 202, false, success, false
        )


        206 -> {
            PayTypeBean(
                R.string.recharge_type3_44,
                R.mipmap.ic_visa,
                6, 206, false, success, false
            )
        }

        208 -> {
            PayTypeBean(
                R.string.recharge_type3_61,
                R.mipmap.ic_store_dlg_gash,
                6, 208, false, success, false
            )
        }

        211 -> {
            PayTypeBean(
                R.string.recharge_type3_64,
                R.mipmap.ic_store_dlg_gash,
                6, 211, false, success, false
            )
        }

        212 -> {
            PayTypeBean(
                R.string.recharge_type3_66,
                R.mipmap.ic_store_dlg_gash,
                6, 212, false, success, false
            )
        }

        213 -> {
            PayTypeBean(
                R.string.recharge_type3_65,
                R.mipmap.ic_store_dlg_gash,
                6, 213, false, success, false
            )
        }

        60 -> PayTypeBean(
            R.string.recharge_type8_60, R.mipmap.ic_store_dlg_mol_credit_card,
            8, 60, false, success, false
        )

        301 -> {
            PayTypeBean(
                R.string.recharge_type8_2,
                R.mipmap.ic_store_dlg_mol_direct_top_up,
                7, 301, false, success, false
            )
        }

        302 -> {
            PayTypeBean(
                R.string.recharge_type8_60, R.mipmap.ic_store_dlg_mol_credit_card,
                7, 302, false, success, false
            )
        }

        else -> {
            // A null paytype counts as 1, which, like any unlisted type, maps to payType 2.
            when (paytype ?: 1) {
                2 -> {
                    PayTypeBean(
                        R.string.recharge_typeAliPay, R.mipmap.ic_top_up_alipay,
                        2, 0, false, success, false
                    )
                }

                3 -> {
                    PayTypeBean(
                        R.string.recharge_type6, R.mipmap.ic_store_dlg_wechat,
                        3, 0, false, success, false
                    )
                }

                4 -> {
                    PayTypeBean(
                        R.string.recharge_type1E, R.mipmap.ic_store_dlg_mycard,
                        4, 0, false, success, false
                    )
                }

                5 -> {
                    PayTypeBean(
                        R.string.recharge_type2, R.mipmap.ic_store_dlg_paypal,
                        5, 0, false, success, false
                    )
                }

                6 -> {
                    PayTypeBean(
                        R.string.recharge_type3E, R.mipmap.ic_store_dlg_gash,
                        6, 0, false, success, false
                    )
                }

                7 -> {
                    PayTypeBean(
                        R.string.recharge_type8, R.mipmap.ic_store_dlg_mol_icon,
                        7, 0, true, success, false
                    )
                }

                8 -> {
                    PayTypeBean(
                        R.string.recharge_type_wechath5, R.mipmap.ic_store_dlg_wechat,
                        8, 0, false, success, false
                    )
                }

                51 -> {
                    PayTypeBean(
                        R.string.unipin,
                        R.mipmap.ic_store_dlg_unipin,
                        51, 0, false, success, false
                    )
                }

                else -> {
                    PayTypeBean(
                        R.string.recharge_typeAliPay, R.mipmap.ic_top_up_alipay,
                        2, 0, false, success, false
                    )
                }
            }
        }
    }
}
