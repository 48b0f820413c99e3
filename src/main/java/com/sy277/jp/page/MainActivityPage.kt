/*
 * Lays out the main page as a column: a white status-bar strip, then a title bar with the app name
 * whose back arrow finishes the hosting activity. Below them come a hint while MainJPVM has no
 * pages and a row with one label per page. Pages are read as Compose state, so the row recomposes
 * whenever the view model's list changes.
 */
package com.sy277.jp.page

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.sy277.app.R
import com.sy277.jp.C6
import com.sy277.jp.C9
import com.sy277.jp.CF3
import com.sy277.jp.CMain
import com.sy277.jp.White
import com.sy277.jp.component.StatusBar
import com.sy277.jp.component.TitleBar
import com.sy277.jp.vm.MainJPVM

/**
 * The page of JPMainActivity: the title bar and the tabs of MainJPVM's pages (string ids), the one
 * of mainTabState marked; the view model starts with none.
 */
@Composable
fun MainActivityPage(vm: MainJPVM = viewModel()) {
    val pages = vm.pages.collectAsState()
    // When the context is not an Activity, the cast yields null and the back arrow does nothing.
    val activity = LocalContext.current as? Activity
    Column(modifier = Modifier.fillMaxSize().background(CF3)) {
        StatusBar(White)
        TitleBar(stringResource(id = R.string.app_name), { activity?.finish() })
        if (pages.value.isEmpty()) {
            Text(stringResource(id = R.string.jp_main_no_pages), modifier = Modifier.padding(15.dp), color = C9, fontSize = 14.sp)
        }
        Row {
            // Each entry is a string resource id. The label whose index equals mainTabState's
            // value is drawn in CMain and the rest in C6. The labels have no click handler here,
            // so tapping them changes nothing.
            pages.value.forEachIndexed { i, page ->
                Text(
                    stringResource(id = page),
                    modifier = Modifier.padding(15.dp),
                    color = if (i == vm.mainTabState.value) CMain else C6,
                    fontSize = 15.sp
                )
            }
        }
    }
}
