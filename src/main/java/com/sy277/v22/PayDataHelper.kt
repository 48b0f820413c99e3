/*
 * Runs the store's payment flow. It turns server price data into preset amount lists per currency,
 * shows bottom-sheet dialogs for choosing a payment sub-type and an amount, converts the amount
 * with exchange rates for display, and posts a purchase event. Callers fill it with
 * processCurrencyList and initRates, then call onPayTypeChoose. That call either opens the
 * sub-type picker (kept in mDialog1) or goes straight to showPayDlg (kept in mDialog2). While the
 * amount dialog is open its views are held in fields so freshRate and processAmount can repaint
 * them, and the dismiss listener nulls them again. All state sits on one shared instance and in
 * companion fields, so every caller sees the same dialogs, adapters and selection indices.
 */
package com.sy277.v22

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Selection
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.sy277.app.BaseApp
import com.sy277.app.R
import com.sy277.app.core.data.model.pay.PayRecommendArr
import com.sy277.app.core.data.model.pay.PayTypeBean
import com.sy277.app.core.data.model.pay.RateBean
import com.sy277.app.core.data.model.pay.StoreBean
import com.sy277.app.core.data.model.pay.StoreDataBean
import com.sy277.app.core.view.pay.CurrencyTypeAdapter
import com.sy277.app.core.view.pay.PayTypeAdapter
import com.sy277.app.core.view.pay.StoreAdapter
import com.sy277.app.databinding.DlgStorePayPageBinding
import com.sy277.app.databinding.DlgStorePaypalRiskBinding
import com.sy277.app.databinding.DlgStorePaytypeListBinding
import com.sy277.jp.JPMyBankCardActivity
import com.sy277.v22.event.PurchaseEvent
import com.sy277.v25.data.PayDayLimitHelper

import java.text.DecimalFormat
import java.util.Locale

import org.greenrobot.eventbus.EventBus

/**
 * One stateful holder reached through instance. The internal constructor limits creation to this
 * module, and nothing here synchronises access to the mutable fields. The dialogs it builds must
 * be shown from the UI thread.
 */
class PayDataHelper internal constructor() {

    var payPalState = 0
    var payList1: MutableList<PayTypeBean> = ArrayList()
    var fastPayBean: PayTypeBean? = null
    var couponIntro = ""

    companion object {

        /**
         * Created on first access. The default mode of by lazy synchronises that first creation,
         * so every caller gets the same object.
         */
        val instance: PayDataHelper by lazy { PayDataHelper() }
        //储存数据及索引
        var CURRENT_ITEM = 0
        /**
         * CURRENT_ITEM above is the highlighted preset in the amount grid: showPayDlg and
         * freshRate set it to defaultIndex, and touching the custom field sets it to -1, which
         * matches no position. This field is the highlighted entry in the currency grid.
         * showPayDlg seeds it on MYR, the currency setCurrency picks: index 0 of currencyList for
         * Razer Gold and index 2 of currencyListUP for UniPin.
         */
        var CURRENT_CURRENCY_POSITION = 0
        //一般支付
        const val PT_ALIPAY = 2
        /**
         * onPayTypeChoose, setCurrency and showPayDlg compare these constants with
         * PayTypeBean.payType, and both getPayTypeBean overloads map them back to display beans.
         */
        const val PT_WECHAT = 3
        const val PT_MYCARD = 4
        const val PT_PAYPAL = 5
        const val PT_GASH = 6
        const val PT_RAZER = 7
        const val PT_GASH_DX = 301//电信支付
        const val PT_WECHAT_H5 = 8
        const val PT_UNION = 26//银联支付
        const val PT_UNIPIN = 51

        //微信、支付宝支付类型
        var wx_pay_type = "app"
        /**
         * Shared companion strings that start as "app"; nothing in this class reads them.
         */
        var ali_pay_type = "app"

        /**
         * Up to two payment types that earn the pay-day bonus. -1 matches none of the PT_
         * constants, so no type qualifies until a caller sets one.
         */
        var payDayType1 = -1
        var payDayType2 = -1

        /**
         * Passed to PayDayLimitHelper when processAmount computes the bonus figures.
         */
        var isVip = false

        //返利逻辑
        var isPayDay = false
        /**
         * isPayDayType is recomputed in every showPayDlg from the chosen bean. Together with
         * isPayDay it decides whether processAmount touches the bonus views.
         */
        var isPayDayType = false
    }

    /**
     * Builds a new display bean for a top-level payment type constant. Any code not listed returns
     * null. The UnionPay bean passes PT_UNION where the others pass 0, and the MyCard, GASH, GASH
     * telecom and Razer Gold beans pass an extra true.
     */
    fun getPayTypeBean(code: Int): PayTypeBean? {
        when (code) {
            PT_WECHAT -> return PayTypeBean(
                R.string.recharge_type6,
                R.mipmap.ic_store_dlg_wechat,
                PT_WECHAT,
                0
            )
            PT_UNION ->
                return PayTypeBean(
                    R.string.union,
                    R.mipmap.ic_store_dlg_union,
                    PT_UNION,
                    PT_UNION
                )
            PT_UNIPIN -> return PayTypeBean(R.string.unipin, R.mipmap.ic_store_dlg_unipin, PT_UNIPIN, 0)
            PT_GASH_DX ->
                return PayTypeBean(
                    R.string.gash_dianxinzhifu,
                    R.mipmap.ic_store_dlg_gash,
                    PT_GASH_DX,
                    0,
                    true
                )
            PT_ALIPAY ->
                return PayTypeBean(
                    R.string.recharge_type_ali,
                    R.mipmap.ic_store_dlg_alipay,
                    PT_ALIPAY,
                    0
                )

            PT_MYCARD ->
                return PayTypeBean(
                    R.string.recharge_type1,
                    R.mipmap.ic_store_dlg_mycard,
                    PT_MYCARD,
                    0,
                    true
                )
            PT_PAYPAL ->
                return PayTypeBean(
                    R.string.recharge_type2,
                    R.mipmap.ic_store_dlg_paypal,
                    PT_PAYPAL,
                    0
                )
            PT_GASH ->
                return PayTypeBean(
                    R.string.recharge_type3,
                    R.mipmap.ic_store_dlg_gash,
                    PT_GASH,
                    0,
                    true
                )
            PT_RAZER ->
                return PayTypeBean(
                    R.string.recharge_type8,
                    R.mipmap.ic_store_dlg_mol_icon,
                    PT_RAZER,
                    0,
                    true
                )
            PT_WECHAT_H5 ->
                return PayTypeBean(
                    R.string.recharge_type_wechath5,
                    R.mipmap.ic_store_dlg_wechat,
                    PT_WECHAT_H5,
                    0
                )
        }
        return null
    }

