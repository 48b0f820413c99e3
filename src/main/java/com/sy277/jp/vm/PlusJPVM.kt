/*
 * Holds the state behind the member ("plus") pages and loads it from the server. Three requests
 * (page data, record list, coupon claim) share one pattern: a POST through JPApiHelper on the IO
 * dispatcher, conversion by ZhGsonHelper, then parsing into an RR wrapper. The member-day requests
 * go instead through OkGo callbacks to the VipActivity endpoints. getPlusDay fills pd, and
 * getPlusDayReward reads pd to decide whether to claim, so pd must be loaded first. Results reach
 * the UI through the state flows, PlusDialogHelper's shared fields, JPPlusActivity and toasts.
 */
package com.sy277.jp.vm

import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.sy277.app.BaseApp
import com.sy277.app.R
import com.sy277.app.core.data.model.BaseVo
import com.sy277.app.model.UserInfoModel
import com.sy277.app.network.ZhGsonHelper
import com.sy277.app1.core.view.dlg.PlusDialogHelper
import com.sy277.app1.model.plus.PlusDayBean
import com.sy277.app1.model.plus.PlusDayDataVo
import com.sy277.app1.model.plus.PlusPageDataVo
import com.sy277.app1.model.plus.PlusRecordDataVo
import com.sy277.jp.JPPlusActivity
import com.sy277.jp.api.JPApiHelper
import com.sy277.jp.api.RR
import com.sy277.jp.api.isOk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every public method starts its work inside launch from BaseJPVM, and none of them return values;
 * callers watch data, pd and isGetCoupon instead.
 */
class PlusJPVM : BaseJPVM() {
    companion object {
        /** The setting that points the member-day pages (VipActivity init, getPtb) elsewhere. */
        const val VIP_ACTIVITY_URL = "app.vipactivity.url"
    }
    /**
     * Stays null until plusData gets a response with a non-null data field.
     */
    val data = MutableStateFlow<PlusPageDataVo?>(null)
    /**
     * Stays null until getPlusDay succeeds, so getPlusDayReward reports "not member day" before
     * then.
     */
    val pd = MutableStateFlow<PlusDayBean?>(null)
    /**
     * Set from get_ptb by plusData and switched to true by a successful getCoupon; nothing in this
     * class sets it back to false.
     */
    var isGetCoupon = MutableStateFlow(false)
    fun plusData() {
        launch({
            val map = newMap<String, String>()
            map["api"] = "user_vip_center_v2"
            val rr = withContext(Dispatchers.IO) {
                val response = JPApiHelper.do277Post(map)
                val json = ZhGsonHelper.converts(response.string())
                val apiResult = try {
                    JPApiHelper.mGson.fromJson<RR<PlusPageDataVo>>(
                        json,
                        object : TypeToken<RR<PlusPageDataVo>>() {}.type
                    )
                } catch (e: Exception) {
                    null
                }
                // A no_login or no_idcard marker in either state or msg ends the block by
                // throwing, with the state as the message. If parsing failed, apiResult is null
                // and none of these checks match.
                if (apiResult?.state == "no_login" || apiResult?.msg == "no_login") {
                    throw RuntimeException(apiResult?.state)
                }
                if (apiResult?.state == "no_idcard" || apiResult?.msg == "no_idcard") {
                    throw RuntimeException(apiResult?.state)
                }
                // These two msg values cancel the coroutine scope instead of throwing.
                if (apiResult?.msg == "未登录" || apiResult?.msg == "未实名") {
                    cancel()
                }
                return@withContext apiResult
            }
            // A null result or null data leaves every field untouched, so earlier values stay
            // visible.
            rr?.data?.let {
                data.value = it
                // A get_ptb of 1 means the coupon was already taken. Null counts as 0, which gives
                // false.
                isGetCoupon.value = (it.get_ptb ?: 0) == 1
                // Overwrites shared static state in PlusDialogHelper. A missing pay_sort becomes
                // an empty list, but rate_arr is copied as it stands, even when null.
                PlusDialogHelper.pay_sort =it.pay_sort?:ArrayList()
                PlusDialogHelper.payRate =it.rate_arr
                // The fifth entry of amount_arr (index 4) supplies the default plan for
                // PlusDialogHelper. A null or shorter list or missing fields fall back to level 0,
                // amount 0 and 7 days.
                PlusDialogHelper.type = it.amount_arr?.getOrNull(4)?.vip_level?:0
                PlusDialogHelper.rmb =it.amount_arr?.getOrNull(4)?.total?:0
                PlusDialogHelper.day =it.amount_arr?.getOrNull(4)?.expiry_time?:7
            }
        })
    }

    fun plusRecord() {
        launch({
            val map = newMap<String, String>()
            map["api"] = "user_vip_record"
            val rr = withContext(Dispatchers.IO) {
                val response = JPApiHelper.do277Post(map)
                val json = ZhGsonHelper.converts(response.string())
                val apiResult = try {
                    JPApiHelper.mGson.fromJson<RR<MutableList<PlusRecordDataVo>>>(
                        json,
                        object : TypeToken<RR<MutableList<PlusRecordDataVo>>>() {}.type
                    )
                } catch (e: Exception) {
                    null
                }
                // The same session checks as in plusData, here for the record list.
                if (apiResult?.state == "no_login" || apiResult?.msg == "no_login") {
                    throw RuntimeException(apiResult?.state)
                }
                if (apiResult?.state == "no_idcard" || apiResult?.msg == "no_idcard") {
                    throw RuntimeException(apiResult?.state)
                }
                if (apiResult?.msg == "未登录" || apiResult?.msg == "未实名") {
                    cancel()
                }
                return@withContext apiResult
            }
            // The let returns the launched Job, which is never null, so the toast runs only when
            // rr or its data is null. An empty list still goes to the activity.
            rr?.data?.let {
                // Posted to the main thread because showRecordList touches the UI. If no
                // JPPlusActivity instance is set, nothing is shown.
                viewModelScope.launch(Dispatchers.Main) {
                    JPPlusActivity.activity?.showRecordList(it)
                }
            }?:let {
                ToastUtils.showLong(BaseApp.getS(R.string.plus_no_record_tips))
            }
        })
    }

