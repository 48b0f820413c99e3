/*
 * Defines the event hooks every analytics backend implements. AnalyticsHelper implements it too
 * and forwards each call to its registered backends, so a method added here must be implemented in
 * every implementation.
 */
package com.sy277.thirdsdk

import android.app.Activity

interface AnalyticsBase {
    fun preInit(channel: String?)
    fun init(channel: String?)
    fun login(uid: String?)
    fun register(uid: String?)
    fun payOrder(amount: Int)
    fun createRole(roleId: String?)
    fun consumeGameCoin(amount: Int, name: String)
    fun passGate(name: String?)
    fun roleLevelUp(roleId: String?, level: Int)
    fun roleVipLevelUp(roleId: String?, vipLevel: Int)
    fun resume(activity: Activity?, name: String?)
    fun pause(activity: Activity?, name: String?)
    fun appKill()
    fun onOAID(oaid: String)
    fun onPrivacy(state: Int)
    fun onPermissionResult(requestCode: Int, permissions: Array<String>, results: IntArray)
}