    //各货币的金额列表
    val cnyList: MutableList<StoreBean> = ArrayList()
    /**
     * Preset amount lists, one per currency. processCurrencyList rebuilds them, and
     * getStoreGoodsList and freshRate choose from them. The lists are vals, so they stay the same
     * objects for the life of the instance.
     */
    val molCreditList: MutableList<StoreBean> = ArrayList()
    val twdList: MutableList<StoreBean> = ArrayList()
    val usdList: MutableList<StoreBean> = ArrayList()
    val myrList: MutableList<StoreBean> = ArrayList()
    val idrList: MutableList<StoreBean> = ArrayList()
    val sgdList: MutableList<StoreBean> = ArrayList()
    val hkdList: MutableList<StoreBean> = ArrayList()
    val thbList: MutableList<StoreBean> = ArrayList()
    val vndList: MutableList<StoreBean> = ArrayList()
    val phpList: MutableList<StoreBean> = ArrayList()
    val bukList: MutableList<StoreBean> = ArrayList()
    val khrList: MutableList<StoreBean> = ArrayList()
    val lakList: MutableList<StoreBean> = ArrayList()
    val brlList: MutableList<StoreBean> = ArrayList()

    //组装本地数据
    fun processCurrencyList(mData: StoreDataBean?) {
        // Clears each list in place and refills it from the matching field of mData, wrapping
        // every number as StoreBean(code, number, ""). A null mData or a null field leaves that
        // list empty. Example: mData.usd = [5, 10] gives usdList = [StoreBean("USD", 5, ""),
        // StoreBean("USD", 10, "")].
        var ml = mData?.cny ?: mutableListOf()
        cnyList.clear()
        for (number in ml) cnyList.add(StoreBean("CNY", number, ""))

        ml = mData?.twd ?: mutableListOf()
        twdList.clear()
        for (number in ml) twdList.add(StoreBean("TWD", number, ""))

        ml = mData?.credit ?: mutableListOf()
        molCreditList.clear()
        // Credit amounts carry the MYR code, like myrList, but stay in their own list.
        // getStoreGoodsList serves this list by payTypeCodeId, not by currency.
        for (number in ml) molCreditList.add(StoreBean("MYR", number, ""))

        ml = mData?.usd ?: mutableListOf()
        usdList.clear()
        for (number in ml) usdList.add(StoreBean("USD", number, ""))

        ml = mData?.myr ?: mutableListOf()
        myrList.clear()
        for (number in ml) myrList.add(StoreBean("MYR", number, ""))

        ml = mData?.sgd ?: mutableListOf()
        sgdList.clear()
        for (number in ml) sgdList.add(StoreBean("SGD", number, ""))

        ml = mData?.hkd ?: mutableListOf()
        hkdList.clear()
        for (number in ml) hkdList.add(StoreBean("HKD", number, ""))

        ml = mData?.idr ?: mutableListOf()
        idrList.clear()
        for (number in ml) idrList.add(StoreBean("IDR", number, ""))

        ml = mData?.thb ?: mutableListOf()
        thbList.clear()
        for (number in ml) thbList.add(StoreBean("THB", number, ""))

        ml = mData?.vnd ?: mutableListOf()
        vndList.clear()
        for (number in ml) vndList.add(StoreBean("VND", number, ""))

        ml = mData?.php ?: mutableListOf()
        phpList.clear()
        for (number in ml) phpList.add(StoreBean("PHP", number, ""))

        ml = mData?.buk ?: mutableListOf()
        bukList.clear()
        for (number in ml) bukList.add(StoreBean("BUK", number, ""))

        ml = mData?.khr ?: mutableListOf()
        khrList.clear()
        for (number in ml) khrList.add(StoreBean("KHR", number, ""))

        ml = mData?.lak ?: mutableListOf()
        lakList.clear()
        for (number in ml) lakList.add(StoreBean("LAK", number, ""))

        ml = mData?.brl ?: mutableListOf()
        brlList.clear()
        for (number in ml) brlList.add(StoreBean("BRL", number, ""))
    }

    //对话框子项
    val payListMyCard by lazy {
        // Sub-type lists for showPayTypeDlg. Each is built once on first use, and getDlgList hands
        // back the same list object on later calls.
        mutableListOf(
            PayTypeBean(R.string.recharge_type1_1, R.mipmap.ic_point_card, PT_MYCARD, 1),
            PayTypeBean(R.string.recharge_type1_2, R.mipmap.ic_vip, PT_MYCARD, 2),
            PayTypeBean(R.string.recharge_type1_6, R.mipmap.ic_e_cash_bag, PT_MYCARD, 6),
            PayTypeBean(R.string.recharge_type1_28, R.mipmap.ic_visa, PT_MYCARD, 28)
        )
    }
    val payListGash by lazy {
        mutableListOf(
            PayTypeBean(R.string.recharge_type3_44, R.mipmap.ic_visa, PT_GASH, 44),
        )
    }

    val payListMol by lazy {
        mutableListOf(
            PayTypeBean(R.string.recharge_type8_2, R.mipmap.ic_store_dlg_mol_direct_top_up, PT_RAZER, 2),
            PayTypeBean(R.string.recharge_type8_60, R.mipmap.ic_store_dlg_mol_credit_card, PT_RAZER, 60),
        )
    }
    val payListGashTel by lazy {
        mutableListOf(
            PayTypeBean(R.string.recharge_type3_28, R.mipmap.ic_store_dlg_gash, PT_GASH, 28),
        )
    }


    //当前选中的支付方式
    var currentPayTypeBean: PayTypeBean? = null

