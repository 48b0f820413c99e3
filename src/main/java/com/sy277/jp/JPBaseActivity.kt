/*
 * Base activity that gives each screen a fixed font scale and width-based density. It also shows
 * or dismisses one blocking loading dialog when an SHEvent is posted on EventBus. Events reach
 * showHide on the main thread, and showHide passes them to showLoading or loadingComplete, which
 * share the loading field.
 */
package com.sy277.jp

import android.content.res.Resources

import androidx.activity.ComponentActivity

import com.blankj.utilcode.util.AdaptScreenUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class JPBaseActivity : ComponentActivity() {
    /**
     * Holds the current dialog; it is null until a show event arrives and becomes null again after
     * loadingComplete.
     */
    private var loading: MMLoading? = null
    override fun getResources(): Resources {
        val mResources = super.getResources()
        val config = mResources.configuration
        // Pinning fontScale to 1 keeps the system font size setting from enlarging text;
        // AdaptScreenUtils then rescales density against a design width of 360.
        config.fontScale = 1f
        mResources.updateConfiguration(config, mResources.displayMetrics)
        return AdaptScreenUtils.adaptWidth(
            mResources,
            360
        )
    }

    private fun showLoading(msg: String) {
        // An existing dialog is reused as it is, so a second show event before a hide keeps the
        // first message.
        if (null == loading) {
            loading = MMLoading.Builder(
                this
            )
                .setCancelOutside(false)
                .setCancelable(false)
                .setShowMessage(msg.isNullOrEmpty() == false)
                .setMessage(msg)
                .create()
        }
        loading?.show()
    }

    private fun loadingComplete() {
        loading?.dismiss()
        loading = null
    }

    override fun onResume() {
        super.onResume()
        // Registered at the first resume and kept until destroy, so loading events sent during
        // pause are still received.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showHide(e: SHEvent) {
        if (e.isShow) showLoading(e.msg)
        else loadingComplete()
    }
}
