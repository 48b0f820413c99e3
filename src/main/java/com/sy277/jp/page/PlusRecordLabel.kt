/*
 * Composable label that shows the goumaijilu string in C2 at 12 sp and, when tapped, calls the
 * view model's plusRecord through RecordPlusClick.
 */
package com.sy277.jp.page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sy277.app.R
import com.sy277.jp.C2
import com.sy277.jp.vm.PlusJPVM

internal class PlusRecordLabel(private val vm:PlusJPVM):@Composable ()->Unit{
    @Composable
    override fun invoke() {
        Text(
            stringResource(id = R.string.goumaijilu),
            modifier = Modifier
                .clickable(onClick = RecordPlusClick(vm))
                .padding(horizontal = 16.dp, vertical = 10.dp),
            color = C2,
            fontSize = 12.sp,
        )
    }
}
