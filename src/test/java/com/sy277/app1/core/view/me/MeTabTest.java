/*
 * Opens MainActivity, switches to the Me tab and works its views by id. The first test logs in
 * from the card's action, redeems the same code twice and opens the exchange record; the second
 * logs in beforehand and clicks each entry, checking which fragment class each started activity's
 * FRAGMENTCLASS extra names.
 */
package com.sy277.app1.core.view.me;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.AccountScreenTest;
import com.sy277.app.core.view.main.MainActivity;
import com.sy277.app.model.UserInfoModel;
import com.sy277.jp.JPPlusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Me tab as a new user goes through it: the card asks for a login, a login from the card shows
 * the user on it, an exchange code is redeemed once, and the redeemed code is listed in the record.
 */
public class MeTabTest extends AccountScreenTest {

    @Test
    public void theCardFollowsALoginAndACodeIsRedeemedOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(500);
        tapText(main, "Me");
        // The Me tab's fragment is looked up by the tag main_tab_4.
        View me = main.getSupportFragmentManager().findFragmentByTag("main_tab_4").getView();
        TextView nick = me.findViewById(R.id.tvNick);
        // Before a login the nickname view shows the login prompt string.
        assertEquals(s(R.string.qingdianjidengluhuozhuce), nick.getText().toString());

        me.findViewById(R.id.vAction).performClick();
        // The card's action opens the login screen, taken as the next activity started from main.
        Activity login = next(main);
        type(login, R.id.etUserName, "tester");
        type(login, R.id.etPassword, "test1234");
        tap(login, R.id.btnLogin);
        // The nickname view is polled until it shows the logged-in nickname, because the login
        // finishes asynchronously.
        await("the card shows the user", () -> "测试玩家".contentEquals(nick.getText()));
        assertEquals("120", ((TextView) me.findViewById(R.id.tvAmountIntegral)).getText().toString());

        ((TextView) me.findViewById(R.id.etExchange)).setText("WELCOME100");
        me.findViewById(R.id.btnExchange).performClick();
        // The first redemption shows a dialog naming the reward; it is dismissed so the next check
        // sees only the new dialog.
        await("the reward shows", () -> dialogShows("100积分"));
        ShadowDialog.getLatestDialog().dismiss();
        ((TextView) me.findViewById(R.id.etExchange)).setText("WELCOME100");
        me.findViewById(R.id.btnExchange).performClick();
        // Redeeming the same code again shows the failure string.
        await("a used code fails", () -> dialogShows(s(R.string.duihuanshibai)));
        ShadowDialog.getLatestDialog().dismiss();

        me.findViewById(R.id.btnExchangeRecord).performClick();
        run(500);
        Activity record = next(main);
        assertShows(record, "兑换码 WELCOME100：100积分");
        // The account is still the one that logged in.
        assertEquals("tester", UserInfoModel.getInstance().getUserName());
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(500);
        tapText(main, "Me");
        View me = main.getSupportFragmentManager().findFragmentByTag("main_tab_4").getView();
        // entries and screens are parallel arrays: each click must start an activity whose
        // FRAGMENTCLASS extra is the class named at the same index.
        int[] entries = {R.id.tvRecharge, R.id.tvMessage, R.id.tvKefu, R.id.tvCoupon, R.id.tvCard, R.id.tvTask,
                R.id.tvTip, R.id.tvRecord, R.id.tvShare, R.id.tvGuide, R.id.tvReal, R.id.tvPlusActive,
                R.id.tvUserHomePage, R.id.tvDownload, R.id.tvSetting, R.id.vIntegral};
        String[] screens = {"RechargeFragment", "MessageMainFragment", "NewKeFuCenterFragment", "MyCouponsListFragment",
                "GameWelfareFragment", "NewTaskCenterFragment", "ActivityAnnouncementFragment", "CurrencyMainFragment",
                "InviteFriendFragment", "GameGuideListFragment", "CertificationFragment", "PlusActiveFragment",
                "CommunityUserFragment", "GameDownloadManagerFragment", "SettingManagerFragment", "CommunityIntegralMallFragment"};
        for (int i = 0; i < entries.length; i++) {
            me.findViewById(entries[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i], ((Class<?>) started.getSerializableExtra("FRAGMENTCLASS")).getSimpleName());
        }
        // The Plus entry starts JPPlusActivity directly, with no fragment holder.
        me.findViewById(R.id.vPlus).performClick();
        assertEquals(JPPlusActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
