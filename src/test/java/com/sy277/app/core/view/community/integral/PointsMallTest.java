/*
 * Logs in, opens the mall and taps a goods item by its text to get its exchange dialog, reading
 * the user's points from the count view. The first test confirms the general coupon and waits for
 * the points to drop from 120 to 70, a price of 50, then finds that coupon among the user's
 * coupons. The second opens the large coupon, expects the not-enough panel and a disabled confirm,
 * and then calls CommunityViewModel.exchangeCoupon for id 53 directly to see the server refuse it
 * as well.
 */
package com.sy277.app.core.view.community.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.view.user.welfare.MyCouponsListFragment;
import com.sy277.app.core.vm.community.CommunityViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.pay.callback.BaseCallback;

/** The points mall: an exchange spends the price and the coupon joins the user's coupons; too few points cannot buy. */
public class PointsMallTest extends ScreenTest {

    private static TextView points(Activity mall) {
        return mall.findViewById(R.id.tv_integral_count);
    }

    /**
     * Waits for the goods text, taps it and returns the latest dialog; the assert only holds when
     * the tap showed one.
     */
    private static Dialog exchangeDialog(Activity mall, String goods) throws InterruptedException {
        await("the goods show", () -> findText(mall.getWindow().getDecorView(), goods) != null);
        tapText(mall, goods);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the exchange dialog shows", dialog);
        return dialog;
    }

    @Test
    public void anExchangeSpendsThePointsAndTheCouponIsTheUsers() throws Exception {
        login();
        Activity mall = open(new CommunityIntegralMallFragment());
        // The user starts with 120 points; after the exchange 70 remain, so the price is 50.
        await("the user's points show", () -> "120".contentEquals(points(mall).getText()));
        exchangeDialog(mall, "积分通用券").findViewById(R.id.btn_confirm).performClick();
        await("the price is spent", () -> "70".contentEquals(points(mall).getText()));

        Activity mine = open(new MyCouponsListFragment());
        await("the coupon is among the user's", () -> findText(mine.getWindow().getDecorView(), "积分通用券") != null);
    }

    @Test
    public void tooFewPointsCannotBuy() throws Exception {
        login();
        Activity mall = open(new CommunityIntegralMallFragment());
        Dialog dialog = exchangeDialog(mall, "积分大额券");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_not_enough_points).getVisibility());
        assertFalse(dialog.findViewById(R.id.btn_confirm).isEnabled());

        // A one-slot array lets the callback store the answer for the lambda to poll; only
        // onSuccess is overridden, so a failed call leaves it null and the wait does not succeed.
        BaseVo[] answer = new BaseVo[1];
        new CommunityViewModel(RuntimeEnvironment.getApplication()).exchangeCoupon(53, new BaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                answer[0] = data;
            }
        });
        await("the exchange answers", () -> answer[0] != null);
        // The refusal comes back as a BaseVo whose msg is the server's not-enough-points text.
        assertEquals("积分不足", answer[0].getMsg());
    }
}
