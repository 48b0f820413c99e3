/*
 * Drives the Compose (jp) activities, the Plus centre, member-day coins and the bank-card pay flow
 * under Robolectric. Compose content is found by walking the decor view to its RootForTest and
 * searching that semantics tree for exact text. Taps invoke a node's OnClick action, and typing
 * invokes SetText on the nearest ancestor that has it. Before each test the VIP activity URL
 * property points at the test server and the jp API client is rebuilt; after each test the
 * property is cleared. Results are read from toasts, dialogs, started intents, PlusDialogHelper's
 * companion values and the server's order and code records.
 */
package com.sy277.jp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.bd91wan.lysy.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app1.core.view.dlg.PlusDialogHelper;
import com.sy277.app1.core.view.me.MeFragment;
import com.sy277.app1.core.view.plus.PlusFreeFragment;
import com.sy277.jp.api.JPApiHelper;
import com.sy277.jp.vm.PlusJPVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The Compose (jp) pages through their screens, read and tapped through the Compose semantics tree
 * (what a user reads and taps), against the stand-in server; a display tall enough that the lists
 * compose all their rows.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class JpScreensTest extends ScreenTest {

    @Before
    public void jpAddresses() {
        // Points the VIP activity address at this test's server base URL plus the VipActivity
        // path.
        System.setProperty(PlusJPVM.VIP_ACTIVITY_URL, server.baseUrl() + "index.php/VipActivity/");
        // the Application made its Compose api client before this test's server started
        JPApiHelper.INSTANCE.initApi();
    }

    @After
    public void clearJpAddresses() {
        // Cleared so a later test does not read this test's server address.
        System.clearProperty(PlusJPVM.VIP_ACTIVITY_URL);
    }

    private static String s(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /** The Compose root of the activity's window. */
    private static RootForTest root(View view) {
        // Depth-first search that returns the first RootForTest found, or null when the window
        // holds no Compose content.
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest found = root(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first node (merged, as a user reads it) that shows these words, or null. */
    private static SemanticsNode node(SemanticsNode from, String words) {
        SemanticsConfiguration config = from.getConfig();
        // A node's Text property can hold several strings; a node matches only when one of them
        // equals the words exactly, so a partial match does not count.
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) {
                if (text.getText().equals(words)) return from;
            }
        }
        for (SemanticsNode child : from.getChildren()) {
            SemanticsNode found = node(child, words);
            if (found != null) return found;
        }
        return null;
    }

    private static SemanticsNode node(Activity activity, String words) {
        RootForTest root = root(activity.getWindow().getDecorView());
        // A window without Compose gives null rather than an exception, so await lambdas can keep
        // polling.
        return root == null ? null : node(root.getSemanticsOwner().getRootSemanticsNode(), words);
    }

    /** Taps the node showing these words, as a user does. */
    private static void tap(Activity activity, String words) throws InterruptedException {
        SemanticsNode node = node(activity, words);
        assertNotNull("\"" + words + "\" shows", node);
        // The OnClick value comes back as AccessibilityAction of a raw function; the cast through
        // Object gives it the Function0 type needed to invoke it from Java.
        @SuppressWarnings("unchecked")
        AccessibilityAction<Function0<Boolean>> click =
                (AccessibilityAction<Function0<Boolean>>) (Object) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        click.getAction().invoke();
        // Lets recomposition and any posted work settle before the caller reads the screen again.
        run(300);
    }

    /** Whether a toast with these words was shown. */
    private static boolean toasted(String words) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // A toast matches when the latest toast's text equals the words, or when a shown
            // toast's custom view holds a TextView with them; with no shown toasts the loop never
            // runs and the result is false.
            if (words.equals(ShadowToast.getTextOfLatestToast()) || toast.getView() != null && holds(toast.getView(), words)) return true;
        }
        return false;
    }

    private static boolean holds(View view, String words) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches
        // plain words.
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), words)) return true;
            }
        }
        return false;
    }

    /** The words of the stand-in's 7-day plan card. */
    private static String sevenDays() {
        // Builds the card's two lines, for example "7" plus the day word, a newline, then the
        // currency word plus "10", which matches the day 7 and rmb 10 checked after tapping it.
        return "7" + s(R.string.tian) + "\n" + s(R.string.yuan) + "10";
    }

    /** The Me tab's Plus entry opens the Plus centre for the logged-in user. */
    private static Activity plusCentre() throws InterruptedException {
        login();
        FragmentHolderActivity me = open(new MeFragment());
        me.findViewById(R.id.vPlus).performClick();
        // next returns the activity that the Me page started, which must be the jp Plus activity.
        Activity plus = next(me);
        assertTrue(plus instanceof JPPlusActivity);
        // Plans load asynchronously, so the centre is returned only once the 7-day card is
        // composed.
        await("the plans show", () -> node(plus, sevenDays()) != null);
        return plus;
    }

    @Test
    public void plusCentrePicksAPlanAndOpensItsPurchase() throws InterruptedException {
        Activity plus = plusCentre();
        assertNotNull(node(plus, s(R.string.ninweikaitongplushuiyuan)));
        tap(plus, sevenDays());
        // Tapping the card stores the plan's type, price and days in PlusDialogHelper's companion,
        // which the purchase reads next.
        assertEquals(2, PlusDialogHelper.Companion.getType());
        assertEquals(10, PlusDialogHelper.Companion.getRmb());
        assertEquals(7, PlusDialogHelper.Companion.getDay());
        tap(plus, s(R.string.plus_now));
        Intent purchase = shadowOf(plus).getNextStartedActivity();
        // The purchase opens in the generic fragment holder activity.
        assertEquals(FragmentHolderActivity.class.getName(), purchase.getComponent().getClassName());
    }

    @Test
    public void aNonMemberClaimsNoMemberDayCoins() throws InterruptedException {
        Activity plus = plusCentre();
        tap(plus, s(R.string.jp_plus_member_day));
        tap(plus, s(R.string.lingqu));
        await("the page says the user is no member", () -> toasted(s(R.string.not_vip)));
        // With nothing claimed, the member-day label shows "label: 0.00".
        assertNotNull(node(plus, s(R.string.jp_plus_member_day) + ": 0.00"));
    }

    @Test
    public void aMemberClaimsTheMemberDayCoinsAndTheAmountShowsClaimed() throws InterruptedException {
        login();
        Activity trial = open(new PlusFreeFragment());
        // Taking the free trial first makes this user a member, so the Plus centre then offers
        // coins; plusCentre logs in again as the same user.
        trial.findViewById(R.id.tvFree).performClick();
        await("the Plus trial starts", () -> ShadowDialog.getLatestDialog() != null && findText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), s(R.string.ninyichenggongshiyongplushuiyuan)) != null);
        Activity plus = plusCentre(); // the same user, now a member
        tap(plus, s(R.string.jp_plus_member_day));
        // A member sees 5.00 for the day, which must drop to 0.00 once the claim succeeds.
        await("the day's coins show", () -> node(plus, s(R.string.jp_plus_member_day) + ": 5.00") != null);
        tap(plus, s(R.string.lingqu));
        await("the coins are claimed", () -> toasted(s(R.string.lingquchenggong)));
        await("the claimed amount shows", () -> node(plus, s(R.string.jp_plus_member_day) + ": 0.00") != null);
    }

    @Test
    public void composeMainPageOpensWhenStarted() throws InterruptedException {
        // Built directly instead of through an intent.
        Activity main = Robolectric.buildActivity(JPMainActivity.class).setup().get();
        run(300);
        assertNotNull(node(main, s(R.string.app_name)));
        assertNotNull(node(main, s(R.string.jp_main_no_pages)));
    }

    /** Types into the field that shows this hint, as a user does. */
    private static void type(Activity activity, String hint, String text) throws InterruptedException {
        // The unmerged tree is searched so the hint's own node is found; the loop then climbs
        // parents until one accepts SetText, ending at null if none does.
        SemanticsNode node = node(root(activity.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode(), hint);
        while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) node = node.getParent();
        assertNotNull("the field \"" + hint + "\" shows", node);
        node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                .invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        run(300);
    }

    @Test
    public void myBankCardsShowTheStoresCardsAndAddOneOpensBindNewCard() throws InterruptedException {
        login();
        // Clearing the store data makes the next await wait for this recharge page's own read.
        com.sy277.v22.PayDataHelper.Companion.getInstance().setData(null); // an earlier test's store
        Activity recharge = open(com.sy277.app.core.view.pay.RechargeFragment.Companion.newInstanceWithTitle(true));
        await("the store data is read", () -> com.sy277.v22.PayDataHelper.Companion.getInstance().getData() != null);
        JPMyBankCardActivity.Companion.launch(recharge); // as the union-pay amount dialog's bank-card entry does
        // The card list is the activity that launch started from the recharge page.
        Activity cards = next(recharge);
        assertTrue(cards instanceof JPMyBankCardActivity);
        await("the bound card shows", () -> node(cards, "ICBC") != null);
        tap(cards, "添加银行卡");
        // Adding a card starts the bind-new-card activity.
        assertEquals(JPBindNewCardActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
        tap(cards, "ICBC");
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await("the unbound card goes", () -> node(cards, "ICBC") == null);
        // A freshly built card page also shows no card, so the removal is checked across a new
        // page and not only on the first one.
        Activity again = Robolectric.buildActivity(JPMyBankCardActivity.class).setup().get();
        run(300);
        assertTrue(node(again, "ICBC") == null);
    }

    @Test
    public void unionPayOrdersOnTheStoresCardAndTheBankLeavesItUnpaid() throws InterruptedException {
        login();
        com.sy277.v22.PayDataHelper.Companion.getInstance().setData(null); // an earlier test's store
        Activity recharge = open(com.sy277.app.core.view.pay.RechargeFragment.Companion.newInstanceWithTitle(true));
        await("the store data is read", () -> com.sy277.v22.PayDataHelper.Companion.getInstance().getData() != null);
        // Sets the amount of 30 that the store dialog would otherwise have chosen.
        com.sy277.v22.PayDataHelper.Companion.getInstance().setMAmount(30);
        Activity pay = Robolectric.buildActivity(JPPayActivity.class).setup().get();
        run(300);
        tap(pay, "获取验证码");
        // Exactly one order must be recorded by the server after asking for the code.
        await("the order is made", () -> server.orderIds().size() == 1);
        // Types the code that the server sent to this phone number.
        type(pay, "请输入验证码", server.sentCode("13800138000"));
        tap(pay, "确认提交");
        // The submit answers with the bank-not-confirmed toast rather than a success.
        await("the bank has not confirmed", () -> toasted("银行尚未确认支付"));
    }

    @Test
    public void bindNewCardRefusesAnEmptyCardThenOrdersAndTheBankLeavesItUnpaid() throws InterruptedException {
        login();
        com.sy277.v22.PayDataHelper.Companion.getInstance().setMAmount(30); // the amount chosen in the store dialog
        Activity bind = Robolectric.buildActivity(JPBindNewCardActivity.class).setup().get();
        run(300);
        tap(bind, "获取验证码");
        // An empty card number is refused with a toast, and no order reaches the server.
        assertTrue(toasted("银行卡号有误"));
        assertTrue(server.orderIds().isEmpty());
        type(bind, "请输入银行卡号", "6222020200998877665");
        type(bind, "请输入真实姓名", "测试玩家");
        type(bind, "请输入身份证号码", "110101199001011234");
        type(bind, "请输入银行卡预留手机号", "13900139000");
        tap(bind, "获取验证码");
        await("the order is made", () -> server.orderIds().size() == 1);
        type(bind, "请输入验证码", server.sentCode("13900139000"));
        tap(bind, "确认提交");
        await("the bank has not confirmed", () -> toasted("银行尚未确认支付"));
        // markPaid on the single recorded order must return true.
        assertTrue(server.markPaid(server.orderIds().get(0)));
    }
}
