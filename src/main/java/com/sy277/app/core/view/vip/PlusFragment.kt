/*
 * Shows the membership page: it fills in the user header, loads the page data through the view
 * model each time the fragment becomes visible, and offers three cards plus buy, coin-claim and
 * purchase-record actions. getPlusData passes the loaded data to setPlusInfo. setPlusInfo stores
 * it in pageData, pushes default values into PlusDialogHelper, fills the three cards from
 * amount_arr indices 1 to 3, then clicks cl30. Each card's click handler sets cardType and pushes
 * that card's amount_arr entry into PlusDialogHelper. setState picks one of three display states
 * by comparing the two expiry timestamps with the current time.
 */
package com.sy277.app.core.view.vip

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bd91wan.lysy.R
import com.bumptech.glide.Glide
import com.sy277.app.base.BaseFragment
import com.sy277.app.core.data.model.BaseVo
import com.sy277.app.core.vm.vip.VipViewModel
import com.sy277.app.databinding.FVipBinding
import com.sy277.app.model.UserInfoModel
import app.image.ImageLoader
import app.privacy.DateFormatter
import app.pay.callback.BaseCallback
import com.sy277.app.core.tool.ToastT
import com.sy277.app1.model.plus.PlusRecordVo

class PlusFragment : BaseFragment<VipViewModel>() {

    lateinit var b: FVipBinding

    private var vipLevel = 0

    private var endTime = 0
    /**
     * Also used directly as the index into amount_arr, so values 1 to 3 read entries 1 to 3 and
     * entry 0 is never selected by a card.
     */
    private var cardType = 1//1:周卡 2:月卡 3:长期

    /**
     * Stays null until the first successful load, so card clicks before then pass type 0, amount 0
     * and the fallback day counts to PlusDialogHelper.
     */
    private var pageData: PlusPageDataVo? = null

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    override fun getStateEventKey(): Nothing? {
        return null
    }

    override fun initView(state: Bundle?) {
        super.initView(state)
        showSuccess()
        initActionBackBarAndTitle(R.string.viphuiyuanzhongxin)
        // The binding wraps the already inflated root view and must be created before setUser and
        // the listeners below, which all go through b.
        b = FVipBinding.bind(mRootView)


        // requireViewById throws if the layout has no tvRight view, instead of returning null.
        val tvRight = b.root.requireViewById<TextView>(R.id.tvRight)
        tvRight.text = getS(R.string.goumaijilu)
        tvRight.setTextColor(Color.parseColor("#222222"))
        tvRight.textSize = 12f
        tvRight.visibility = View.VISIBLE
        tvRight.setOnClickListener {
            getPlusRecord()
        }

        // The user header is filled only once here, while page data is reloaded on every
        // onSupportVisible.
        setUser()
        b.apply {

            btnBuy.setOnClickListener { bookPlus() }

            // The tapped card is disabled so it cannot be tapped again while selected, and the
            // other two are re-enabled. This keeps exactly one card selected after any tap.
            cl7.setOnClickListener {
                it?.isEnabled = false
                cl360.isEnabled = true
                cl30.isEnabled = true
                cardType = 1
                cl7.setBackgroundResource(R.drawable.plus_bg_s)
                cl30.setBackgroundResource(R.drawable.plus_bg_n)
                cl360.setBackgroundResource(R.drawable.plus_bg_n)
                // getOrNull keeps a short or missing amount_arr from throwing. For example, with
                // amount_arr of size 2, tapping cl7 still reads entry 1, but the other cards fall
                // back to 0 and their default day counts.
                PlusDialogHelper.setType(pageData?.amount_arr?.getOrNull(cardType)?.vip_level ?: 0)
                PlusDialogHelper.setRmb(pageData?.amount_arr?.getOrNull(cardType)?.total ?: 0)
                PlusDialogHelper.setDay(
                    pageData?.amount_arr?.getOrNull(cardType)?.expiry_time ?: 7)
            }

            cl30.setOnClickListener {
                it?.isEnabled = false
                cl7.isEnabled = true
                cl360.isEnabled = true
                cardType = 2
                cl7.setBackgroundResource(R.drawable.plus_bg_n)
                cl30.setBackgroundResource(R.drawable.plus_bg_s)
                cl360.setBackgroundResource(R.drawable.plus_bg_n)
                PlusDialogHelper.setType(pageData?.amount_arr?.getOrNull(cardType)?.vip_level ?: 0)
                PlusDialogHelper.setRmb(pageData?.amount_arr?.getOrNull(cardType)?.total ?: 0)
                PlusDialogHelper.setDay(
                    pageData?.amount_arr?.getOrNull(cardType)?.expiry_time ?: 30)
            }

            cl360.setOnClickListener {
                it?.isEnabled = false
                cl7.isEnabled = true
                cl30.isEnabled = true
                cardType = 3
                cl7.setBackgroundResource(R.drawable.plus_bg_n)
                cl30.setBackgroundResource(R.drawable.plus_bg_n)
                cl360.setBackgroundResource(R.drawable.plus_bg_s)
                PlusDialogHelper.setType(pageData?.amount_arr?.getOrNull(cardType)?.vip_level ?: 0)
                PlusDialogHelper.setRmb(pageData?.amount_arr?.getOrNull(cardType)?.total ?: 0)
                PlusDialogHelper.setDay(
                    pageData?.amount_arr?.getOrNull(cardType)?.expiry_time ?: 360)
            }
        }
    }


