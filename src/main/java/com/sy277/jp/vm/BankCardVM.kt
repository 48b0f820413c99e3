/*
 * Drives a bank-card top-up flow: it keeps the user's saved cards, the selected card and a resend
 * countdown as observable state for the screens. createOrder checks the entered card and identity
 * fields, asks the server for an order and starts a 60-second countdown. unionPay then confirms
 * that order with the SMS code, adding the credit-card expiry and security code when given. Each
 * request shows a busy indicator over EventBus and posts the form fields on an IO thread, where
 * login and identity failures are thrown and an unparsable reply counts as no result. unBind
 * removes a card on the server and then from the shared card list.
 */
package com.sy277.jp.vm

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.sy277.app.BaseApp
import com.sy277.app.R
import com.sy277.app.core.data.model.pay.BankCard
import com.sy277.app.core.data.model.user.PayInfoVo
import com.sy277.app.network.ZhGsonHelper
import com.sy277.jp.JPBindNewCardActivity
import com.sy277.jp.JPMyBankCardActivity
import com.sy277.jp.JPPayActivity
import com.sy277.jp.SHEvent
import com.sy277.jp.api.JPApiHelper
import com.sy277.jp.api.RR
import com.sy277.jp.api.isOk
import com.sy277.v22.PayDataHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class BankCardVM: BaseJPVM() {

    /**
     * Set to true only when a created order reports needPwd == 1, so the screen can ask for the
     * expiry date and security code that unionPay sends as pwd.
     */
    var isCreditCard = MutableStateFlow(false) //是否需要输入信用卡安全码

    /**
     * Null when the list is null or empty; initCard and select are the only writers in this class.
     */
    var selectCard = MutableStateFlow<BankCard?>(null)

    /**
     * Mirrors PayDataHelper's bank_list after freshCardList; unBind writes the trimmed list to
     * both places so they stay in step.
     */
    var list = MutableStateFlow<List<BankCard>?>(null)

    /**
     * Holds the id of the order awaiting SMS confirmation; it is set when createOrder succeeds and
     * cleared when unionPay succeeds.
     */
    var orderId: String? = null

    /**
     * Filled by createOrder from the mobile number, for example "12345678901" gives "8901".
     */
    var phone4 = MutableStateFlow("")   //手机号后四位

    fun init(){
        phone4.value = ""
    }

    /**
     * Label for the code button: it shows seconds left while startDownTime runs and returns to
     * this text when the count ends.
     */
    var codeStr = MutableStateFlow("获取验证码")

    /**
     * Call after list changes so the selection never points at a card that was removed; the first
     * card becomes the default.
     */
    fun initCard(){
        if (list.value.isNullOrEmpty()) {
            selectCard.value = null
        } else {
            selectCard.value = list.value!![0]
        }
    }

    fun select(card: BankCard){
        selectCard.value = card
    }

    /*
     idcard           Y        string        身份证号码
      real_name        Y        string        姓名
      account_number   Y        string       银行卡号
      mobile           Y        string        银行预留手机号
      currency_code    Y        string        币种
     */
    fun createOrder(
        amount: Int,
        bankno: String,
        idcard: String,
        name: String,
        mobile: String,
    ){
        // The checks are minimum lengths only, run in this order, so only the first failing field
        // is reported and no request is sent.
        if (bankno.length < 16){
            ToastUtils.showShort("银行卡号有误")
            return
        }
        if (idcard.length < 18){
            ToastUtils.showShort("身份证号码有误")
            return
        }

        if (name.length < 2) {
            ToastUtils.showShort("姓名有误")
            return
        }

        if (mobile.length < 11) {
            ToastUtils.showShort("手机号码有误")
            return
        }


        // The busy indicator is shown here; the hide event is posted from each result branch as
        // well as from onFinally.
        launch({
            EventBus.getDefault().post(SHEvent(true, "正在创建订单..."))
            val param = newMap<String, String>()
            param["api"] = "pay_gold"
            // Fixed payment type and currency; amount is sent as both amount and total.
            param["paytype"] = "26"
            param["amount"] = amount.toString()
            param["total"] = amount.toString()
            param["account_number"] = bankno
            param["idcard"] = idcard
            param["real_name"] = name
            param["mobile"] = mobile
            param["currency_code"] = "CNY"
            param["wx_pay_type"] = "app"
            param["ali_pay_type"] = "app"

            val rr = withContext(Dispatchers.IO) {
                val body = JPApiHelper.do277Post(param)
                val json = ZhGsonHelper.converts(body.string())
                // unparsable responses are treated as no result
                val datas: RR<PayInfoVo.DataBean>? = try {
                    JPApiHelper.mGson.fromJson<RR<PayInfoVo.DataBean>>(json, object : TypeToken<RR<PayInfoVo.DataBean>>() {}.type)
                } catch (e: Exception) {
                    null
                }
                if (datas != null) {
                    // A login or real-name failure is thrown out of the IO block instead of being
                    // returned, so the result branches below never see it.
                    if (datas.state == "no_login" || datas.msg == "no_login") {
                        throw RuntimeException(datas.state)
                    } else if (datas.state == "no_idcard" || datas.msg == "no_idcard") {
                        throw RuntimeException(datas.state)
                    } else if (datas.msg == "未登录" || datas.msg == "未实名") {
                        // The Chinese login and real-name messages cancel the scope of this IO
                        // block instead of throwing.
                        cancel()
                    }
                }

                datas
            }

            val data = rr?.data
            // A reply without data is treated like no reply and shows the generic payment-failed
            // text.
            if (rr != null && data != null) {
                if (rr.isOk()) {
                    orderId = data.orderid

                    if (data.needPwd == 1){
                        isCreditCard.value = true
                    }

                    // The countdown starts only after the server accepts the order, which is when
                    // the SMS code is expected.
                    startDownTime()

                    // Safe to cut at index 7 because the earlier check ensures at least 11
                    // characters.
                    phone4.value = mobile.substring(7)
                }else{
                    ToastUtils.showLong(rr.msg ?: BaseApp.getS(R.string.zhifushibai))
                }
                EventBus.getDefault().post(SHEvent(false))
            }else{
                ToastUtils.showShort(BaseApp.getS(R.string.zhifushibai))
                EventBus.getDefault().post(SHEvent(false))
            }
        }, onError = null, onFinally = {
            EventBus.getDefault().post(SHEvent(false))
        })
    }

    /**
     * Counts down once per second on an IO coroutine: after a 1 s wait the label shows "59秒", then
     * "58秒", and so on; on the pass where count reaches 0 it switches straight back to the default
     * text and stops. Each call starts its own coroutine.
     */
    private fun startDownTime() {
        var count = 60
        viewModelScope.launch (Dispatchers.IO) {
            if (count <= 0) {
                codeStr.value = "获取验证码"
                return@launch
            }

            delay(1000L)
            // count-- compares before decrementing, so with count 1 the loop runs once more with
            // count 0 and hits the reset branch.
            while (count-- > 0) {
                codeStr.value = "${count}秒"
                if (count <= 0) { // 当倒数到0时返回
                    codeStr.value = "获取验证码"
                    return@launch
                }

                delay(1000L)
            }
        }
    }

    /*
      api=pay_gold_yilian            操作
      orderid        Y        string        订单ID
      code           Y        string        短信验证码
      pwd            N        string        信用卡安全码:有效期+cvv
     */
    fun unionPay(order: String, code: String, cvv: String, date: String){
        // Needs the order id returned by createOrder; an empty cvv or date sends no pwd.
        launch({
            EventBus.getDefault().post(SHEvent(true, "正在支付中..."))

            val param = newMap<String, String>()
            param["api"] = "pay_gold_yilian"
            param["orderid"] = order
            param["code"] = code
            if (cvv.isNotEmpty() && date.isNotEmpty()){
                // Expiry first, then security code, for example date "1225" and cvv "123" give
                // "1225123".
                param["pwd"] = date + cvv
            }

            val rr = withContext(Dispatchers.IO) {
                val body = JPApiHelper.do277Post(param)
                val json = ZhGsonHelper.converts(body.string())
                // unparsable responses are treated as no result
                val datas: RR<Any>? = try {
                    JPApiHelper.mGson.fromJson<RR<Any>>(json, object : TypeToken<RR<Any>>() {}.type)
                } catch (e: Exception) {
                    null
                }
                if (datas != null) {
                    if (datas.state == "no_login" || datas.msg == "no_login") {
                        throw RuntimeException(datas.state)
                    } else if (datas.state == "no_idcard" || datas.msg == "no_idcard") {
                        throw RuntimeException(datas.state)
                    } else if (datas.msg == "未登录" || datas.msg == "未实名") {
                        cancel()
                    }
                }

                datas
            }


            if (rr != null) {
                // On success the three payment screens are closed through their static activity
                // references if they are open, and the pending order is forgotten.
                if (rr.isOk()) {
                    orderId = null
                    JPPayActivity.activity?.finish()
                    JPMyBankCardActivity.activity?.finish()
                    JPBindNewCardActivity.activity?.finish()
                    ToastUtils.showLong(BaseApp.getS(R.string.chuzhichenggong))
                }else{
                    ToastUtils.showLong(rr.msg ?: BaseApp.getS(R.string.zhifushibai))
                }
                EventBus.getDefault().post(SHEvent(false))
            }else{
                ToastUtils.showShort(BaseApp.getS(R.string.zhifushibai))
                EventBus.getDefault().post(SHEvent(false))
            }

        }, onError = {
            EventBus.getDefault().post(SHEvent(false))
        }, onFinally = {
            EventBus.getDefault().post(SHEvent(false))
        })
    }


    /**
     * Reads the card list from the shared payment data; a missing data object leaves list null,
     * and initCard then selects nothing.
     */
    fun freshCardList() {
        list.value = PayDataHelper.instance.data?.bank_list
    }

    /*
  api=unbound_bandcard            操作
  bank_id        Y        string        对应银行id
   */
    fun unBind(card: BankCard) {
        launch({
            val param = newMap<String, String>()
            param["api"] = "unbound_bandcard"
            // A card without an id is sent as "-1".
            param["bank_id"] = card.id?:"-1"

            val rr = withContext(Dispatchers.IO) {
                val body = JPApiHelper.do277Post(param)
                val json = ZhGsonHelper.converts(body.string())
                // unparsable responses are treated as no result
                val datas: RR<Any>? = try {
                    JPApiHelper.mGson.fromJson<RR<Any>>(json, object : TypeToken<RR<Any>>() {}.type)
                } catch (e: Exception) {
                    null
                }
                if (datas != null) {
                    if (datas.state == "no_login" || datas.msg == "no_login") {
                        throw RuntimeException(datas.state)
                    } else if (datas.state == "no_idcard" || datas.msg == "no_idcard") {
                        throw RuntimeException(datas.state)
                    } else if (datas.msg == "未登录" || datas.msg == "未实名") {
                        cancel()
                    }
                }

                datas
            }


            if (rr != null) {
                if (rr.isOk()) {
                    ToastUtils.showShort(rr.msg ?: BaseApp.getS(R.string.jiebangchenggong))

                    // Cards are matched by account_number, so every card with the same number as
                    // the unbound one is dropped.
                    val newList = mutableListOf<BankCard>()
                    list.value?.forEach { c ->
                        if (c.account_number != card.account_number) {
                            newList.add(c)
                        }
                    }

                    // Written back to the shared payment data so a later freshCardList does not
                    // bring the removed card back.
                    PayDataHelper.instance.data?.bank_list = newList

                    list.value = newList
                    // Reselects the first remaining card, or none when the list is now empty.
                    initCard()
                }else{
                    ToastUtils.showShort(rr.msg ?: BaseApp.getS(R.string.zhifushibai))
                }
            }else{
                ToastUtils.showShort(BaseApp.getS(R.string.jiebangshibai))
            }

        })
    }

}
