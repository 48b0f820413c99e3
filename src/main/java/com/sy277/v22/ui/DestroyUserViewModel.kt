/*
 * Passes the destroy-user call from the fragments to DestroyRepository, using the app-wide BaseApp
 * instance as its Application.
 */
package com.sy277.v22.ui

import android.app.Application
import com.lorvinix.base.AbsViewModel
import com.sy277.app.BaseApp
import com.sy277.app.core.data.model.BaseResponseVo
import com.sy277.app.core.inner.OnNetWorkListener

class DestroyUserViewModel : AbsViewModel<DestroyRepository>(BaseApp.mInstance as Application?) {

    fun destroyUser(pwd: String, onNetWorkListener: OnNetWorkListener<BaseResponseVo<Any?>?>) {
        // When mRepository is null, nothing is sent and the listener is never called.
        if (mRepository != null) mRepository!!.destroyUser(pwd, onNetWorkListener)
    }
}
