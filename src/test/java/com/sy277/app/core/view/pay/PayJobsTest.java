/*
 * Drives the recharge, coin top-up, Plus membership, lottery and coupon-package screens under
 * Robolectric, using helpers inherited from ScreenTest such as login, open, await, run, tapText,
 * findText and next, along with its server. A typical test opens a screen, taps a pay type and the
 * buy button, then checks server.orderIds() to see whether an order was made. It then calls
 * server.markPaid and reopens a screen to see the effect. Several tests set shared static state
 * before opening a page: the UserInfoModel singleton, PlusDialogHelper's goods id,
 * BuyCouponFragment's bean and PayDataHelper's data. Toasts are checked from the list of every
 * toast the application has shown, not only the latest one.
 */
package com.sy277.app.core.view.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bd91wan.lysy.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.data.model.pay.RechargeSlider;
import com.sy277.app.core.view.main.MainActivity;
import com.sy277.app.core.view.user.TopUpFragment;
import com.sy277.app.core.view.vip.PlusFragment;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app1.core.view.dlg.PlusDialogHelper;
import com.sy277.app1.core.view.plus.PlusFreeFragment;
import com.sy277.app1.core.view.plus.PlusPurchaseFragment;
import com.sy277.v22.ui.BuyCouponFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The recharge, coin, payment and Plus jobs through their screens against the stand-in server:
 * every order stays unpaid (the Alipay stand-in cancels, WeChat is not installed) until the test
 * itself marks it paid.
 */
public class PayJobsTest extends ScreenTest {

    @Before
    public void payAddresses() {
        // Runs before each test because the property is JVM-wide; the coupon purchase page reads
        // its endpoint from it, so it must be set before that page opens.
        System.setProperty("app.couponpurchase.url", server.baseUrl() + "index.php/Couponpurchase/payDo");
    }

    @After
    public void clearPayAddresses() {
        // Cleared after each test so the address does not leak into other test classes that run in
        // the same JVM.
        System.clearProperty("app.couponpurchase.url");
    }

    private static String s(int res) {
        // Resolves the string through the test application, so assertions follow the current
        // resources rather than copied text.
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /** Whether a toast showing these words was shown. */
    private static boolean toasted(String text) {
        // Scans every toast shown so far, so a toast that was later covered by another still
        // counts.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // A toast with no view is skipped, so a text-only toast never matches here.
            if (toast.getView() != null && holds(toast.getView(), text)) return true;
        }
        return false;
    }

