/*
 * Drives the home feed fragments under Robolectric through the shared ScreenTest helpers (open,
 * tapText, await, run, login), waiting for words to appear and then checking which screen a tap
 * starts. The started screen is read from the next started Intent. It is the fragment class in its
 * "FRAGMENTCLASS" extra when there is one, otherwise the activity's short class name. Tests that
 * need an account call login first. The returning-user and coupon tests call view-model and
 * fragment methods directly and read the result through a callback or the latest dialog.
 */
package com.sy277.app1.core.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.google.android.material.tabs.TabLayout;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.vm.main.MainViewModel;
import com.sy277.app1.model.main.OldUserBackVo;
import com.sy277.app1.model.main.recommend.CouponInfoVo;
import com.sy277.v21.data.TitleBean;
import com.sy277.v21.ui.JPGameListFragment;
import com.sy277.v21.ui.NewDiscountFragment;
import com.sy277.v21.ui.NewGameListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.Map;

import app.pay.callback.BaseCallback;
import cache.CacheStore;

/**
 * The home feeds as a user reaches them: the app1 recommend and discount-zone pages with their
 * cards, the discount page and the lists they open, the entry grid, and the start pop-ups' answers.
 */
@Config(qualifiers = "w360dp-h3000dp")
public class HomeFeedsTest extends ScreenTest {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The fragment (or else the activity) of the screen that the activity started last. */
    private static String started(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's queue, so two calls in a row
        // see two different starts; the assert fails when nothing was started since the last call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen is started", intent);
        Serializable fragment = intent.getSerializableExtra("FRAGMENTCLASS");
        // The extra holds the Class object itself, so a holder start for the coupon screen yields
        // "CouponFragment"; without the extra, the activity's short class name is used.
        return fragment != null ? ((Class<?>) fragment).getSimpleName() : intent.getComponent().getShortClassName();
    }

    private static void shows(Activity activity, String words) throws InterruptedException {
        // Polls until findText finds the exact words anywhere under the decor view; the quoted
        // words become the timeout message.
        await("\"" + words + "\" shows", () -> findText(root(activity), words) != null);
    }

    @Test
    public void theHomeTabPageOpensAGame() throws Exception {
        // The fully qualified name picks the app package's NewMainGamePageFragment, not the app1
        // one of the same name that later tests use unqualified.
        FragmentHolderActivity page = open(new com.sy277.app.core.view.main.NewMainGamePageFragment());
        shows(page, "仙缘问道");
        tapText(page, "仙缘问道");
        // Only the name's start is checked, so any detail screen whose class begins with
        // "GameDetailInfo" passes.
        assertTrue(started(page).startsWith("GameDetailInfo"));
    }

    @Test
    public void theHomeTabSearchBarOpensTheSearch() throws Exception {
        FragmentHolderActivity page = open(new com.sy277.app.core.view.main.NewMainGamePageFragment());
        // the bar shows the best-search hint or, while that reply is out, the default words
        await("the search bar shows", () -> page.findViewById(R.id.tv_search) != null);
        page.findViewById(R.id.tv_search).performClick();
        assertEquals("GameSearchFragment", started(page));
    }

