/*
 * Manual test screen: each button in the ttsa layout sends one fixed sample event through
 * AnalyticsHelper. onResume and onPause forward the lifecycle with this activity and its local
 * class name. The Init button calls AnalyticsHelper.init, which only logs, so backends must
 * already be registered and started through doInit elsewhere for events to reach them.
 */
package com.sy277.thirdsdk

import android.app.Activity
import android.os.Bundle
import android.widget.Button

class TestThirdSDKActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ttsa)
        // requireViewById throws if an id is missing from the layout, so every button id here must
        // exist in ttsa.
        requireViewById<Button>(R.id.btnInit).setOnClickListener {
            init()
        }
        requireViewById<Button>(R.id.btnLogin).setOnClickListener {
            login()
        }
        requireViewById<Button>(R.id.btnRegister).setOnClickListener {
            register()
        }
        requireViewById<Button>(R.id.btnPay1).setOnClickListener {
            pay()
        }
        requireViewById<Button>(R.id.btnCreateRole).setOnClickListener {
            createRole()
        }
        requireViewById<Button>(R.id.btnConsume).setOnClickListener {
            consume()
        }
        requireViewById<Button>(R.id.btnGate).setOnClickListener {
            passGate()
        }
        requireViewById<Button>(R.id.btnLevelUp).setOnClickListener {
            levelUp()
        }
        requireViewById<Button>(R.id.btnVipLevelUp).setOnClickListener {
            vipLevelUp()
        }

    }

    private fun init(){
        AnalyticsHelper.init("ea9990009")
    }

    private fun login(){
        AnalyticsHelper.login("test_third_sdk")
    }

    private fun register(){
        AnalyticsHelper.register("test_third_sdk")
    }

    private fun pay(){
        AnalyticsHelper.payOrder(1)
    }

    private fun createRole(){
        AnalyticsHelper.createRole("test_third_sdk")
    }

    private fun consume(){
        AnalyticsHelper.consumeGameCoin(1,"test_third_sdk")
    }

    private fun passGate(){
        AnalyticsHelper.passGate("测试关卡1")
    }

    private fun vipLevelUp(){
        AnalyticsHelper.roleVipLevelUp("test_third_sdk",1)
    }

    private fun levelUp(){
        AnalyticsHelper.roleLevelUp("test_third_sdk",100)
    }

    override fun onResume() {
        super.onResume()
        // Because a non-null activity is passed, UmengAnalytics skips its manual page tracking for
        // this screen.
        AnalyticsHelper.resume(this,localClassName)
    }

    override fun onPause() {
        super.onPause()
        AnalyticsHelper.pause(this,localClassName)
    }
}