    /** Whether the view or one inside it shows these words (a toast's views are not in a window). */
    private static boolean holds(View view, String text) {
        // The match is exact: contentEquals compares the whole CharSequence, spans included, so a
        // longer text that merely contains the words does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first search that stops at the first match in any descendant.
                if (holds(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * The user has passed the real-name check (the certification page's own job); a later
     * refresh of the user from the server forgets it.
     */
    private static void certified() {
        // Writes straight into the user singleton; callers that open a page which reloads the user
        // must call this after the page opens.
        UserInfoModel.getInstance().setCertification("测试玩家", "110101199001011234");
    }

    /** Opens an entry of the Me tab as a user taps it, and follows the screen it starts. */
    private static Activity fromMeTab(int entry) throws InterruptedException {
        // Each call builds a fresh MainActivity, so tabs and state do not carry over from an
        // earlier call.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_main_4)).setChecked(true);
        // Gives the tab switch time to commit its fragment and lay out before the entry is looked
        // up and clicked.
        run(300);
        main.findViewById(entry).performClick();
        // Returns the activity the click started, so the caller works on the new screen and not on
        // MainActivity.
        return next(main);
    }

    @Test
    public void rechargeMakesAnUnpaidOrderAndOnlyMarkPaidAddsTheCoins() throws Exception {
        login();
        Activity page = open(RechargeFragment.Companion.newInstanceWithTitle(true));
        await("the pay types show", () -> findText(root(page), "Alipay") != null);
        // The server's user starts with 50.00 coins; this is the baseline that the paid order must
        // raise.
        assertEquals("50.00", text(page, R.id.tvBalance).getText().toString());
        tapText(page, "Alipay");
        Dialog amounts = ShadowDialog.getLatestDialog();
        // The amount dialog preselects 30, and this is the sum the later 80.00 check depends on.
        assertEquals("30", ((TextView) amounts.findViewById(R.id.tvAmount)).getText().toString());
        amounts.findViewById(R.id.qmuiBtnRecharge).performClick();
        await("the order is made", () -> server.orderIds().size() == 1);
        await("the Alipay stand-in cancels", () -> toasted(s(R.string.zhifuquxiao)));
        // Waits a little after the cancel so that any late balance refresh has time to land before
        // the balance is checked as unchanged.
        run(500);
        assertEquals("50.00", text(page, R.id.tvBalance).getText().toString());

        // Only this server-side call pays the order; markPaid returns true for the order that was
        // just made.
        assertTrue(server.markPaid(server.orderIds().get(0)));
        Activity again = open(RechargeFragment.Companion.newInstanceWithTitle(true));
        // A freshly opened page reloads the balance: 50.00 plus the 30 paid gives 80.00.
        await("the paid coins show", () -> "80.00".contentEquals(text(again, R.id.tvBalance).getText()));
    }

    @Test
    public void rechargeWithoutANetworkSaysSoAndNothingArrivesAfterTheFailure() throws Exception {
        login();
        Activity page = open(RechargeFragment.Companion.newInstanceWithTitle(true));
        await("the pay types show", () -> findText(root(page), "Alipay") != null);
        tapText(page, "Alipay");
        Dialog amounts = ShadowDialog.getLatestDialog();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Going offline only after the dialog is open means the pay types have already loaded, so
        // only the order request meets the missing network.
        shadowOf(connectivity).setActiveNetworkInfo(null); // the device goes offline
        amounts.findViewById(R.id.qmuiBtnRecharge).performClick();
        run(1000);
        assertTrue(toasted(s(R.string.meiyouwangluo)));
        assertTrue("no order is made", server.orderIds().isEmpty());

        // The network stays off for the rest of the test, so the reopened page has to load its pay
        // types without it.
        Activity again = open(RechargeFragment.Companion.newInstanceWithTitle(true));
        // A long wait, so that a missing pay type reflects the failure and not a slow answer.
        run(3000);
        assertNull("the store's pay types do not arrive after the no-network failure", findText(root(again), "Alipay"));
    }

    @Test
    public void rechargeWithNoAmountChosenMakesNoOrder() throws Exception {
        login();
        Activity page = open(RechargeFragment.Companion.newInstanceWithTitle(true));
        await("the pay types show", () -> findText(root(page), "Alipay") != null);
        tapText(page, "Alipay");
        Dialog amounts = ShadowDialog.getLatestDialog();
        EditText custom = amounts.findViewById(R.id.etCustomNum);
        // A raw ACTION_DOWN touch on the custom field switches the choice to the empty custom
        // amount, which the next line sees as an amount of 0.
        custom.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("0", ((TextView) amounts.findViewById(R.id.tvAmount)).getText().toString());
        amounts.findViewById(R.id.qmuiBtnRecharge).performClick();
        run(1000);
        // With an amount of 0 the recharge button sends nothing to the server.
        assertTrue(server.orderIds().isEmpty());
    }

    @Test
    public void topUpRefusesTooFewCoinsAndOrdersEnough() throws Exception {
        login();
        Activity page = open(new TopUpFragment());
        certified(); // after the page's own refresh of the user
        assertEquals("tester", text(page, R.id.tv_account).getText().toString());
        // Like the recharge page, this page shows the server user's 50.00 coins.
        assertEquals("50.00", text(page, R.id.tv_ptb_count).getText().toString());
        EditText amount = page.findViewById(R.id.et_ptb_count);
        // 5 coins is too few: the page refuses it with a toast and makes no order, and the same
        // field then takes 50, which goes through.
        amount.setText("5");
        page.findViewById(R.id.btn_recharge).performClick();
        run(500);
        assertTrue(toasted(s(R.string.daibishuliang10geqichong)));
        assertTrue(server.orderIds().isEmpty());

        amount.setText("50");
        page.findViewById(R.id.btn_recharge).performClick();
        // The second attempt reaches the server, giving exactly one order, and then the Alipay
        // payment is cancelled as in the recharge test.
        await("the order is made", () -> server.orderIds().size() == 1);
        await("the Alipay stand-in cancels", () -> toasted(s(R.string.zhifuquxiao)));
    }

    @Test
    public void coinRecordsOpenFromTheMeTab() throws Exception {
        login();
        Activity records = fromMeTab(R.id.tvRecord);
        // The records page is reached only through the Me tab entry, and it passes once any income
        // row with this text appears.
        await("the income records show", () -> findText(root(records), "充值") != null);
    }

    @Test
    public void weChatIsNotInstalledAndThePluginsResultReachesThePayScreen() throws Exception {
        login();
        Activity page = open(RechargeFragment.Companion.newInstanceWithTitle(true));
        await("the pay types show", () -> findText(root(page), "WeChat Pay") != null);
        tapText(page, "WeChat Pay");
        // The amount dialog opened by the WeChat tap is used directly, with its preselected
        // amount.
        ShadowDialog.getLatestDialog().findViewById(R.id.qmuiBtnRecharge).performClick();
        run(500);
        assertTrue(toasted(s(R.string.toast_wechat_not_install)));
        // The not-installed toast comes before any request, so no order exists.
        assertTrue(server.orderIds().isEmpty());

        // the WeChat pay plugin hands its result to the app's receiver
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent()
                .setClassName(RuntimeEnvironment.getApplication(), "com.sy277.app.receiver.WxPayReceiver")
                .putExtra("out_trade_no", "P1").putExtra("return_code", "FAIL").putExtra("return_msg", "fail"));
        await("the pay screen tells of the failure", () -> toasted(s(R.string.zhifushibai)));
    }

    @Test
    public void plusPurchaseNeedsAPayTypeThenOrdersAndOnlyMarkPaidGivesPlus() throws Exception {
        login();
        certified();
        PlusDialogHelper.Companion.setGoodsId(30, 3); // the 30-day plan, as the Plus offers pick it
        Activity page = open(new PlusPurchaseFragment());
        await("the pay types show", () -> findText(root(page), "Alipay") != null);
        // The 30-day plan chosen above shows its price of 30 before any pay type is picked.
        assertEquals("30", text(page, R.id.tvAmount).getText().toString());
        // Pressing buy with no pay type chosen only raises a toast, with no order.
        page.findViewById(R.id.tvBuy).performClick();
        run(300);
        assertTrue(toasted("请先选择支付方式"));
        assertTrue(server.orderIds().isEmpty());

        tapText(page, "Alipay");
        page.findViewById(R.id.tvBuy).performClick();
        await("the order is made", () -> server.orderIds().size() == 1);
        await("the Alipay stand-in cancels", () -> toasted(s(R.string.zhifuquxiao)));

        Activity plus = open(new PlusFragment());
        await("the plans show", () -> "30".contentEquals(text(plus, R.id.tvPrice30).getText()));
        // Before the order is paid, the Plus page shows the not-opened status string.
        assertEquals(s(R.string.ninweikaitongplushuiyuan), text(plus, R.id.tvStatus).getText().toString());
        server.markPaid(server.orderIds().get(0));
        // A new PlusFragment is opened so that the status is reloaded from the server after
        // markPaid.
        Activity paid = open(new PlusFragment());
        await("the membership shows", () -> text(paid, R.id.tvStatus).getText().toString()
                .startsWith(s(R.string.huiyuandaoqi)));
    }

    @Test
    public void plusPurchaseAsksAnUncertifiedUserForTheRealNameCheck() throws Exception {
        login();
        PlusDialogHelper.Companion.setGoodsId(30, 3);
        Activity page = open(new PlusPurchaseFragment());
        await("the pay types show", () -> findText(root(page), "Alipay") != null);
        tapText(page, "Alipay");
        page.findViewById(R.id.tvBuy).performClick();
        // certified() is not called here, so buying starts another activity instead of an order;
        // next returns that activity.
        Activity certification = next(page);
        assertNotNull(certification);
        run(500);
        // Waits so that an order sent late would still show up before the empty check.
        assertTrue(server.orderIds().isEmpty());
    }

    @Test
    public void oldPlusPageShowsThePlansAndOpensItsPurchase() throws Exception {
        login();
        Activity page = open(new PlusFragment());
        // The server's plan prices: 298 for the 360-day plan and 10 for the 7-day plan.
        await("the plans show", () -> "298".contentEquals(text(page, R.id.tvPrice360).getText()));
        assertEquals("10", text(page, R.id.tvPrice7).getText().toString());
        // The buy button opens the purchase inside the same activity, so the next checks look at
        // the root of page.
        page.findViewById(R.id.btnBuy).performClick();
        // The purchase page defaults to the 30-day plan.
        await("the purchase page shows the chosen plan", () -> findText(root(page), "Plus VIP (30天)") != null);
        await("with its pay types", () -> findText(root(page), "Alipay") != null);
    }

    @Test
    public void lotteryFromTheMeTabDrawsForPointsAndRecordsTheDraw() throws Exception {
        login();
        Activity page = fromMeTab(R.id.tvPlusActive);
        // The server starts the user with 120 points.
        assertEquals("120", text(page, R.id.tvIntegral).getText().toString());
        page.findViewById(R.id.ivAction).performClick();
        // Gives the draw time to reach the server before the records page asks for it.
        run(1000);
        page.findViewById(R.id.tvRecord).performClick();
        Activity records = next(page);
        // Passes once the record list's adapter holds at least one row.
        await("the draw is recorded", () -> ((androidx.recyclerview.widget.RecyclerView) records
                .findViewById(R.id.xRlv)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void plusFreeTrialIsGivenOnce() throws Exception {
        login();
        Activity page = open(new PlusFreeFragment());
        page.findViewById(R.id.tvFree).performClick();
        // A successful trial is shown in a dialog, not a toast, so the check waits for the latest
        // dialog's text.
        await("the trial starts", () -> ShadowDialog.getLatestDialog() != null && findText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), s(R.string.ninyichenggongshiyongplushuiyuan)) != null);
        // The server remembers the trial, so a second page, opened fresh, gets the refusal toast.
        Activity again = open(new PlusFreeFragment());
        again.findViewById(R.id.tvFree).performClick();
        await("a second trial is refused", () -> toasted("您已体验过Plus会员"));
    }

    @Test
    public void couponPackageOrderStaysUnpaidUntilMarkedPaid() throws Exception {
        login();
        certified();
        // The slider carries the offer the coupon page will buy: page type, goods id and jump
        // target.
        RechargeSlider slider = new RechargeSlider();
        slider.setPage_type("coupon");
        slider.setGoods_id("1");
        slider.setJump_target("6");
        // The bean is held statically, so it has to be set before the fragment opens and reads it.
        BuyCouponFragment.Companion.setBean(slider); // as the recharge page's offers hand it on
        Activity page = open(new BuyCouponFragment());
        await("the pay types show", () -> findText(root(page), "Alipay") != null);
        tapText(page, "Alipay");
        page.findViewById(R.id.btnBuy).performClick();
        await("the order is made", () -> server.orderIds().size() == 1);
        await("the Alipay stand-in cancels", () -> toasted(s(R.string.zhifuquxiao)));
        // The order stays unpaid until this call, and the call succeeds only for an order that is
        // still unpaid.
        assertTrue(server.markPaid(server.orderIds().get(0)));
    }

    @Test
    public void memberDayDialogShowsTheRecommendTextAndItsPictureOpensThePlusCentre() throws Exception {
        login();
        RechargeFragment fragment = RechargeFragment.Companion.newInstanceWithTitle(true);
        Activity page = open(fragment);
        // The dialog reads its recommend text from the PayDataHelper singleton, so it is set
        // before the dialog is shown.
        com.sy277.app.core.data.model.pay.StoreDataBean data = new com.sy277.app.core.data.model.pay.StoreDataBean();
        // Per the asserts below, the dialog shows the text split at '#': "Member day" and a second
        // piece that reads "PLUS coupons".
        data.setRecommend_text("Member day#VIP coupons");
        com.sy277.v22.PayDataHelper.Companion.getInstance().setData(data);
        RechargeSlider slider = new RechargeSlider();
        slider.setPage_type("vip_center");
        slider.setGoods_id("0");
        // Called directly with an empty callback, so only the dialog's own views and its picture
        // click are tested; 30f is the amount passed in.
        new com.sy277.v22.ui.PurchaseDialog().showWednesdayActiveInfo(fragment, page, 30f, slider,
                new com.sy277.v22.ui.PurchaseDialog.PDCallback() {
                    public void onInit(com.sy277.app.core.inner.OnBaseCallback<com.sy277.app.core.data.model.BaseVo> vo) { }
                    public void onClick() { }
                    public void onRecharge() { }
                });
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "Member day"));
        assertNotNull(findText(dialog, "PLUS coupons"));
        // The slider's vip_center page type makes the picture open JPPlusActivity, which is
        // checked as the next activity the page starts.
        dialog.findViewById(R.id.iv).performClick();
        assertEquals(com.sy277.jp.JPPlusActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
