/*
 * Keeps one process-wide list of analytics backends and sends each event to them in registration
 * order, logging the method name first while DEBUG is set. The expected order is:
 * defaultRegisterAnalytics stores the Application, registerAnalytics adds a backend and runs its
 * preInit at once, and doInit then runs init on all of them. Only after that do event calls reach
 * initialized backends. Backends read the shared application and ol fields from here.
 */
package com.sy277.thirdsdk

import android.app.Activity
import android.app.Application
import android.util.Log

object AnalyticsHelper: AnalyticsBase{
    private const val TAG = "Analytics"
    const val DEBUG = true
    /**
     * The order backends are added is the order events are sent; a backend added twice gets every
     * event twice and its preInit twice.
     */
    private val list = mutableListOf<AnalyticsBase>()
    /**
     * Must be set through defaultRegisterAnalytics before any backend reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: Application
    /**
     * Optional listener that UmengAnalytics calls with the OAID once it is fetched; when null,
     * only this listener is skipped and the OAID still goes to the backends.
     */
    var ol:OaidCallback? = null

    fun setOaidCallback(ocb:OaidCallback){
        AnalyticsHelper.ol = ocb
    }

    fun defaultRegisterAnalytics(app: Application){
        application = app
        // Reads the name of the current method from the stack trace frame at index 1 so the log
        // shows which entry point ran; every forwarder below repeats this.
        val name = Thread.currentThread().stackTrace[1].methodName
        if(DEBUG)showLog(name)
    }

    fun registerAnalytics(
        base: AnalyticsBase,
        channel: String?
    ){
        val name = Thread.currentThread().stackTrace[1].methodName
        if(DEBUG)showLog(name)
        // The backend is stored before preInit runs, so it stays listed even if preInit throws.
        list.add(base)
        base.preInit(channel)
    }

    /**
     * This, not the overridden init, is what starts every registered backend; with an empty list
     * it does nothing.
     */
    fun doInit(channel: String?){
        list.forEach {
            it.init(channel)
        }
    }

    override fun preInit(channel: String?) {}

    /**
     * Only logs; unlike the other events, it does not forward to the backends.
     */
    override fun init(channel: String?) {
        val name = Thread.currentThread().stackTrace[1].methodName
        if(DEBUG)showLog(name)
    }

    override fun login(uid: String?) {
        val name = Thread.currentThread().stackTrace[1].methodName
        if(DEBUG)showLog(name)
        list.forEach {
            it.login(uid)
        }
    }

    override fun register(uid: String?) {
        val name = Thread.currentThread().stackTrace[1].methodName
        if(DEBUG)showLog(name)
        list.forEach {
            it.register(uid)
        }
    }

    override fun payOrder(amount: Int) {
        val name = Thread.currentThread().stackTrace[1].methodName
        if(DEBUG)showLog(name)
        list.forEach {
            it.payOrder(amount)
        }
    }

    override fun createRole(roleId: String?) {
        val name = Thread.currentThread().stackTrace[1].methodName
        if(DEBUG)showLog(name)
        list.forEach {
            it.createRole(roleId)
        }
    }

    override fun consumeGameCoin(amount: Int, name: String) {
        val methodName = Thread.currentThread().stackTrace[1].methodName
        if(DEBUG)showLog(methodName)
        list.forEach {
            it.consumeGameCoin(amount,name)
        }
    }

    override fun passGate(name: String?) {
        val methodName = Thread.currentThread().stackTrace[1].methodName
        if(DEBUG)showLog(methodName)
        list.forEach {
            it.passGate(name)
        }
    }

    override fun roleLevelUp(roleId: String?, level: Int) {
        val name = Thread.currentThread().stackTrace[1].methodName
        if(DEBUG)showLog(name)
        list.forEach {
            it.roleLevelUp(roleId,level)
        }
    }

    override fun roleVipLevelUp(roleId: String?, vipLevel: Int) {
        val name = Thread.currentThread().stackTrace[1].methodName
        if(DEBUG)showLog(name)
        list.forEach {
            it.roleVipLevelUp(roleId,vipLevel)
        }
    }

    override fun resume(activity: Activity?, name: String?) {
        val methodName = Thread.currentThread().stackTrace[1].methodName
        if(DEBUG)showLog(methodName)
        list.forEach {
            it.resume(activity,name)
        }
    }

    override fun pause(activity: Activity?, name: String?) {
        val methodName = Thread.currentThread().stackTrace[1].methodName
        if(DEBUG)showLog(methodName)
        list.forEach {
            it.pause(activity,name)
        }
    }

    override fun appKill() {
        val name = Thread.currentThread().stackTrace[1].methodName
        if(DEBUG)showLog(name)
        list.forEach {
            it.appKill()
        }
    }

    override fun onOAID(oaid: String) {
        val name = Thread.currentThread().stackTrace[1].methodName
        if(DEBUG)showLog(name)
        list.forEach {
            it.onOAID(oaid)
        }
    }

    private fun showLog(methodName: String) {
        Log.e(TAG,methodName)
    }

    /**
     * Unlike the other forwarders, this and onPermissionResult write no log line.
     */
    override fun onPrivacy(state: Int) {
        list.forEach {
            it.onPrivacy(state)
        }
    }

    override fun onPermissionResult(
        requestCode: Int,
        permissions: Array<String>,
        results: IntArray
    ) {
        list.forEach {
            it.onPermissionResult(requestCode, permissions, results)
        }
    }
}
