/*
 * Drives AppJumpAction.jumpAction with JSON built from a page_type and a raw param, then reads the
 * intent the host started through its Robolectric shadow. Fragment pages are checked by building a
 * FragmentHolderActivity from that intent and reading its top fragment; the browser and plus
 * screens are checked by component class. Login state decides the route: before login() user-only
 * types lead to LoginActivity, and after it they open their own screens. Unknown, param-less or
 * malformed jumps must start nothing and leave the host running.
 */
package com.sy277.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.bd91wan.lysy.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.browser.BrowserActivity;
import com.sy277.app.core.view.classification.GameCenterFragment;
import com.sy277.app.core.view.game.GameDetailInfoFragment;
import com.sy277.app.core.view.invite.InviteFriendFragment;
import com.sy277.app.core.view.kefu.FeedBackFragment;
import com.sy277.app.core.view.kefu.NewKeFuCenterFragment;
import com.sy277.app.core.view.login.LoginActivity;
import com.sy277.app.core.view.main.GameCollectionListFragment;
import com.sy277.app.core.view.main.MainActivity;
import com.sy277.app.core.view.pay.RechargeFragment;
import com.sy277.app.core.view.strategy.DiscountStrategyFragment;
import com.sy277.app.core.view.transfer.TransferMainFragment;
import com.sy277.app.core.view.tryplay.TryGameDetailFragment;
import com.sy277.app.core.view.tryplay.TryGamePlayListFragment;
import com.sy277.app.core.view.user.CertificationFragment;
import com.sy277.app.core.view.user.welfare.GameWelfareFragment;
import com.sy277.app.core.view.user.welfare.MyCouponsListFragment;
import com.sy277.app1.core.view.game.GameGuideInfoFragment;
import com.sy277.app1.core.view.game.GameGuideListFragment;
import com.sy277.app1.core.view.rebate.AutoRebateFragment;
import com.sy277.jp.JPPlusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The jump dispatcher: the start pop-up of the stand-in's data opens what it names, each page_type
 * opens its screen, and a jump it does not know opens nothing.
 */
public class AppJumpActionTest extends ScreenTest {

