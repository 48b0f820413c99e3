/*
 * Click callback that forwards each tap to the view model's plusRecord.
 */
package com.sy277.jp.page

import com.sy277.jp.vm.PlusJPVM

internal class RecordPlusClick(private val vm:PlusJPVM):()->Unit{
    override fun invoke() {
        vm.plusRecord()
    }

}
