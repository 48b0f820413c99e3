package com.sy277.jp.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.sy277.app.BaseApp
import com.sy277.app.R
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.tool.ToastT
import com.sy277.app1.core.view.plus.PlusViewModel
import com.sy277.app1.model.plus.PlusInfo
import com.sy277.app1.model.plus.PlusPageDataVo
import com.sy277.app1.model.plus.PlusPageVo
import com.sy277.app1.model.plus.PlusRecordVo
import com.sy277.app1.parseTime
import com.sy277.jp.C2
import com.sy277.jp.C6
import com.sy277.jp.CF3
import com.sy277.jp.CFF2B2B
import com.sy277.jp.JPPlusActivity
import com.sy277.jp.RCS10
import com.sy277.jp.White

/**
 * The Plus page of JPPlusActivity: a title bar (back, purchase records), the user's membership and
 * the plans the vip centre offers. The records open in JPPlusActivity's record dialog.
 */
@Composable
fun PlusScreen(vm: PlusViewModel = viewModel()) {
    val plusData = remember { mutableStateOf<PlusPageDataVo?>(null) }
    LaunchedEffect(vm) {
        vm.userVipCenter(object : OnBaseCallback<PlusPageVo>() {
            override fun onSuccess(data: PlusPageVo?) {
                if (data != null && data.isStateOK) {
                    plusData.value = data.data
                } else {
                    ToastT.error(data?.msg ?: "")
                }
            }
        })
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CF3)
            .statusBarsPadding()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(White),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.mipmap.ic_actionbar_back),
                contentDescription = null,
                modifier = Modifier
                    .clickable(onClick = FinishPlusActivity)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )
            Text(
                stringResource(id = R.string._277_plus),
                modifier = Modifier.weight(1f),
                color = C2,
                fontSize = 17.sp
            )
            Text(
                stringResource(id = R.string.goumaijilu),
                modifier = Modifier
                    .clickable { showRecords(vm) }
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                color = C2,
                fontSize = 12.sp
            )
        }

        Text(
            plusState(plusData.value?.user_vip),
            modifier = Modifier
                .padding(15.dp)
                .fillMaxWidth()
                .background(White, RCS10)
                .padding(15.dp),
            color = C2,
            fontSize = 15.sp
        )

        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            items(plusData.value?.amount_arr ?: emptyList()) { card ->
                Row(
                    modifier = Modifier
                        .padding(horizontal = 15.dp, vertical = 5.dp)
                        .fillMaxWidth()
                        .background(White, RCS10)
                        .padding(15.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "${card.expiry_time ?: 0}${stringResource(id = R.string.tian)}",
                        color = C6,
                        fontSize = 14.sp
                    )
                    Text(
                        "${stringResource(id = R.string.yuan)}${card.total ?: 0}",
                        color = CFF2B2B,
                        fontSize = 16.sp
                    )
                }
            }
        }
    }
}

/**
 * The membership line, read as PlusFragment reads it: the Plus VIP end time first, then the Plus
 * one (both in seconds); none in the future means no membership.
 */
private fun plusState(info: PlusInfo?): String {
    val now = System.currentTimeMillis()
    val vipTime = (info?.endtime_vip ?: 0L) * 1000L
    val normalTime = (info?.endtime ?: 0L) * 1000L
    return when {
        vipTime > now -> BaseApp.getS(R.string.plusvip) + " · " +
                BaseApp.getS(R.string.huiyuandaoqi) + ": " + parseTime(vipTime)
        normalTime > now -> BaseApp.getS(R.string.plus_normal) + " · " +
                BaseApp.getS(R.string.huiyuandaoqi) + ": " + parseTime(normalTime)
        else -> BaseApp.getS(R.string.ninweikaitongplushuiyuan)
    }
}

private fun showRecords(vm: PlusViewModel) {
    vm.plusRecord(object : OnBaseCallback<PlusRecordVo>() {
        override fun onSuccess(data: PlusRecordVo?) {
            val list = data?.data
            if (data != null && data.isStateOK && !list.isNullOrEmpty()) {
                JPPlusActivity.activity?.showRecordList(list)
            } else {
                ToastT.info(BaseApp.getS(R.string.plus_no_record_tips))
            }
        }
    })
}
