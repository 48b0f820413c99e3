/*
 * Handles the reply to the destroy-user request started from Step2Fragment. When isStateOK holds,
 * it clears local user data and opens Step3Fragment. Any other reply shows a toast and closes the
 * host activity. onBefore, onFailure and onAfter do nothing.
 */
package com.sy277.v22.ui

import com.blankj.utilcode.util.ToastUtils
import com.sy277.app.core.data.model.BaseResponseVo
import com.sy277.app.core.inner.OnNetWorkListener
import com.sy277.app.model.UserInfoModel

class DestroyResultListener(private val fragment: Step2Fragment) : OnNetWorkListener<BaseResponseVo<Any?>?> {
    override fun onBefore() {
    }

    override fun onSuccess(data: BaseResponseVo<Any?>?) {
        if (data != null && data.isStateOK) {
            UserInfoModel.getInstance().destroyUser()
            fragment.startFragment(Step3Fragment())
        } else {
            // A null reply or a null msg falls back to the fixed failure text.
            ToastUtils.showShort(data?.msg ?: "注销失败")
            fragment.activity?.finish()
        }
    }

    override fun onFailure(message: String?) {
    }

    override fun onAfter() {
    }
}
