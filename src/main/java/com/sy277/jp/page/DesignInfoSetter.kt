/*
 * Semantics block for a ConstraintLayout: invoking it on a semantics receiver stores the given
 * Measurer as that node's design info provider.
 */
package com.sy277.jp.page

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * 将 measurer 设置为布局的设计信息提供者（供工具使用）
 * */
class DesignInfoSetter(private val measurer: Measurer):(SemanticsPropertyReceiver.()->Unit){
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.designInfoProvider = measurer
    }

}
