/*
 * Supplies four composable bodies for lazy-list items that make up the add-new-bank-card screen.
 * Each one is a LazyItemScope extension, so a lazy column can take it directly as an item body.
 * They draw a status bar and title bar, a 20 dp gap, a centred image above the payment amount, and
 * a block of tip lines. The amount is read from PayDataHelper.instance every time the third body
 * composes.
 */
package com.sy277.jp.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sy277.app.R
import com.sy277.jp.JPBindNewCardActivity
import com.sy277.jp.C2
import com.sy277.jp.CMain
import com.sy277.jp.component.StatusBar
import com.sy277.jp.component.TitleBar
import com.sy277.jp.White
import com.sy277.v22.PayDataHelper

internal object BindNewCardScreenLambdas {
    /**
     * The back action uses a safe call on the stored activity, so a tap does nothing when no
     * activity is set.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        StatusBar(color =  White)
        TitleBar(title = stringResource(R.string.add_new_bank), onBack = {
            JPBindNewCardActivity.activity?.finish()
        })
    }
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.size(20.dp)) }
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ContentScale.FillBounds stretches the image to exactly 100 by 100 dp, which distorts
            // it if its own aspect ratio differs.
            Image(
                painter = painterResource(id = R.mipmap.ic_store_dlg_union),
                contentDescription = null,
                modifier = Modifier
                    .width(100.dp)
                    .height(100.dp),
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.size(10.dp))
            // mAmount is converted with toFloat and formatted to two decimals, so 12.5 shows as "¥
            // 12.50". String.format uses the default locale, so the decimal separator can be a
            // comma.
            Text(
                text = "¥ ${String.format("%.2f", PayDataHelper.instance.mAmount.toFloat())}",
                color = CMain,
                fontSize = 25.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.size(20.dp))
        }
    }
    /**
     * The tip lines sit in a left-aligned column with 15 dp horizontal padding, and the 40 dp
     * spacer comes after that column inside the item.
     */
    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "温馨提示:", color = C2, fontSize = 12.sp)
            Text(text = "1.请确保银行卡预留手机号为注册手机号；", color = C2, fontSize = 12.sp)
            Text(text = "2.绑定银行卡仅支持银联类型银行卡；", color = C2, fontSize = 12.sp)
            Text(
                text = "3.请确保银行卡为本人所有，绑定他人银行卡则无法成功储值。",
                color = C2,
                fontSize = 12.sp
            )
            Text(
                text = "4.银联支付仅支持中国大陆地区开户的银行卡。",
                color = C2,
                fontSize = 12.sp
            )
        }
        Spacer(modifier = Modifier.size(40.dp))
    }
}