    @Test
    public void theChangeButtonOfEachGenreCardShowsThatCardsNextGames() throws Exception {
        FragmentHolderActivity page = open(new com.sy277.app.core.view.main.NewMainGamePageFragment());
        shows(page, "龙城霸业");
        RecyclerView list = page.findViewById(R.id.base_list_recycler);
        // Scrolling to the last item makes the lower genre cards get bound and attached, so the
        // loop below can reach them as children.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shows(page, "仙侠");
        // the first game of each card's second page, which is the card's last six games
        Map<String, String> secondPage = Map.of("角色扮演", "仙缘问道", "仙侠", "剑影江湖");
        int cards = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            View change = card.findViewById(R.id.tvChange);
            // Only attached rows are visited, and rows without a visible change button are
            // skipped.
            if (change == null || !change.isShown()) continue;
            change.performClick();
            // Gives the click's rebind time to run before the card's text is read.
            run(300);
            String title = ((TextView) card.findViewById(R.id.tvTitle)).getText().toString();
            // The card title is the failure message, so a mismatch names the card.
            assertEquals(title, secondPage.get(title), ((TextView) card.findViewById(R.id.tv1)).getText().toString());
            cards++;
        }
        // Exactly two cards must have been changed, so a missing card or an extra one both fail.
        assertEquals(2, cards);
    }

    @Test
    public void aCategoryCodeTheAppDoesNotKnowGetsNoHomeTab() throws Exception {
        // The cached frame list holds three codes and is written before MainFragment opens; two
        // tabs, with "BT" second, mean one code produced no tab.
        CacheStore.from(RuntimeEnvironment.getApplication()).putString("APP_MAIN_PAGE_FRAME_JSON_KEY", "[1234,5,1]");
        FragmentHolderActivity page = open(new com.sy277.app.core.view.main.MainFragment());
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("BT", String.valueOf(tabs.getTabAt(1).getText()));
    }

    @Test
    public void theRecommendFeedDrawsItsCardsAndOpensAGame() throws Exception {
        FragmentHolderActivity page = open(new NewMainGamePageFragment());
        shows(page, "新游推荐");
        tapText(page, "星舰远征");
        assertTrue(started(page).startsWith("GameDetailInfo"));
    }

    @Test
    public void theDiscountZoneFeedShowsItsSections() throws Exception {
        FragmentHolderActivity page = open(new LDMainGamePageFragment());
        shows(page, "超低折扣");
        shows(page, "策略专区");
    }

    @Test
    public void theDiscountPageAndTheListsShowTheirGames() throws Exception {
        FragmentHolderActivity discount = open(new NewDiscountFragment());
        shows(discount, "超低折扣");
        // findViewById can return null before the plaque is inflated, so the null check comes
        // first.
        await("the video plaque shows", () -> discount.findViewById(R.id.jztv) != null && discount.findViewById(R.id.jztv).isShown());
        shows(open(JPGameListFragment.Companion.newInstance(new TitleBean("折扣专区", true, 1, 2))), "幻卡物语");
        shows(open(new NewGameListFragment()), "星舰远征");
    }

    @Test
    public void theEntryGridOpensItsScreens() throws Exception {
        login();
        FragmentHolderActivity page = open(new NewMainGamePageFragment());
        shows(page, text(R.string.xianshizhekou));
        // Each entry is tapped on the same page, and each started screen is taken off the queue
        // before the next tap.
        tapText(page, text(R.string.xianshizhekou));
        assertEquals("NewDiscountFragment", started(page));
        tapText(page, text(R.string.lingquanzhongxin));
        assertEquals("CouponFragment", started(page));
        tapText(page, text(R.string.active648));
        assertEquals("Active648Fragment", started(page));
    }

    @Test
    public void aReturningUserClaimsTheRewardOnce() throws Exception {
        login();
        MainViewModel vm = new MainViewModel(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous callback store the answer where the await lambda
        // can read it.
        OldUserBackVo[] answer = new OldUserBackVo[1];
        BaseCallback<OldUserBackVo> callback = new BaseCallback<OldUserBackVo>() {
            @Override
            public void onSuccess(OldUserBackVo data) {
                answer[0] = data;
            }
        };
        vm.requestOldUserBack(callback);
        await("the reward answers", () -> answer[0] != null);
        assertEquals("31", answer[0].getData().getMt_record_id());
        // Claims the record id that the first answer returned, then gives the request a second to
        // finish.
        vm.receiveOldUserReward("31");
        run(1000);
        // The answer is cleared so the next await waits for the new reply, not the old one.
        answer[0] = null;
        vm.requestOldUserBack(callback);
        await("the reward answers again", () -> answer[0] != null);
        // A null body, a null id or an empty id all count as no reward left to claim.
        assertTrue(answer[0].getData() == null || answer[0].getData().getMt_record_id() == null
                || answer[0].getData().getMt_record_id().isEmpty());
    }

    @Test
    public void aCouponClaimedTwiceShowsTheAlreadyGotDialog() throws Exception {
        login();
        FragmentHolderActivity page = open(new NewMainGamePageFragment());
        // The holder's first fragment is the feed that open attached.
        NewMainGamePageFragment feed = (NewMainGamePageFragment) page.getSupportFragmentManager().getFragments().get(0);
        CouponInfoVo coupon = new CouponInfoVo();
        coupon.setCoupon_id(11);
        // The first claim of coupon 11 shows the got-tip dialog.
        feed.getCoupon(coupon);
        await("the got dialog", () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text(R.string.home_coupon_got_tip)) != null);
        // Dismissing it means the second claim's dialog is the next one to become the latest.
        ShadowDialog.getLatestDialog().dismiss();
        feed.getCoupon(coupon);
        run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A second claim of the same id shows the has-got tip instead.
        assertNotNull(findText(dialog.getWindow().getDecorView(), text(R.string.home_coupon_has_got_tip)));
    }
}
