/*
 * Invoked as a no-argument callback, shows a long toast saying permission was denied.
 */
package com.sy277.app1.core.view.game

import com.blankj.utilcode.util.ToastUtils

internal object DownloadDeniedToast : Function0<Unit> {
    override fun invoke() {
        ToastUtils.showLong("权限被拒绝,无法保存游戏安装包")
    }
}