    //商品数据
    var data: StoreDataBean? = null
    /**
     * The sub-type picker dialog. It is kept after an item is picked so the amount dialog's
     * dismiss listener can show it again. Only its cancel button and destroyDialogs clear it.
     */
    var mDialog1: Dialog? = null
    /**
     * The amount dialog. It is set after show and nulled by its own dismiss listener.
     */
    var mDialog2: Dialog? = null

    /**
     * Position of the preset selected whenever an amount grid is built or refreshed. freshRate
     * indexes the lists at this position, so every list it reaches needs more than defaultIndex
     * entries.
     */
    var defaultIndex = 0//保存默认项
    //自定义金额
    var isCustom = false
    /**
     * Views of the open amount dialog, captured in showPayDlg and nulled when it closes. Every
     * write to them uses ?., so a processAmount call after the dialog closes only updates mAmount.
     */
    var mCustomET: EditText? = null
    var mQMUIBtnRecharge: QMUIRoundButton? = null
    var mTvAmount1: TextView? = null
    var mTvAmount2: TextView? = null
    var mTvAmount3: TextView? = null
    var mTvPayDay: TextView? = null
    var mTRPayDay: TableRow? = null
    var mTvAward: TextView? = null
    var mCurrencyText1: TextView? = null
    var mCurrencyText2: TextView? = null
    var mCurrencyText3: TextView? = null
    var mTvAmountDaibi: TextView? = null
    var mTvAmountDaibi2: TextView? = null

    //金额
    var mCurrency = "TWD"
    /**
     * Multiplier from the entered amount to the converted figure in mTvAmountDaibi. setCurrency
     * sets it to 1 for the CNY payment types.
     */
    var mCurrentRate = 0f
    var mAmount = 0
    /**
     * Per-currency rates filled by initRates. They stay 0 until then, and a 0 rate makes every
     * converted amount show as 0.00.
     */
    var mRateTwd = 0f
    var mRateUsd = 0f
    var mRateMyr = 0f
    var mRateIdr = 0f
    var mRateSgd = 0f
    var mRateHkd = 0f
    var mRatePhp = 0f
    var mRateVnd = 0f
    var mRateThb = 0f
    var mRateBnd = 0f
    var mRateBuk = 0f
    var mRateKhr = 0f
    var mRateBrl = 0f
    var mRateLak = 0f

    //RecyclerView
    lateinit var mStoreAdapter: StoreAdapter
    /**
     * Both adapters are assigned inside showPayDlg, the currency one only when a currency grid is
     * shown. freshRate and the custom-field touch listener use mStoreAdapter, so freshRate must
     * not run before the first showPayDlg.
     */
    lateinit var mCurrencyAdapter: CurrencyTypeAdapter

    var isGashLoading = false

    /**
     * Maps the list index shared with onPayTypeChoose and getDlgTitle: 2 is GASH, 3 is Razer Gold,
     * 4 is GASH telecom, and 1 or any other value is MyCard.
     */
    fun getDlgList(i: Int): List<PayTypeBean> {
        return when (i) {
            2 -> {
                payListGash
            }
            3 -> {
                payListMol
            }
            4 -> {
                payListGashTel
            }
            else -> {
                payListMyCard
            }
        }
    }

    /**
     * Picks the preset list for the amount grid. A bean with payTypeCodeId 302 always gets
     * molCreditList, whatever the currency. Otherwise the currency code picks the list, and an
     * unknown code falls back to twdList. Example: code 0 with "CNY" gives cnyList, and "XYZ"
     * gives twdList.
     */
    fun getStoreGoodsList(bean: PayTypeBean, currency: String): List<StoreBean> {
        return if (bean.payTypeCodeId == 302) {
            molCreditList
        } else when (currency) {
            "CNY" -> cnyList
            "TWD" -> twdList
            "USD" -> usdList
            "MYR" -> myrList
            "SGD" -> sgdList
            "HKD" -> hkdList
            "IDR" -> idrList
            "THB" -> thbList
            "VND" -> vndList
            "PHP" -> phpList
            "BUK" -> bukList
            "KHR" -> khrList
            "LAK" -> lakList
            "BRL" -> brlList
            else -> twdList
        }
    }

    /**
     * Shows the sub-type picker as a full-width bottom sheet that back presses and outside taps
     * cannot close; only its cancel button does. Picking an item hides the picker and opens
     * showPayDlg for that sub-type.
     */
    fun showPayTypeDlg(activity: Activity, layoutInflater: LayoutInflater, localPayType: Int) {
        //inflate dialog
        val dlgBinding = DlgStorePaytypeListBinding.inflate(layoutInflater, null, false)
        val dlgView = dlgBinding.root
        //创建Dialog
        val dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        //标题名称
        dlgBinding.tvStoreDlgTitle.text = getDlgTitle(localPayType)
        //取消按钮点击
        dlgBinding.tvStoreDlgCancel.setOnClickListener {
            dialog.dismiss()
            // Cleared so that destroyDialogs and later amount dialogs no longer reach this closed
            // picker.
            mDialog1 = null
        }
        //recyclerview
        dlgBinding.storeDlgRlv.layoutManager = LinearLayoutManager(activity)
        val mStoreDlgAdapter =
            PayTypeAdapter(R.layout.dlg_item_paytype, getDlgList(localPayType), null)
        dlgBinding.storeDlgRlv.adapter = mStoreDlgAdapter
        // Dismisses through mDialog1, which is this same dialog once show has run. mDialog1 stays
        // set, so closing the amount dialog brings this picker back.
        mStoreDlgAdapter.setOnItemClickListener { adapter, _, position ->
            val obj = adapter.data[position]
            if (obj is PayTypeBean) {
                mDialog1?.dismiss()
                showPayDlg(activity, layoutInflater, obj)
            }
        }
        //设置view布局
        dialog.setContentView(dlgView)
        dialog.window?.let {
            it.setGravity(Gravity.BOTTOM)
            val lp = it.attributes
            // A y offset of 0 and a width equal to the screen width pin the sheet to the bottom
            // edge across the whole screen. The ?: return skips showing the dialog when it has no
            // window.
            lp.y = 0
            lp.horizontalMargin = 0.0f
            lp.width = ScreenUtils.getScreenWidth()
            it.attributes = lp
        } ?: return
        //显示
        dialog.show()
        // Stored only after show. The early return on a null window leaves the previous mDialog1
        // in place.
        mDialog1 = dialog
    }

