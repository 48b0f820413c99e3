/*
 * Renders a bank-card management list in Compose, backed by a BankCardVM whose list state flow
 * drives the rows. MyBankCardScreen collects that flow, pins AddBankCard as a sticky header, then
 * shows either EmptyBankCard or one BankCard row per entry. On first composition it asks the view
 * model to refresh the list and then init the card. Tapping a row opens an unbind dialog on the
 * JPMyBankCardActivity instance, and a confirmed dialog calls vm.unBind. getIconByBank maps a
 * card's bank id to a drawable and falls back to a default icon.
 */
package com.sy277.jp.page

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.sy277.app.R
import com.sy277.app.core.data.model.pay.BankCard
import com.sy277.app.utils.BTUtils
import com.sy277.jp.CF3
import com.sy277.jp.JPBindNewCardActivity
import com.sy277.jp.JPMyBankCardActivity
import com.sy277.jp.RCS10
import com.sy277.jp.C6
import com.sy277.jp.White
import com.sy277.jp.vm.BankCardVM

import java.util.Locale

/**
 * The opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyBankCardScreen(vm: BankCardVM = viewModel()) {
    // Recomposition follows each new list emitted by the view model, so unbinding or refreshing
    // updates the rows without extra wiring.
    val list = vm.list.collectAsState()
    // The bottom padding converts the navigation bar height from pixels to dp, so the last rows
    // sit above the system navigation bar.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(CF3)
            .padding(bottom = SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()).dp)
    ) {
        // Being a sticky header, the add-card row stays pinned at the top while the cards scroll
        // beneath it.
        stickyHeader {
            AddBankCard()
        }
        item {
            Spacer(modifier = Modifier.height(12.dp))
        }
        // A null list and an empty list both show the single placeholder item, so no card rows are
        // built in either case.
        if (list.value.isNullOrEmpty()) {
            item {
                EmptyBankCard()
            }
        } else {
            // The item count and each card are read from list.value at composition time; the null
            // fallback of 0 can't be hit here because the empty check above has already been
            // passed.
            items(list.value?.size ?: 0) {
                BankCard(card = list.value?.get(it), vm)
            }
        }
        item {
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
    // A constant key makes this effect run once when the screen enters composition and not on
    // later recompositions; freshCardList is called before initCard.
    LaunchedEffect(null) {
        vm.freshCardList()
        vm.initCard()
    }
}

@Composable
fun EmptyBankCard() {
    // The 147 by 121 dp image is centred inside a 220 dp tall box, which leaves vertical space
    // around it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(220.dp), contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.mipmap.bank_empty),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .width(147.dp)
                .height(121.dp)
        )
    }
}

@Composable
fun AddBankCard() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(White)
            .clickable { JPBindNewCardActivity.launch(JPMyBankCardActivity.activity) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painterResource(id = R.mipmap.card_add),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 5.dp)
                .size(15.dp)
        )
        Text(
            text = "添加银行卡",
            modifier = Modifier,
            color = C6,
            fontSize = 15.sp
        )
    }
}

@Composable
fun BankCard(card: BankCard?, vm: BankCardVM) {
    // A null card renders nothing, and inside apply the names bank_id, bank_name and
    // account_number refer to this card's properties.
    card?.apply {
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .padding(vertical = 5.dp)
                .fillMaxWidth()
                .height(90.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color(0xFF63B4ED),
                            Color(0xFF3789C8),
                        )
                    ),
                    shape = RCS10
                )
                .clickable {
                    // If the activity reference is null, the safe call skips the dialog and no
                    // unbind happens.
                    JPMyBankCardActivity.activity?.showUnBindDialog {
                        // Only a true result from the dialog leads to unbinding, so a dismissal or
                        // a false result leaves the card bound.
                        if (it) {
                            vm.unBind(card)
                        }
                    }
                }
        ) {
            val (bankIcon) = createRefs()
            Image(
                painter = painterResource(id = getIconByBank(bank_id)),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .clip(shape = CircleShape)
                    .constrainAs(bankIcon) {
                        // The icon spans 10 to 40 dp from the top of the 90 dp card and starts 25
                        // dp in from the leading edge.
                        top.linkTo(parent.top, margin = 10.dp)
                        start.linkTo(parent.start, margin = 25.dp)
                    }
            )
            Text(
                text = bank_name ?: "",
                modifier = Modifier
                    .constrainAs(createRef()) {
                        // The bank name shares the icon's vertical centre and starts 10 dp after
                        // it, and a missing name shows as empty text.
                        centerVerticallyTo(bankIcon)
                        start.linkTo(bankIcon.end, margin = 10.dp)
                    },
                color = White,
                fontSize = 14.sp
            )
            Text(
                text = BTUtils.hideBankNo(account_number),
                modifier = Modifier
                    .constrainAs(createRef()) {
                        // The number sits 10 dp below the icon, at 50 dp from the top, and shares
                        // the name's start edge, so the two texts line up.
                        top.linkTo(bankIcon.bottom, margin = 10.dp)
                        start.linkTo(bankIcon.end, margin = 10.dp)
                    },
                color = White,
                fontSize = 14.sp
            )
        }
    }
}

fun getIconByBank(bankId: String?): Int {
    // The id is lowercased with the default locale before matching, so "ABC" hits the "abc"
    // branch; a null or unknown id falls through to b_unionpay.
    return when (bankId?.lowercase(Locale.getDefault())) {
        "abc" -> R.drawable.b_abc
        "bcm" -> R.drawable.b_bcm
        "bob" -> R.drawable.b_bob
        "boc" -> R.drawable.b_boc
        "ccb" -> R.drawable.b_ccb
        "ceb" -> R.drawable.b_ceb
        "cib" -> R.drawable.b_cib
        "cmb" -> R.drawable.b_cmb
        "gdb" -> R.drawable.b_gdb
        "hxb" -> R.drawable.b_hxb
        "pab" -> R.drawable.b_pab
        "cmbc" -> R.drawable.b_cmbc
        "icbc" -> R.drawable.b_icbc
        "psbc" -> R.drawable.b_psbc
        "spdb" -> R.drawable.b_spdb
        "citic" -> R.drawable.b_citic
        "hubeibank" -> R.drawable.b_hubeibank
        else -> R.drawable.b_unionpay
    }
}