    @Test
    public void theStartPopOpensTheGameItNames() throws Exception {
        // The main screen shows the start pop-up from the server's data by itself; the wait also
        // needs the iv view, so any other showing dialog does not end it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the pop shows", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.iv) != null;
        });
        // Clicking the pop's image starts the next activity, which must be the fragment holder
        // with the game detail page on top; the wait then checks that the named game's title
        // loads.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv).performClick();
        Activity detail = next(main);
        assertEquals(GameDetailInfoFragment.class, ((FragmentHolderActivity) detail).getTopFragment().getClass());
        await("the pop's game shows", () -> findText(detail.getWindow().getDecorView(), "幻卡物语") != null);
    }

    /** What the jump with this page_type and param starts from the host. */
    private static Intent jump(Activity host, String pageType, String param) {
        // The param is spliced in unquoted, so callers pass a JSON object or the literal null; for
        // example ("reward", "null") gives {"page_type":"reward","param":null}.
        new AppJumpAction(host).jumpAction("{\"page_type\":\"" + pageType + "\",\"param\":" + param + "}");
        // getNextStartedActivity removes the intent it returns, so each jump reads only what it
        // started itself, and gets null when nothing was started.
        return shadowOf(host).getNextStartedActivity();
    }

    /** Jumps and opens the screen started, which must be the given fragment on top. */
    private static void opens(Activity host, String pageType, String param, Class<?> screen) throws Exception {
        Intent intent = jump(host, pageType, param);
        assertNotNull(pageType + " opens a screen", intent);
        // Building the holder from the jump's intent creates the fragment it carries; run(300)
        // lets the fragment settle before the top fragment is read, and finish() keeps these
        // screens from piling up across the many calls.
        Activity opened = Robolectric.buildActivity(FragmentHolderActivity.class, intent).setup().get();
        run(300);
        assertEquals(pageType, screen, ((FragmentHolderActivity) opened).getTopFragment().getClass());
        opened.finish();
    }

    @Test
    public void eachPageTypeOpensItsScreen() throws Exception {
        Activity host = Robolectric.buildActivity(FragmentHolderActivity.class).setup().get();
        // Before login a user-only type such as coupon_record is sent to LoginActivity, and so is
        // login itself.
        assertEquals("a page for users opens the login first", LoginActivity.class.getName(),
                jump(host, "coupon_record", "{}").getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), jump(host, "login", "{}").getComponent().getClassName());

        // After login the login and mainpage types start nothing, which assertNull sees as the
        // null from jump.
        login();
        assertNull("a user is not sent to the login", jump(host, "login", "{}"));
        assertNull("the home page is where the jump starts", jump(host, "mainpage", "{}"));
        opens(host, "kefu", "{}", NewKeFuCenterFragment.class);
        opens(host, "appopinion", "{}", FeedBackFragment.class);
        opens(host, "gonglv", "{}", DiscountStrategyFragment.class);
        // Some types need params: gameinfo takes gameid and game_type, and trial chooses the list
        // with trial_list 1 or the detail with trial_list 0 plus a trial_id.
        opens(host, "gameinfo", "{\"gameid\":1,\"game_type\":1}", GameDetailInfoFragment.class);
        opens(host, "favorite_game", "{}", GameWelfareFragment.class);
        opens(host, "card_record", "{}", GameWelfareFragment.class);
        opens(host, "coupon_record", "{}", MyCouponsListFragment.class);
        opens(host, "gold", "{}", RechargeFragment.class);
        opens(host, "inivite", "{}", InviteFriendFragment.class);
        opens(host, "reward", "{}", AutoRebateFragment.class);
        opens(host, "gamelist", "{\"game_list_id\":1}", GameCollectionListFragment.class);
        opens(host, "user_cert", "{}", CertificationFragment.class);
        opens(host, "trial", "{\"trial_list\":1}", TryGamePlayListFragment.class);
        opens(host, "trial", "{\"trial_list\":0,\"trial_id\":\"1\"}", TryGameDetailFragment.class);
        opens(host, "gamecenter", "{}", GameCenterFragment.class);
        opens(host, "transfer", "{}", TransferMainFragment.class);
        opens(host, "strategy_list", "{}", GameGuideListFragment.class);
        opens(host, "strategy_info", "{\"newsid\":\"1\"}", GameGuideInfoFragment.class);

        // The url jump's target is a page on the local server; the browser and plus screens are
        // set up from their intents, and run(500) lets their loading settle.
        String page = server.baseUrl() + "img/pop-1.png";
        Intent browser = jump(host, "url", "{\"target_url\":\"" + page + "\"}");
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        Robolectric.buildActivity(BrowserActivity.class, browser).setup();
        Intent plus = jump(host, "vip_center", "{}");
        assertEquals(JPPlusActivity.class.getName(), plus.getComponent().getClassName());
        Robolectric.buildActivity(JPPlusActivity.class, plus).setup();
        run(500);

        // share_web_page starts no activity but shows a dialog, so the check is on the latest
        // dialog.
        jump(host, "share_web_page", "{\"share_title\":\"t\",\"share_text\":\"x\",\"share_target_url\":\"" + page + "\"}");
        run(300);
        assertTrue("the share dialog shows", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUnknownOrBrokenJumpOpensNothing() throws Exception {
        Activity host = Robolectric.buildActivity(FragmentHolderActivity.class).setup().get();
        login();
        assertNull(jump(host, "no_jump", "{}"));
        // With param null, reward starts nothing; a trial_id that is not a number starts nothing
        // either.
        assertNull("a jump that needs a param does nothing without one", jump(host, "reward", "null"));
        assertNull("a trial id that is no number is only logged", jump(host, "trial", "{\"trial_list\":0,\"trial_id\":\"x\"}"));
        // Malformed JSON starts nothing, and the host not finishing shows the parse failure
        // neither crashes nor closes it.
        new AppJumpAction(host).jumpAction("{not json");
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(!host.isFinishing());
    }
}