    /**
     * Shows a fixed 325 by 250 dp notice that back presses and outside taps cannot dismiss. Both
     * buttons only dismiss it. It is not kept in a field, so destroyDialogs does not close it.
     */
    fun showRequestDlg(activity: Activity, layoutInflater: LayoutInflater) {
        val binding = DlgStorePaypalRiskBinding.inflate(layoutInflater, null, false)
        val rootView = binding.root
        // 控制宽高
        rootView.layoutParams = ConstraintLayout.LayoutParams(
            SizeUtils.dp2px(325f), SizeUtils.dp2px(250f)
        )
        //创建Dialog
        val dialog = Dialog(activity, R.style.ActionSheetDialogStyle)

        binding.tvSure.setOnClickListener {
            dialog.dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        dialog.setContentView(rootView)
        dialog.show()
    }

    /**
     * Routes a top-level choice. Types with sub-types open the picker with the index that
     * getDlgList and getDlgTitle share, and the rest open the amount dialog directly. Any other
     * payType does nothing. Example: PT_GASH_DX (301) opens showPayTypeDlg with index 4.
     */
    fun onPayTypeChoose(activity: Activity, layoutInflater: LayoutInflater, bean: PayTypeBean) {
        when (bean.payType) {
            PT_GASH -> showPayTypeDlg(activity, layoutInflater, 2)
            PT_MYCARD -> showPayTypeDlg(activity, layoutInflater, 1)
            PT_RAZER -> showPayTypeDlg(activity, layoutInflater, 3)
            PT_GASH_DX -> showPayTypeDlg(activity, layoutInflater, 4)
            PT_PAYPAL -> showPayDlg(activity, layoutInflater, bean)
            PT_WECHAT,
            PT_UNION,
            PT_WECHAT_H5,
            PT_ALIPAY,
            PT_UNIPIN -> showPayDlg(activity, layoutInflater, bean)
        }
    }

    /**
     * Index 4 reads its title from a string resource, and the others are fixed strings. Index 1
     * and unknown values give "MyCard", matching the list getDlgList returns for them.
     */
    fun getDlgTitle(i: Int): String {
        return when (i) {
            2 -> "GASH"
            3 -> "Razer Gold"
            4 -> BaseApp.getS(R.string.gash_dianxinzhifu)
            else -> "MyCard"
        }
    }

    /**
     * Closes both dialogs and drops the references. Dismissing mDialog2 also runs its dismiss
     * listener, which clears the captured views.
     */
    fun destroyDialogs() {
        mDialog2?.dismiss()
        mDialog1?.dismiss()
        mDialog1 = null
        mDialog2 = null
    }

    /**
     * Builds the amount dialog for bean. It sets the currency and rate, wires the custom amount
     * field, an optional currency grid and the preset grid, then selects the defaultIndex preset
     * and computes its amount before showing. setCurrency must run first, because the currency
     * labels and the preset list both depend on mCurrency.
     */
    fun showPayDlg(activity: Activity, layoutInflater: LayoutInflater, bean: PayTypeBean) {
        // Set before the shortcut below, so a direct recharge also leaves the chosen bean here
        // when the purchase event is posted.
        currentPayTypeBean = bean

        //payTypeCodeId 为 301 时直接充值
        if (bean.payTypeCodeId == 301) {
            // A bean with payTypeCodeId 301 skips the dialog completely and posts the purchase
            // event at once.
            recharge()
            return
        }

        //Set currency
        setCurrency(bean)
        //inflate dialog
        val dlgBinding = DlgStorePayPageBinding.inflate(layoutInflater, null, false)
        val dlgView = dlgBinding.root
        //弹出对话框
        val dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        // Only UnionPay shows the bank entry, and tapping it opens JPMyBankCardActivity.
        if (bean.payType == PT_UNION) {
            dlgBinding.tvStoreBank.visibility = View.VISIBLE
            dlgBinding.tvStoreBank.setOnClickListener {
                //打开银行卡页面
                JPMyBankCardActivity.launch(activity)
            }
        } else
            dlgBinding.tvStoreBank.visibility = View.GONE

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Nulls every captured view, so later processAmount calls write to nothing.
        dialog.setOnDismissListener {
            mDialog2 = null
            mCustomET = null
            mQMUIBtnRecharge = null
            mTvAmount1 = null
            mTvAmount2 = null
            mTvAmount3 = null
            mTvPayDay = null
            mTRPayDay = null
            mTvAward = null
            mCurrencyText1 = null
            mCurrencyText2 = null
            mCurrencyText3 = null
            mTvAmountDaibi = null
            mTvAmountDaibi2 = null

            // When the amount dialog was opened from the sub-type picker, mDialog1 is still set,
            // so closing the amount dialog returns to that list.
            mDialog1?.show()
        }
        // Recomputed for each dialog. tvPayDay1 starts visible only on a pay-day with a qualifying
        // type, and processAmount later swaps it with trPayDay.
        isPayDayType =
            bean.payType == payDayType1 || bean.payType == payDayType2
        //返利日且为返利支付方式时显示
        if (isPayDay && isPayDayType) {
            dlgBinding.tvPayDay1.visibility = View.VISIBLE
        } else {
            dlgBinding.tvPayDay1.visibility = View.GONE
        }
        mCustomET = dlgBinding.etCustomNum
        mCurrencyText1 = dlgBinding.tvCurrency
        mCurrencyText2 = dlgBinding.tvRight2
        mCurrencyText3 = dlgBinding.tvCurrency1
        mTvAward = dlgBinding.tvPercent
        mTRPayDay = dlgBinding.trPayDay
        mTvPayDay = dlgBinding.tvPayDay1
        mTvAmountDaibi = dlgBinding.tvDaibi
        mTvAmountDaibi2 = dlgBinding.tvDaibi1
        mTvAmount1 = dlgBinding.tvAmount
        mTvAmount2 = dlgBinding.tvRight1
        mTvAmount3 = dlgBinding.tvAmount1
        mQMUIBtnRecharge = dlgBinding.qmuiBtnRecharge
        // Labels are filled from mCurrency, which setCurrency set above.
        mCurrencyText1?.text = mCurrency
        mCurrencyText2?.text = mCurrency
        mCurrencyText3?.text = mCurrency
        //控制editText监听器 输入框监听事件
        dlgBinding.etCustomNum.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Edits count only while isCustom is true. Preset and currency clicks call setText("")
            // before they set isCustom to false. So if a custom amount was active, the watcher
            // runs once more with empty text and calls processAmount(0), which the click's own
            // recalculation then overrides.
            override fun afterTextChanged(s: Editable) {
                if (isCustom) {
                    val etext: Editable? = dlgBinding.etCustomNum.text
                    // Keeps the cursor at the end after every edit.
                    if (etext != null) Selection.setSelection(etext, etext.length)
                } else {
                    return
                }
                val text = s.toString()
                val text2 = text.trim { it <= ' ' }
                // A lone "0" is erased. The setText("") re-enters the watcher with empty text,
                // which resets the amount to 0.
                if ("0" == text2) {
                    dlgBinding.etCustomNum.setText("")
                    return
                }
                if (text2.isNotEmpty()) {
                    if (!isCustom) isCustom = true
                    // toIntOrNull returns null for text that is not a whole number or is outside
                    // the Int range, and that becomes 0. Example: "250" calls processAmount(250).
                    val value = text2.toIntOrNull() ?: 0
                    //金额
                    processAmount(value)
                } else {
                    dlgBinding.etCustomNum.isCursorVisible = false
                    if (isCustom) processAmount(0)
                }
            }
        })
        //设置监听
        dlgBinding.etCustomNum.setOnTouchListener { _, _ ->
            dlgBinding.etCustomNum.isCursorVisible = true // 再次点击显示光标
            // This touch listener returns true, so it consumes every touch and the field's own
            // touch handling never runs. Instead the listener shows the keyboard, switches to the
            // orange background, sets isCustom and clears the preset highlight. An empty field
            // resets the amount to 0, and existing text is kept without recalculating.
            KeyboardUtils.showSoftInput(dlgBinding.etCustomNum)
            dlgBinding.etCustomNum.setBackgroundResource(R.drawable.bg_custom_number_orange)
            isCustom = true
            CURRENT_ITEM = -1
            mStoreAdapter.notifyDataSetChanged()
            val value = dlgBinding.etCustomNum.text.toString().trim { it <= ' ' }
            if (value.isEmpty()) processAmount(0)
            true
        }
        dlgBinding.tvStoreDlgTitle1?.setText(bean.name)
        // Hides the keyboard before posting the purchase event.
        dlgBinding.qmuiBtnRecharge?.setOnClickListener {
            //充值
            KeyboardUtils.hideSoftInput(dlgBinding.etCustomNum)
            recharge()
        }
        //取消click
        dlgBinding.ivStoreDlgBack?.setOnClickListener { dialog.dismiss() }
        //设置下面的区域：货币种类列表
        if (bean.payType == PT_RAZER) {
            // Razer Gold shows a currency grid only for a bean with payTypeCodeId -1, while UniPin
            // always shows one with its own list. Each grid starts on the MYR entry that
            // setCurrency already chose.
            if (bean.payTypeCodeId == -1) {
                dlgBinding.tvMolT1.visibility = View.VISIBLE
                dlgBinding.rlvMol.visibility = View.VISIBLE
                //货币种类
                CURRENT_CURRENCY_POSITION = 0
                dlgBinding.rlvMol.layoutManager = GridLayoutManager(
                    activity,
                    4
                )
                mCurrencyAdapter =
                    CurrencyTypeAdapter(R.layout.dlg_item_currency, currencyList, null)
                dlgBinding.rlvMol.adapter = mCurrencyAdapter
                // Choosing a currency drops any custom amount, restores the gray idle field,
                // updates all three currency labels and calls freshRate. freshRate swaps the
                // preset list, the rate and the input length limit.
                mCurrencyAdapter.setOnItemClickListener { adapter, _, position ->
                    val obj = adapter.data[position]
                    CURRENT_CURRENCY_POSITION = position
                    mCurrencyAdapter.notifyDataSetChanged()
                    // When a custom amount was active this runs the watcher's empty branch;
                    // freshRate below replaces that interim 0.
                    dlgBinding.etCustomNum.setText("")
                    dlgBinding.etCustomNum.isCursorVisible = false
                    KeyboardUtils.hideSoftInput(dlgBinding.etCustomNum)
                    dlgBinding.etCustomNum.setBackgroundResource(R.drawable.bg_custom_number_gray)
                    isCustom = false
                    if (obj is String) {
                        mCurrency = obj
                        mCurrencyText1?.text = obj
                        mCurrencyText2?.text = mCurrency
                        mCurrencyText3?.text = mCurrency
                        freshRate()
                    }
                }
            } else {
                dlgBinding.tvMolT1.visibility = View.GONE
                dlgBinding.rlvMol.visibility = View.GONE
            }
        } else if (bean.payType == PT_UNIPIN) {
            dlgBinding.tvMolT1.visibility = View.VISIBLE
            dlgBinding.rlvMol.visibility = View.VISIBLE
            //货币种类
            CURRENT_CURRENCY_POSITION = 2
            dlgBinding.rlvMol.layoutManager = GridLayoutManager(
                activity,
                4
            )
            mCurrencyAdapter =
                CurrencyTypeAdapter(R.layout.dlg_item_currency, currencyListUP, null)
            dlgBinding.rlvMol.adapter = mCurrencyAdapter
            mCurrencyAdapter.setOnItemClickListener { adapter, _, position ->
                val obj = adapter.data[position]
                CURRENT_CURRENCY_POSITION = position
                mCurrencyAdapter.notifyDataSetChanged()
                dlgBinding.etCustomNum.setText("")
                dlgBinding.etCustomNum.isCursorVisible = false
                KeyboardUtils.hideSoftInput(dlgBinding.etCustomNum)
                dlgBinding.etCustomNum.setBackgroundResource(R.drawable.bg_custom_number_gray)
                isCustom = false
                if (obj is String) {
                    mCurrency = obj
                    mCurrencyText1?.text = obj
                    mCurrencyText2?.text = mCurrency
                    mCurrencyText3?.text = mCurrency
                    freshRate()
                }
            }
        } else {
            dlgBinding.tvMolT1.visibility = View.GONE
            dlgBinding.rlvMol.visibility = View.GONE
        }
        //金额列表
        CURRENT_ITEM = defaultIndex
        dlgBinding.storeAmountDlgRlv.layoutManager = GridLayoutManager(activity, 4)
        val list: MutableList<StoreBean> = ArrayList()
        // The grid starts with a copy of the shared list, a new ArrayList with the same elements.
        // freshRate later passes the shared lists themselves to setData.
        list.addAll(getStoreGoodsList(bean, mCurrency))
        mStoreAdapter = StoreAdapter(R.layout.item_grid_store, list, null)
        dlgBinding.storeAmountDlgRlv.adapter = mStoreAdapter
        // Tapping a preset selects it, returns the custom field to its gray idle look and
        // recalculates from that preset's amount.
        mStoreAdapter.setOnItemClickListener { adapter, _, position ->
            val obj = adapter.data[position]
            CURRENT_ITEM = position
            mStoreAdapter.notifyDataSetChanged()
            dlgBinding.etCustomNum.setText("")
            dlgBinding.etCustomNum.isCursorVisible = false
            KeyboardUtils.hideSoftInput(dlgBinding.etCustomNum)
            dlgBinding.etCustomNum.setBackgroundResource(R.drawable.bg_custom_number_gray)
            isCustom = false
            if (obj is StoreBean) {
                processAmount(obj.amount)
            }
        }
        // Uses 0 when getItem yields null for defaultIndex, so the dialog can open with an amount
        // of 0.
        val value = mStoreAdapter.getItem(defaultIndex)?.amount ?: 0
        processAmount(value)
        //设置view布局
        dialog.setContentView(dlgView)
        dialog.window?.let {
            it.setGravity(Gravity.BOTTOM)
            val lp = it.attributes
            lp.y = 0
            lp.horizontalMargin = 0.0f
            lp.width = ScreenUtils.getScreenWidth()
            it.attributes = lp
        } ?: return
        //显示
        dialog.show()
        // Stored only after show. If the window is null the method returns earlier and mDialog2
        // keeps its old value.
        mDialog2 = dialog
    }

    /**
     * Posts a PurchaseEvent built with no arguments on the default EventBus. The selection at that
     * moment sits in currentPayTypeBean and mAmount.
     */
    private fun recharge() {
        EventBus.getDefault().post(PurchaseEvent())
    }

    /**
     * Both currency getters build a new list on every read, so each adapter gets its own list
     * object.
     */
    val currencyList: MutableList<String>
        get() = mutableListOf("MYR", "SGD", "USD", "THB", "TWD", "HKD", "VND", "IDR")

    val currencyListUP: MutableList<String>
        get() = mutableListOf("IDR", "PHP", "MYR", "BUK", "SGD", "THB", "USD", "VND", "LAK", "BRL")

    /**
     * Re-applies mCurrency after a currency click. It limits the custom field to 5 characters, or
     * 7 for VND and IDR, reselects defaultIndex, swaps in the preset list and rate, then
     * recalculates. Codes not listed fall back to MYR. Example: "IDR" gives the 7-character limit,
     * idrList, mRateIdr and processAmount with idrList[defaultIndex].amount.
     */
    fun freshRate() {
        mCustomET?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
        val value: Int
        val rate: Float
        CURRENT_ITEM = defaultIndex // reset selection
        when (mCurrency.uppercase(Locale.getDefault())) {
            "TWD" -> {
                // Direct indexing throws when the list has no entry at defaultIndex, for example
                // before processCurrencyList has filled it.
                value = twdList[defaultIndex].amount
                mStoreAdapter.setData(twdList)
                rate = mRateTwd
            }
            "USD" -> {
                value = usdList[defaultIndex].amount
                mStoreAdapter.setData(usdList)
                rate = mRateUsd
            }
            "MYR" -> {
                value = myrList[defaultIndex].amount
                mStoreAdapter.setData(myrList)
                rate = mRateMyr
            }
            "SGD" -> {
                value = sgdList[defaultIndex].amount
                mStoreAdapter.setData(sgdList)
                rate = mRateSgd
            }
            "VND" -> {
                mCustomET?.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(7)
                )
                value = vndList[defaultIndex].amount
                mStoreAdapter.setData(vndList)
                rate = mRateVnd
            }
            "THB" -> {
                value = thbList[defaultIndex].amount
                mStoreAdapter.setData(thbList)
                rate = mRateThb
            }
            "IDR" -> {
                mCustomET?.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(7)
                )
                value = idrList[defaultIndex].amount
                mStoreAdapter.setData(idrList)
                rate = mRateIdr
            }
            "HKD" -> {
                value = hkdList[defaultIndex].amount
                mStoreAdapter.setData(hkdList)
                rate = mRateHkd
            }
            "PHP" -> {
                value = phpList[defaultIndex].amount
                mStoreAdapter.setData(phpList)
                rate = mRatePhp
            }
            "BUK" -> {
                value = bukList[defaultIndex].amount
                mStoreAdapter.setData(bukList)
                rate = mRateBuk
            }
            "KHR" -> {
                value = khrList[defaultIndex].amount
                mStoreAdapter.setData(khrList)
                rate = mRateKhr
            }
            "LAK" -> {
                value = lakList[defaultIndex].amount
                mStoreAdapter.setData(lakList)
                rate = mRateLak
            }
            "BRL" -> {
                value = brlList[defaultIndex].amount
                mStoreAdapter.setData(brlList)
                rate = mRateBrl
            }
            else -> {
                value = myrList[defaultIndex].amount
                mStoreAdapter.setData(myrList)
                rate = mRateMyr
            }
        }
        // The rate is stored before processAmount, so the new figure uses the new currency's rate.
        mCurrentRate = rate
        processAmount(value)
    }

    //根据金额刷新显示
    fun processAmount(value: Int) {
        // Stores value in mAmount, shows it in the three amount labels and shows value times
        // mCurrentRate to two decimals. Example: 300 at a rate of 0.25 gives res 75.0, shown as
        // "75.00". The product is a Float, so other rates can round slightly.
        mAmount = value
        val res = value * mCurrentRate
        mTvAmount1?.text = value.toString()
        mTvAmount2?.text = value.toString()
        mTvAmount3?.text = value.toString()
        mTvAmountDaibi?.text = getNumberString(res.toDouble())
        //返利
        if (isPayDay && isPayDayType) {
            // A converted amount of 100 or more shows the bonus row with PayDayLimitHelper's rate
            // and calc results for res. Below 100 the pay-day hint shows instead. Outside pay-day
            // the visibility stays as showPayDlg set it.
            if (res >= 100) {
                mTvPayDay?.visibility = View.GONE
                mTRPayDay?.visibility = View.VISIBLE
                mTvAward?.text =
                    PayDayLimitHelper.getRate(isVip, res).toString()
                mTvAmountDaibi2?.text =
                    PayDayLimitHelper.calc(isVip, res).toString()
            } else {
                mTvPayDay?.visibility = View.VISIBLE
                mTRPayDay?.visibility = View.GONE
            }
        }
    }

    /**
     * Formats with grouping and fixed decimals: 1234.5 becomes "1,234.50", or "1,234.50000" when
     * isRate is true. The separators follow the default locale.
     */
    private fun getNumberString(num: Double, isRate: Boolean = false): String {
        val pattern = if (isRate) "#,##0.00000" else "#,##0.00"
        return DecimalFormat(pattern).format(num)
    }

    //Set currency
    fun setCurrency(bean: PayTypeBean) {
        // Picks the starting currency and rate per type. Alipay, UnionPay and both WeChat types
        // get CNY at a rate of 1. MyCard and both GASH types get TWD, PayPal gets USD, and Razer
        // Gold and UniPin get MYR. Any other payType leaves mCurrency and mCurrentRate unchanged.
        when (bean.payType) {
            PT_RAZER -> {
                mCurrency = "MYR"
                mCurrentRate = mRateMyr
            }
            PT_ALIPAY -> {
                mCurrency = "CNY"
                mCurrentRate = 1f
            }
            PT_MYCARD,
            PT_GASH,
            PT_GASH_DX -> {
                mCurrency = "TWD"
                mCurrentRate = mRateTwd
            }
            PT_PAYPAL -> {
                mCurrency = "USD"
                mCurrentRate = mRateUsd
            }
            PT_UNIPIN -> {
                mCurrency = "MYR"
                mCurrentRate = mRateMyr
            }
            PT_UNION -> {
                mCurrency = "CNY"
                mCurrentRate = 1f
            }
            PT_WECHAT,
            PT_WECHAT_H5 -> {
                mCurrency = "CNY"
                mCurrentRate = 1f
            }
        }
    }

    /**
     * Copies the rate for each currency from bean. A null bean changes nothing, and a null field
     * sets that rate to 0.
     */
    fun initRates(bean: RateBean?) {
        bean?.run {
            mRateTwd = tWDCNY ?: 0f
            mRateUsd = uSDCNY ?: 0f
            mRateMyr = mYRCNY ?: 0f
            mRateSgd = sGDCNY ?: 0f
            mRateVnd = vNDCNY ?: 0f
            mRateThb = tHBCNY ?: 0f
            mRateIdr = iDRCNY ?: 0f
            mRateHkd = hKDCNY ?: 0f
            mRatePhp = pHPCNY ?: 0f
            mRateBuk = bUKCNY ?: 0f
            mRateKhr = kHRCNY ?: 0f
            mRateLak = lAKCNY ?: 0f
            mRateBnd = bNDCNY ?: 0f
            mRateBrl = bRLCNY ?: 0f
        }
    }

    /**
     * Builds a bean for a recommended entry. It matches paytypeCodeId first, where null counts as
     * 0 and falls through, then paytype, where null counts as 1. Since 1 matches no PT_ constant,
     * a null or unknown paytype ends up as Alipay. The argument built from isSuccessPay is true
     * only when it equals 1. Example: a null id with paytype 5 gives the PayPal bean.
     */
    fun getPayTypeBean(arr: PayRecommendArr): PayTypeBean {
        return when (arr.paytypeCodeId ?: 0) {
            1 ->
                PayTypeBean(
                    R.string.recharge_type1_1,
                    R.mipmap.ic_point_card,
                    PT_MYCARD,
                    1,
                    false,
                    arr.isSuccessPay == 1,
                    false
                )
            2 ->
                PayTypeBean(
                    R.string.recharge_type1_2,
                    R.mipmap.ic_vip,
                    PT_MYCARD,
                    2,
                    false,
                    arr.isSuccessPay == 1,
                    false
                )
            6 ->
                PayTypeBean(
                    R.string.recharge_type1_6,
                    R.mipmap.ic_e_cash_bag,
                    PT_MYCARD,
                    6,
                    false,
                    arr.isSuccessPay == 1,
                    false
                )
            28 ->
                PayTypeBean(
                    R.string.recharge_type1_28,
                    R.mipmap.ic_visa,
                    PT_MYCARD,
                    28,
                    false,
                    arr.isSuccessPay == 1,
                    false
                )
            206 ->
                PayTypeBean(
                    R.string.recharge_type3_44,
                    R.mipmap.ic_visa,
                    PT_GASH,
                    206,
                    false,
                    arr.isSuccessPay == 1,
                    false
                )
            208 ->
                PayTypeBean(
                    R.string.recharge_type3_61,
                    R.mipmap.ic_store_dlg_gash,
                    PT_GASH,
                    208,
                    false,
                    arr.isSuccessPay == 1,
                    false
                )
            201 ->
                PayTypeBean(
                    R.string.recharge_type3_42,
                    R.mipmap.ic_point_card_gash,
                    PT_GASH,
                    201,
                    false,
                    arr.isSuccessPay == 1,
                    false
                )
            202 ->
                PayTypeBean(
                    R.string.recharge_type3_43,
                    R.mipmap.ic_e_cash_bag_gash,
                    PT_GASH,
                    202,
                    false,
                    arr.isSuccessPay == 1,
                    false
                )
            211 ->
                PayTypeBean(
                    R.string.recharge_type3_64,
                    R.mipmap.ic_store_dlg_gash,
                    PT_GASH,
                    211,
                    false,
                    arr.isSuccessPay == 1,
                    false
                )
            212 ->
                PayTypeBean(
                    R.string.recharge_type3_66,
                    R.mipmap.ic_store_dlg_gash,
                    PT_GASH,
                    212,
                    false,
                    arr.isSuccessPay == 1,
                    false
                )
            213 ->
                PayTypeBean(
                    R.string.recharge_type3_65,
                    R.mipmap.ic_store_dlg_gash,
                    PT_GASH,
                    213,
                    false,
                    arr.isSuccessPay == 1,
                    false
                )
            301 ->
                PayTypeBean(
                    R.string.recharge_type8_2,
                    R.mipmap.ic_store_dlg_mol_direct_top_up,
                    PT_RAZER,
                    301,
                    false,
                    arr.isSuccessPay == 1,
                    false
                )
            60 ->
                PayTypeBean(
                    R.string.recharge_type8_60,
                    R.mipmap.ic_store_dlg_mol_credit_card,
                    PT_WECHAT_H5,
                    60,
                    false,
                    arr.isSuccessPay == 1,
                    false
                )
            302 ->
                PayTypeBean(
                    R.string.recharge_type8_60,
                    R.mipmap.ic_store_dlg_mol_credit_card,
                    PT_RAZER,
                    302,
                    false,
                    arr.isSuccessPay == 1,
                    false
                )
            else ->
                when (arr.paytype ?: 1) {
                    PT_UNION ->
                        PayTypeBean(
                            R.string.union,
                            R.mipmap.ic_store_dlg_union,
                            PT_UNION,
                            0,
                            false,
                            arr.isSuccessPay == 1,
                            false
                        )
                    PT_UNIPIN ->
                        PayTypeBean(
                            R.string.unipin,
                            R.mipmap.ic_store_dlg_unipin,
                            PT_UNIPIN,
                            0,
                            false,
                            arr.isSuccessPay == 1,
                            false
                        )
                    PT_GASH_DX ->
                        PayTypeBean(
                            R.string.recharge_type3E,
                            R.mipmap.ic_store_dlg_gash,
                            PT_GASH_DX,
                            0,
                            false,
                            arr.isSuccessPay == 1,
                            false
                        )
                    PT_ALIPAY -> PayTypeBean(
                        R.string.recharge_typeAliPay,
                        R.mipmap.ic_top_up_alipay,
                        PT_ALIPAY,
                        0,
                        false,
                        arr.isSuccessPay == 1,
                        false
                    )
                    PT_WECHAT ->
                        PayTypeBean(
                            R.string.recharge_type6,
                            R.mipmap.ic_store_dlg_wechat,
                            PT_WECHAT,
                            0,
                            false,
                            arr.isSuccessPay == 1,
                            false
                        )
                    PT_MYCARD ->
                        PayTypeBean(
                            R.string.recharge_type1E,
                            R.mipmap.ic_store_dlg_mycard,
                            PT_MYCARD,
                            0,
                            false,
                            arr.isSuccessPay == 1,
                            false
                        )
                    PT_PAYPAL ->
                        PayTypeBean(
                            R.string.recharge_type2,
                            R.mipmap.ic_store_dlg_paypal,
                            PT_PAYPAL,
                            0,
                            false,
                            arr.isSuccessPay == 1,
                            false
                        )
                    PT_GASH ->
                        PayTypeBean(
                            R.string.recharge_type3,
                            R.mipmap.ic_store_dlg_gash,
                            PT_GASH,
                            0,
                            false,
                            arr.isSuccessPay == 1,
                            false
                        )
                    // Among the fallback beans, only Razer Gold passes true in the fifth position.
                    PT_RAZER ->
                        PayTypeBean(
                            R.string.recharge_type8,
                            R.mipmap.ic_store_dlg_mol_icon,
                            PT_RAZER,
                            0,
                            true,
                            arr.isSuccessPay == 1,
                            false
                        )
                    PT_WECHAT_H5 ->
                        PayTypeBean(
                            R.string.recharge_type_wechath5,
                            R.mipmap.ic_store_dlg_wechat,
                            PT_WECHAT_H5,
                            0,
                            false,
                            arr.isSuccessPay == 1,
                            false
                        )
                    else -> PayTypeBean(
                        R.string.recharge_typeAliPay,
                        R.mipmap.ic_top_up_alipay,
                        PT_ALIPAY,
                        0,
                        false,
                        arr.isSuccessPay == 1,
                        false
                    )
                }
        }
    }

    /**
     * Appends one bold 13 sp line to ll for each '#'-separated part of data.recommend_text, after
     * replacing "VIP" with "PLUS". Text without '#' adds nothing, even when it is not empty. Views
     * are appended rather than replaced, so a second call adds the lines again. Example: "Save
     * (10%)#Bonus" adds two lines.
     */
    fun setRecommendText(context: Context, ll: LinearLayout) {
        // A null data or a null recommend_text counts as empty.
        val str: String = (data?.recommend_text?.replace("VIP","PLUS") ?: "")
        if (str.isEmpty() || !str.contains("#")) return
        val textArr = str.split("#").toTypedArray()
        for (value in textArr) {
            val tv = TextView(context)
            tv.setTextColor(Color.parseColor("#333333"))
            tv.paint.isFakeBoldText = true
            tv.textSize = 13f
            // Each "(" and ")" becomes a font tag, so the bracketed text shows in blue and the
            // brackets themselves disappear. Html.fromHtml also interprets any other tags or
            // entities in the text.
            tv.text = Html.fromHtml(value.replace("(", "<font color=\"#278dff\">").replace(")", "</font>"))
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.bottomMargin = SizeUtils.dp2px(6f)
            tv.layoutParams = lp
            ll.addView(tv)
        }
    }

}