    fun getCoupon(type:Int) {
        launch({
            val map = newMap<String, String>()
            map["api"] = "get_vip_ptb"
            // The caller's coupon type goes to the server as typeid.
            map["typeid"] = type.toString()
            val rr = withContext(Dispatchers.IO) {
                val response = JPApiHelper.do277Post(map)
                val json = ZhGsonHelper.converts(response.string())
                val apiResult = try {
                    JPApiHelper.mGson.fromJson<RR<Any>>(
                        json,
                        object : TypeToken<RR<Any>>() {}.type
                    )
                } catch (e: Exception) {
                    null
                }
                if (apiResult?.state == "no_login" || apiResult?.msg == "no_login") {
                    throw RuntimeException(apiResult?.state)
                }
                if (apiResult?.state == "no_idcard" || apiResult?.msg == "no_idcard") {
                    throw RuntimeException(apiResult?.state)
                }
                if (apiResult?.msg == "未登录" || apiResult?.msg == "未实名") {
                    cancel()
                }
                return@withContext apiResult
            }
            // Only an isOk result changes state. A failed claim leaves isGetCoupon as it was and
            // shows no message.
            rr?.let {
                if(it.isOk()){
                    isGetCoupon.value = true
                }
            }

        })
    }

    fun getPlusDay() {
        launch({
            // When logged out, no request is sent and pd keeps its current value.
            if(UserInfoModel.getInstance().isLogined){
                val uid: Int = UserInfoModel.getInstance().userInfo.uid
                val token: String = UserInfoModel.getInstance().userInfo.token
                // The base address can be replaced through the VIP_ACTIVITY_URL system property.
                // "init" is appended to whichever base is used.
                val url = System.getProperty(VIP_ACTIVITY_URL, "https://mob.gamehub.example/index.php/VipActivity/") + "init"
                OkGo.post<String>(url)
                    .params(mutableMapOf("uid" to uid.toString(), "token" to token))
                    .execute(object : StringCallback() {
                        override fun onSuccess(response: Response<String>?) {
                            // A null response or body becomes an empty string. Gson parses an
                            // empty string as null, so vo is null and pd is not changed.
                            val result = response?.body()?.toString() ?: ""
                            val vo = Gson().fromJson<PlusDayDataVo>(
                                result,
                                object : TypeToken<PlusDayDataVo>() {}.type
                            )
                            // pd is updated only when the state is OK and data is present.
                            if (vo?.isStateOK() == true && null != vo.data) {
                                pd.value = vo.data
                            }
                        }
                    })

            }
        })
    }

    fun getPlusDayReward() {
        launch({
            if(UserInfoModel.getInstance().isLogined){
                // Checks run in order: login, then member day, then member status. For example,
                // with pd still null, vip_day is null rather than 1, so the user sees the
                // not_vip_day toast.
                if(pd.value?.vip_day ==1){
                    if(pd.value?.is_vip ==1){
                        val uid: Int = UserInfoModel.getInstance().userInfo.uid
                        val token: String = UserInfoModel.getInstance().userInfo.token
                        // Uses the same configurable base as getPlusDay, here with "getPtb"
                        // appended.
                        OkGo.post<String>(System.getProperty(VIP_ACTIVITY_URL, "https://mob.gamehub.example/index.php/VipActivity/") + "getPtb")
                            .params(mutableMapOf("uid" to uid.toString(), "token" to token))
                            .execute(object : StringCallback() {
                                override fun onSuccess(response: Response<String>?) {
                                    val result = response?.body()?.toString() ?: ""
                                    // Parsed into the generic BaseVo, because only the state and
                                    // msg are read.
                                    val vo = Gson().fromJson(result, BaseVo::class.java)
                                    if (vo?.isStateOK() == true) {
                                        viewModelScope.launch(Dispatchers.Main) {
                                            ToastUtils.showShort(BaseApp.getS(R.string.lingquchenggong))
                                        }
                                            // After a successful claim the shown amount is set to
                                            // "0.00" locally instead of fetching pd again, on a
                                            // new bean so that the state flow sees a change.
                                            val bean = pd.value?.let { old -> PlusDayBean().also { it.vip_day = old.vip_day; it.is_vip = old.is_vip } }
                                            // The new bean copies only vip_day and is_vip, so the
                                            // other fields of PlusDayBean keep their defaults.
                                            bean?.total="0.00"
                                            pd.value = bean
                                    } else {
                                        viewModelScope.launch(Dispatchers.Main) {
                                            // Shows the server's msg when there is one, and
                                            // otherwise the generic failure string.
                                            ToastUtils.showShort(
                                                vo?.msg ?: BaseApp.getS(R.string.lingqushibai)
                                            )
                                        }
                                    }
                                }
                            })
                    }else{
                        // The day is a member day but is_vip is not 1, so no request is sent.
                        viewModelScope.launch(Dispatchers.Main) {
                            ToastUtils.showShort(BaseApp.getS(R.string.not_vip))
                        }
                    }
                }else{
                    viewModelScope.launch(Dispatchers.Main) {
                        ToastUtils.showShort(BaseApp.getS(R.string.not_vip_day))
                    }
                }

            }
        })
    }

}