    private fun setPlusTextColor(isPlusVip: Boolean = true) {
        b.apply {
            if (isPlusVip) {
                tvUserName.setTextColor(Color.WHITE)
                tvStatus.setTextColor(Color.WHITE)
            } else {
                tvUserName.setTextColor(Color.parseColor("#555555"))
                tvStatus.setTextColor(Color.parseColor("#888888"))
            }
        }
    }

    private fun setUser() {
        val user = UserInfoModel.getInstance().userInfo
        // An empty token is treated the same as having no user at all.
        if (user == null || user.token.isEmpty()) {
            b.apply {
                coinImage.setImageResource(R.mipmap.ic_user_un_login)
                tvUserName.text = getS(R.string.weidenglu)
            }
        } else {
            b.apply {
                if (user.user_icon.isNotEmpty()) {
                    ImageLoader.loadImage(
                        _mActivity,
                        user.user_icon,
                        coinImage,
                        R.mipmap.ic_user_login
                    )
                } else {
                    coinImage.setImageResource(R.mipmap.ic_user_login)
                }
                // Falls back from nickname to username to a fixed label when either is null.
                tvUserName.text = user.user_nickname ?: user.username ?: "277gamer"
            }
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.f_vip
    }

    /**
     * 设置Plus数据信息
     */
    private fun setPlusInfo(vo: PlusPageDataVo) {
        // Must be stored before setState runs, because setState reads pageData.get_ptb to decide
        // the coin button state.
        pageData = vo
        vipLevel = vo.user_vip?.vip_level ?: 0
        PlusDialogHelper.setPay_sort(vo.pay_sort ?: arrayListOf())
        // These index-1 defaults are overwritten almost at once by the cl30 click at the end of
        // this method, which pushes the entry at index 2.
        PlusDialogHelper.setType(vo.amount_arr?.getOrNull(1)?.vip_level ?: 0)
        PlusDialogHelper.setRmb(vo.amount_arr?.getOrNull(1)?.total ?: 0)
        PlusDialogHelper.setPayRate(vo.rate_arr)
        PlusDialogHelper.setDay(vo.amount_arr?.getOrNull(1)?.expiry_time ?: 7)

        b.apply {
            // An empty or null list skips the status and card setup. A non-empty list is expected
            // to hold at least four entries, because indices 1 to 3 are read directly below.
            vo.amount_arr?.takeIf { it.isNotEmpty() }?.let { data ->

                // 设置信息
                setState(vo.user_vip, data)

                tvPrice7.text = data[1].total.toString()
                tvPrice30.text = data[2].total.toString()
                tvPrice360.text = data[3].total.toString()

                tvReward7.text =
                    "${getS(R.string.yujisheng)}${data[1].preferential_amount}${getS(R.string.yuan)}"
                tvReward30.text =
                    "${getS(R.string.yujisheng)}${data[2].preferential_amount}${getS(R.string.yuan)}"
                tvReward360.text =
                    "${getS(R.string.yujisheng)}${data[3].preferential_amount}${getS(R.string.yuan)}"

                tvApply7.text =
                    "${getS(R.string.lifan)}${data[1].total}${getS(R.string.daibi)}"
                tvApply30.text =
                    "${getS(R.string.lifan)}${data[2].total}${getS(R.string.daibi)}"
                tvApply360.text =
                    "${getS(R.string.lifan)}${data[3].total}${getS(R.string.daibi)}"

                tvDay7.text =
                    data[1].expiry_time.toString() + "天VIP会员"
                tvDay30.text =
                    data[2].expiry_time.toString() + "天VIP会员"
                tvDay360.text =
                    data[3].expiry_time.toString() + "天VIP会员"

                tvAmountCount.text = pageData?.vip_count.toString()
            }
        }
        // Programmatic click that makes the 30 card the selection after every load. It sets
        // cardType to 2 and replaces the helper's type, amount and day with amount_arr[2]. It runs
        // even when amount_arr is empty, and then the fallbacks 0 and 30 apply.
        b.cl30.performClick()
    }

    /**
     * 设置Plus信息
     */
    private fun setState(vipInfo: PlusInfo?, amountInfo: List<PlusCardInfo>?) {
        b.apply {
            if (vipInfo == null) setNormal()
            else {
                val nowTime = System.currentTimeMillis()
                // Both expiry values are in seconds and are converted to milliseconds to compare
                // with currentTimeMillis. A null value becomes 0, so that branch can never be
                // chosen. For example, endtime_vip = 100 gives 100000 ms, which is far in the
                // past.
                val vipTime = (vipInfo.endtime_vip ?: 0L) * 1000L
                val normalTime = (vipInfo.endtime ?: 0L) * 1000L
                // The endtime_vip check comes first, so when both times are in the future, the
                // PLUS state and its date win. When neither is in the future, the page falls back
                // to the same view as having no vipInfo.
                when {
                    // PLUS会员有效期内
                    vipTime > nowTime -> {
                        tvStatus.text =
                            getS(R.string.huiyuandaoqi) + "：" + DateFormatter.formatTime(
                                (vipInfo.endtime_vip ?: 0L) * 1000L,
                                "yyyy-MM-dd"
                            )
                        setPlusTextColor()
                        setBuyBg(true)
                        ivPlus.visibility = View.VISIBLE
                        tvPlus.visibility = View.VISIBLE

                        tvPlus.setTextColor(Color.parseColor("#9E6B13"))
                        tvPlus.text = getS(R.string.plusvip)

                        ivState.setImageResource(R.mipmap.vip_s_2)
                        Glide.with(ivClBg).load(R.drawable.svg_ic_bg2)
                            .into(ivClBg)

                        b.tvCoin.text = getS(R.string.vip_coin_1)
                        // get_ptb == 1 marks the coins as already claimed. Any other value,
                        // including null pageData, leaves the button enabled.
                        if (pageData?.get_ptb == 1) {
                            b.btnCoin.apply {
                                isEnabled = false
                                setBackgroundResource(R.mipmap.vip_button0)
                                text = getS(R.string.yilingqu)
                            }
                        } else {

                            b.btnCoin.apply {
                                isEnabled = true
                                setBackgroundResource(R.mipmap.vip_button1)
                                text = getS(R.string.lijilingqu)
                            }
                        }
                        // The listener is attached in both cases. The disabled button simply does
                        // not deliver clicks.
                        b.btnCoin.apply {
                            setOnClickListener {
                                getCoin()
                            }
                        }
                    }
                    normalTime > nowTime -> {
                        tvStatus.text =
                            getS(R.string.huiyuandaoqi) + "：" + DateFormatter.formatTime(
                                (vipInfo.endtime ?: 0L) * 1000L,
                                "yyyy-MM-dd"
                            )
                        setPlusTextColor()
                        setBuyBg(true)
                        ivPlus.visibility = View.VISIBLE
                        tvPlus.visibility = View.VISIBLE
                        tvPlus.setTextColor(Color.parseColor("#3D6DE5"))
                        tvPlus.text = getS(R.string.plus_normal)
                        ivState.setImageResource(R.mipmap.vip_s_1)
                        Glide.with(ivClBg).load(R.drawable.svg_ic_bg1)
                            .into(ivClBg)

                        b.tvCoin.text = getS(R.string.vip_coin_3)
                        // Replaces any claim listener set by an earlier PLUS state. The coin
                        // button then forwards to the buy button, so it goes through the same
                        // login check.
                        b.btnCoin.apply {
                            text = getS(R.string.lijishengji)
                            setOnClickListener {
                                btnBuy.performClick()
                            }
                        }
                    }
                    else -> {
                        setNormal()
                    }
                }

            }
        }
    }

    private fun getCoin() {
        viewModel?.receiveCoin(object : BaseCallback<BaseVo>() {
            override fun onSuccess(vo: BaseVo?) {
                // A null response is ignored without any message.
                vo?.let {
                    if (vo.isStateOK()) {
                        ToastT.success(getS(R.string.plus_5daibi_okay))
                        // The claimed look is set locally without a reload. The next
                        // onSupportVisible load refreshes it from get_ptb.
                        b.btnCoin.apply {
                            isEnabled = false
                            setBackgroundResource(R.mipmap.vip_button0)
                            text = getS(R.string.yilingqu)
                        }
                    } else {
                        ToastT.normal(vo.msg)
                    }
                }
            }
        })
    }

    /**
     * 没有plus情况的信息
     */
    private fun setNormal() {
        b.apply {
            ivState.setImageResource(R.mipmap.vip_s_0)
            tvStatus.text = getS(R.string.ninweikaitongplushuiyuan)
            ivPlus.visibility = View.GONE
            Glide.with(ivClBg).load(R.drawable.svg_ic_bg0)
                .into(ivClBg)
            setPlusTextColor(false)
            tvPlus.visibility = View.GONE
            setBuyBg()
            tvCoin.text = getS(R.string.vip_coin_2)
            btnCoin.text = getS(R.string.lijikaitong)
            // In this state the coin button acts as a second buy button and goes through bookPlus.
            btnCoin.setOnClickListener {
                btnBuy.performClick()
            }
        }
    }

    private fun setBuyBg(isPlus: Boolean = false) {
        b.apply {
            if (isPlus) {
                btnBuy.text = getS(R.string.plus_again)
            } else {
                btnBuy.text = getS(R.string.plus_now)
            }

        }
    }

    /**
     * 去购买Plus
     */
    private fun bookPlus() {
        // The purchase page opens only when checkLogin returns true.
        if (checkLogin()) {
            start(PlusPurchaseFragment())
        }
    }

    /**
     * 获取PLUS数据信息
     */
    private fun getPlusData() {
        mViewModel?.loadPlusPages(object : BaseCallback<PlusPageVo>() {
            override fun onSuccess(vo: PlusPageVo?) {
                vo?.let {
                    if (it.isStateOK()) {
                        // A success response without data returns from the callback, so the page
                        // keeps its previous contents.
                        val data = it.data ?: return
                        setPlusInfo(data)
                    } else {
                        ToastT.error(it.msg ?: getS(R.string.weizhicuowu))
                    }
                }
            }

            override fun onFailure(msg: String?) {
                // The base handling runs first, then the failure message is shown as an error
                // toast.
                super.onFailure(msg)
                ToastT.error(msg)
            }
        })
    }

    private fun getPlusRecord() {
        mViewModel?.loadPlusRecords(object : BaseCallback<PlusRecordVo>() {
            override fun onSuccess(vo: PlusRecordVo?) {
                vo?.let {
                    if (it.isStateOK()) {
                        // Only an empty list shows the no-record toast. A null data list fails
                        // this check and reaches the dialog as an empty list.
                        if (it.data?.isEmpty() == true) {
                            ToastT.normal(getS(R.string.plus_no_record_tips))
                        } else {
                            // Unlike the setters above, which are called on PlusDialogHelper
                            // itself, the record dialog is shown from a new instance with the
                            // hosting activity.
                            PlusDialogHelper().showPlusRecord(_mActivity, it.data ?: arrayListOf())
                        }
                    } else {
                        ToastT.error(it.msg ?: "error")
                    }
                }
            }
        })
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloading on every visibility change refreshes the status and cards, for example after
        // returning from PlusPurchaseFragment.
        getPlusData()
    }

}
