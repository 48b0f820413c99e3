/*
 * Draws one lazy-list item of the Plus page: a white rounded card whose six parts are laid out by
 * ConstraintLayoutContent. Tab and reward choices sit in isLeft and isTop, which the caller owns.
 * Reading their .value during composition makes the card recompose when the click actions built
 * here change them. isGetPtb and plusDay are only read, for the claimed labels and the member-day
 * amount.
 */
package com.sy277.jp.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.sy277.app.R
import com.sy277.app1.model.plus.PlusDayBean
import com.sy277.jp.C2
import com.sy277.jp.C9
import com.sy277.jp.CDC8D0B
import com.sy277.jp.CDC8D0B2
import com.sy277.jp.CMain
import com.sy277.jp.RCS15
import com.sy277.jp.White
import com.sy277.jp.vm.PlusJPVM

/**
 * The member rewards card of the Plus page, a ConstraintLayout: the daily rewards (left tab) and
 * the member day (right tab).
 */
internal class PlusScreenItem(
    private val isLeft: MutableState<Boolean>,
    private val vipLevel: Int,
    private val isTop: MutableState<Boolean>,
    private val isGetPtb: State<Boolean>,
    private val vm: PlusJPVM,
    private val plusDay: State<PlusDayBean?>
) {
    @Composable
    operator fun invoke(it: LazyItemScope) {
        // Padding comes before background, so the white fill sits 15dp in from the sides and 10dp
        // from neighbouring items.
        val modifier =
            Modifier.padding(horizontal = 15.dp).padding(vertical = 10.dp).fillMaxWidth()
                .wrapContentHeight().background(White, RoundedCornerShape(10.dp))
        ConstraintLayout(modifier) {
            ConstraintLayoutContent(isLeft, vipLevel, isTop, isGetPtb, vm, plusDay)
        }
    }
}

/**
 * The card's content: the Plus icon with the two tabs beside it and the top-up link at the end;
 * under them the left tab's reward choice (isTop: reward 1 or 2, claimed through PurchaseClick,
 * which opens the purchase for a non-member) and reward 3, or the right tab's member-day reward.
 */
@Composable
internal fun ConstraintLayoutScope.ConstraintLayoutContent(
    isLeft: MutableState<Boolean>,
    vipLevel: Int,
    isTop: MutableState<Boolean>,
    isGetPtb: State<Boolean>,
    vm: PlusJPVM,
    plusDay: State<PlusDayBean?>
) {
    val (icon, leftTab, rightTab, hint, recharge, body) = createRefs()
    Image(
        painter = painterResource(id = R.drawable.plus_icon),
        contentDescription = null,
        modifier = Modifier.size(36.dp).constrainAs(icon) { ParentTopStart13(this) }
    )
    // The tab colours mirror each other: isLeft true gives this tab C2 and the member-day tab C9,
    // and false swaps them.
    Text(
        stringResource(id = R.string.jp_plus_rewards),
        modifier = Modifier.constrainAs(leftTab) { IconConstraint(icon)(this) }.clickable(onClick = SetLeftAction(isLeft)),
        color = if (isLeft.value) C2 else C9,
        fontSize = 15.sp
    )
    Text(
        stringResource(id = R.string.jp_plus_member_day),
        modifier = Modifier.constrainAs(rightTab) { NameConstraint(leftTab)(this) }.clickable(onClick = ResetIsLeft(isLeft)),
        color = if (isLeft.value) C9 else C2,
        fontSize = 15.sp
    )
    // isGetPtb switches this hint to the same claimed text that the claim word shows.
    Text(
        stringResource(id = if (isGetPtb.value) R.string.yilingqu else R.string.jp_plus_rewards_hint),
        modifier = Modifier.constrainAs(hint) { NameStartIconBottom(leftTab, icon)(this) },
        color = C9,
        fontSize = 11.sp
    )
    // clickable comes before the 14dp vertical padding, so that padding is part of the tap area.
    Text(
        stringResource(id = R.string.jp_plus_top_up),
        modifier = Modifier.constrainAs(recharge) { ParentTopEnd10(this) }.clickable(onClick = OpenRechargeAction)
            .padding(vertical = 14.dp),
        color = CMain,
        fontSize = 12.sp
    )
    // These are the only inline constraints; the bottom link with its 15dp margin lets the
    // wrap-content card grow to hold the row.
    Row(modifier = Modifier.constrainAs(body) {
        top.linkTo(icon.bottom, 20.dp)
        start.linkTo(parent.start, 13.dp)
        bottom.linkTo(parent.bottom, 15.dp)
    }) {
        // Rewards 1 and 2 share isTop: when it is true, reward 1 gets the 1.5dp CDC8D0B frame and
        // reward 2 the 0.5dp CDC8D0B2 one, and the reverse when it is false.
        if (isLeft.value) {
            RewardWord(R.string.jp_plus_reward_1, isTop.value, SetIsTopTrue(isTop))
            RewardWord(R.string.jp_plus_reward_2, !isTop.value, SetIsTopFalse(isTop))
            // The label follows isGetPtb, yet the word stays clickable and always runs
            // PurchaseClick.
            RewardWord(if (isGetPtb.value) R.string.yilingqu else R.string.lingqu, true, PurchaseClick(vipLevel, vm, isTop))
            // Never framed as chosen; it claims coupon 3 directly, with no vipLevel check.
            RewardWord(R.string.jp_plus_reward_3, false, GetCouponThree(vm))
        } else {
            // A null plusDay.value shows the fixed text 0.00; otherwise total is inserted by its
            // string form, unformatted.
            Text(
                "${stringResource(id = R.string.jp_plus_member_day)}: ${plusDay.value?.total ?: "0.00"}",
                modifier = Modifier.padding(end = 10.dp, top = 6.dp),
                color = C2,
                fontSize = 13.sp
            )
            RewardWord(R.string.lingqu, true, PlusDayRewardAction(vm))
        }
    }
}

/** A tappable word of the rewards card, framed when chosen. */
@Composable
private fun RewardWord(text: Int, chosen: Boolean, onClick: () -> Unit) {
    // Padding before border keeps the 8dp gap outside the frame; padding after clickable puts 10dp
    // and 6dp inside both the frame and the tap area.
    Text(
        stringResource(id = text),
        modifier = Modifier
            .padding(end = 8.dp)
            .border(if (chosen) 1.5.dp else 0.5.dp, if (chosen) CDC8D0B else CDC8D0B2, RCS15)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        color = C2,
        fontSize = 13.sp
    )
}
