/*
 * Sends each AnalyticsBase event to the Umeng SDK, mostly as a pair of custom events built from
 * the same values, one of them named with a double-underscore prefix. It relies on AnalyticsHelper
 * for the Application and for sending the OAID on to every backend. It expects preInit, then init,
 * before any events; onPrivacy reinitializes using the channel saved by init.
 */
package com.sy277.thirdsdk

import android.app.Activity
import android.util.Log
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class UmengAnalytics : AnalyticsBase{
    /**
     * Starts empty; init stores the channel with its default applied so onPrivacy can reuse it.
     */
    private var _channel = ""
    override fun init(channel: String?) {
        // The default applies only to the stored field; the SDK call below uses the raw channel,
        // so a null channel yields "C_null" there.
        _channel = channel ?: "ea0000001"
        UMConfigure.init(
            AnalyticsHelper.application,
            UMKeyConfig.key,
            "C_" + channel,
            UMConfigure.DEVICE_TYPE_PHONE,null)
        UMConfigure.setLogEnabled(false)
        UMConfigure.setEncryptEnabled(false)
        UMConfigure.setProcessEvent(false)

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        MobclickAgent.setScenarioType(
            AnalyticsHelper.application,
            MobclickAgent.EScenarioType.E_UM_GAME)
        // Forward the OAID to the registered callback and all analytics
        UMConfigure.getOaid(AnalyticsHelper.application) { s ->
            if (s != null) {
                Log.e("UMENG_OAID", s)
                AnalyticsHelper.ol?.callback(s)
                // This goes on to every registered backend, including this class, whose onOAID
                // does nothing.
                AnalyticsHelper.onOAID(s)
            }
        }
    }

    override fun login(uid: String?) {
        // A null uid becomes "zh_null" through string templating, here and in the event maps.
        MobclickAgent.onProfileSignIn("zh_$uid")
        val loginHashMap = HashMap<String, String>()
        loginHashMap["userid"] = "zh_$uid"
        MobclickAgent.onEvent(AnalyticsHelper.application, "e_login", loginHashMap)
        val loginHashMap2 = HashMap<String, String>()
        loginHashMap2["userid"] = "zh_$uid"
        MobclickAgent.onEvent(AnalyticsHelper.application, "__login", loginHashMap2)
    }

    override fun register(uid: String?) {
        val registerHashMap = HashMap<String, String>()
        registerHashMap["userid"] = "zh_$uid"
        MobclickAgent.onEvent(AnalyticsHelper.application, "e_register", registerHashMap)
        val registerHashMap2 = HashMap<String, String>()
        registerHashMap2["userid"] = "zh_$uid"
        MobclickAgent.onEvent(AnalyticsHelper.application, "__register", registerHashMap2)
    }

    override fun payOrder(amount: Int) {
        // One timestamp id ties the submit and finish events of this order together.
        val orderId = "" + System.currentTimeMillis()

        val payHashMap = HashMap<String, String>()
        payHashMap["amount"] = amount.toString()
        MobclickAgent.onEvent(AnalyticsHelper.application, "e_pay", payHashMap)
        val payHashMap2 = HashMap<String, String>()
        payHashMap2["orderid"] = orderId
        payHashMap2["item"] = "coin"
        payHashMap2["amount"] = amount.toString()
        // The same amount is sent as both amount and price; payOrder(1) sends "1" for each, in all
        // three events.
        payHashMap2["price"] = amount.toString()
        MobclickAgent.onEvent(AnalyticsHelper.application, "__submit_payment", payHashMap2)
        val payHashMap3 = HashMap<String, String>()
        payHashMap3["orderid"] = orderId
        payHashMap3["item"] = "coin"
        payHashMap3["amount"] = amount.toString()
        payHashMap3["price"] = amount.toString()
        MobclickAgent.onEvent(AnalyticsHelper.application, "__finish_payment", payHashMap3)
    }

    override fun createRole(roleId: String?) {
        val createRoleHashMap = HashMap<String, String>()
        createRoleHashMap["role_id"] = roleId ?: "unknow"
        MobclickAgent.onEvent(AnalyticsHelper.application, "create_role", createRoleHashMap)
        // Both events share one map, which is not changed between the two calls.
        MobclickAgent.onEvent(AnalyticsHelper.application, "__create_role", createRoleHashMap)
    }

    override fun consumeGameCoin(amount: Int, name: String) {
        // The name parameter is not sent; only the amount and a fixed item label are.
        val passGateHashMap2 = HashMap<String, String>()
        passGateHashMap2["amount_amount"] = amount.toString()
        passGateHashMap2["game_item"] = "good_item"
        MobclickAgent.onEvent(
            AnalyticsHelper.application,
            "um_plus_game_use",
            passGateHashMap2
        )
        MobclickAgent.onEvent(
            AnalyticsHelper.application,
            "__um_plus_game_use",
            passGateHashMap2
        )
    }

    override fun passGate(name: String?) {
        val passGateHashMap = HashMap<String, String>()
        passGateHashMap["game_level"] = name ?: "unknow_id"
        MobclickAgent.onEvent(
            AnalyticsHelper.application,
            "um_plus_game_level",
            passGateHashMap
        )
        MobclickAgent.onEvent(
            AnalyticsHelper.application,
            "__um_plus_game_level",
            passGateHashMap
        )
    }

    override fun roleLevelUp(roleId: String?, level: Int) {
        val levelUpHashMap = HashMap<String, String>()
        levelUpHashMap["role_id"] = roleId ?: "unknow"
        levelUpHashMap["level"] = level.toString()
        // The level is sent as text; roleLevelUp(id, 100) sends level "100" in both events.
        MobclickAgent.onEvent(AnalyticsHelper.application, "role_level_up", levelUpHashMap)
        MobclickAgent.onEvent(AnalyticsHelper.application, "__role_level_up", levelUpHashMap)
    }

    override fun roleVipLevelUp(roleId: String?, vipLevel: Int) {
        val vipLevelUpHashMap = HashMap<String, String>()
        vipLevelUpHashMap["role_id"] = roleId ?: "unknow"
        vipLevelUpHashMap["vip_level"] = vipLevel.toString()
        MobclickAgent.onEvent(
            AnalyticsHelper.application,
            "role_vip_level_up",
            vipLevelUpHashMap
        )
        MobclickAgent.onEvent(
            AnalyticsHelper.application,
            "__role_vip_level_up",
            vipLevelUpHashMap
        )
    }

    override fun resume(activity: Activity?, name: String?) {
        // Page tracking runs only when activity is null and name is set; TestThirdSDKActivity
        // passes itself, so nothing is sent for that screen.
        if (activity != null) {
        } else if (name != null) {
            MobclickAgent.onPageStart(name)
            Log.e("UMENG", "resume : $name")
        }
    }

    override fun pause(activity: Activity?, name: String?) {
        // Mirrors resume: onPageEnd is called only for a null activity with a name.
        if (activity != null) {
        } else if (name != null) {
            MobclickAgent.onPageEnd(name)
            Log.e("UMENG", "pause : $name")
        }
    }

    override fun appKill() {
        MobclickAgent.onKillProcess(AnalyticsHelper.application)
    }

    override fun onPrivacy(state: Int) {
        // The state value is ignored; any call reinitializes the SDK with the stored channel and
        // then records e_open_app.
        UMConfigure.init(
            AnalyticsHelper.application,
            UMKeyConfig.key,
            "C_"+(_channel?:"ea0000001"),
            UMConfigure.DEVICE_TYPE_PHONE,null
        )
        MobclickAgent.onEvent(AnalyticsHelper.application,"e_open_app")
    }

    override fun preInit(channel: String?) {
        // Called by AnalyticsHelper.registerAnalytics, so the Application must be set before
        // registering; a null channel yields "C_null".
        UMConfigure.preInit(AnalyticsHelper.application,UMKeyConfig.key,"C_$channel")
    }

    override fun onOAID(oaid: String) {
    }

    override fun onPermissionResult(
        requestCode: Int,
        permissions: Array<String>,
        results: IntArray
    ) {
    }
}
