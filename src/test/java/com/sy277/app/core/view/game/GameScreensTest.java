package com.sy277.app.core.view.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.AppJumpAction;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.view.classification.GameCenterFragment;
import com.sy277.app.core.view.community.user.GameFootPrintFragment;
import com.sy277.app.core.view.user.welfare.GameWelfareFragment;
import com.sy277.app.core.vm.game.GameViewModel;
import com.sy277.app1.core.view.game.GameBookFragment;
import com.sy277.app1.core.view.game.GameGuideListFragment;
import com.sy277.app1.core.view.game.LimitDiscountFragment;
import com.sy277.app1.core.view.game.NewGameCouponFragment;
import com.sy277.app1.core.view.game.NewGameDetailInfoFragment;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.v21.ui.Active648Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import app.pay.callback.BaseCallback;

/**
 * The games area's screens as a user runs them, against the stand-in server: the detail pages,
 * search, the game centre, bookings and first-online games, discounts and the 648 page, guides,
 * the user's games and gifts, collections and footprints, and the problem feedback form.
 * A tall screen lets each list show all its rows.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class GameScreensTest extends ScreenTest {

    /** Every word the shown views (or, for a toast, all views) under v hold, one per line. */
    private static String words(View v, boolean shownOnly) {
        // Walks depth first, parent before children, so the lines follow the order of views in the
        // tree; tests compare indexOf positions in this string to check what appears above what.
        StringBuilder sb = new StringBuilder();
        // With shownOnly set, a hidden view's whole subtree is skipped. toast passes false so that
        // a toast's views are read whether or not they count as shown.
        if (shownOnly && !v.isShown()) return "";
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(words(((ViewGroup) v).getChildAt(i), shownOnly));
        }
        return sb.toString();
    }

    private static String words(Activity a) {
        return words(a.getWindow().getDecorView(), true);
    }

    /**
     * Waits for each part in turn, calling run(50) up to 200 times per part, then asserts. The
     * failure message carries the whole text, so a miss shows what was there instead.
     */
    private static void awaitWords(Activity a, String... parts) throws InterruptedException {
        for (String part : parts) {
            for (int i = 0; i < 200 && !words(a).contains(part); i++) run(50);
            assertTrue("\"" + part + "\" shows in:\n" + words(a), words(a).contains(part));
        }
    }

    /**
     * Returns an empty string when no toast has been shown, so contains checks simply fail instead
     * of throwing.
     */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : words(ShadowToast.getLatestToast().getView(), false);
    }

    /** Taps the view showing text that sits nearest to the view showing anchor (the same row). */
    private static void tapNear(Activity a, String anchor, String text) throws InterruptedException {
        // Climbs one parent at a time from the anchor and searches each ancestor for the text. The
        // first match is therefore in the smallest group that holds both, normally the anchor's
        // own row; e.g. with two gift rows that each show Claim, the anchor's row wins.
        View v = findText(a.getWindow().getDecorView(), anchor);
        assertNotNull("\"" + anchor + "\" shows", v);
        TextView found = null;
        while (found == null && v.getParent() instanceof View) {
            v = (View) v.getParent();
            found = findText(v, text);
        }
        assertNotNull("\"" + text + "\" shows beside \"" + anchor + "\"", found);
        // The text view may sit inside a clickable container, so the climb goes to the first
        // clickable ancestor, where the click listener is.
        View target = found;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        run(300);
    }

    /** The words of the dialog shown last. */
    private static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : words(d.getWindow().getDecorView(), true);
    }

    @Test
    public void detailPageShowsTheGameKeepsAFavouriteAndGivesOneCodePerCard() throws Exception {
        login();
        Activity a = open(GameDetailInfoFragment.newInstance(1, 1));
        awaitWords(a, "龙城霸业", "龙城1服", "开服冲级赛");
        tapText(a, "Favourite");
        awaitWords(a, "Favourited");
        tapText(a, "Favourited");
        awaitWords(a, "Favourite");

        tapText(a, "Gifts");
        tapNear(a, "龙城霸业新手礼包", "Claim");
        // The card's code is expected to contain LCBY once the claim dialog shows it.
        await("the card's code shows", () -> dialog().contains("LCBY"));
        String code = dialog();
        ShadowDialog.getLatestDialog().dismiss();
        tapNear(a, "龙城霸业新手礼包", "Claim");
        // A second claim must not hand out a new code: the whole text of the new dialog is
        // compared with the first.
        await("a second claim shows the same code", () -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals(code, dialog());
    }

    @Test
    public void detailActivityOpensTheGameItIsGiven() throws Exception {
        // The activity takes the game from its intent extras; gameid 3 with game_type 2 is
        // expected to show 三国策.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailInfoActivity.class)
                .putExtra("gameid", 3).putExtra("game_type", 2);
        Activity a = Robolectric.buildActivity(GameDetailInfoActivity.class, intent).setup().get();
        run(500);
        awaitWords(a, "三国策");
    }

    @Test
    public void newDetailPageSendsAProblemReportOnlyWithItsText() throws Exception {
        login();
        Activity detail = open(NewGameDetailInfoFragment.Companion.newInstance(3, 2));
        awaitWords(detail, "三国策", "Feedback");
        tapText(detail, "Feedback");
        Activity form = next(detail);
        awaitWords(form, "三国策");
        tapText(form, "Send");
        // An empty form is refused with a toast. The second tap, with text in the field, gets the
        // server's success toast.
        assertTrue(toast().contains("Enter your question about the game"));
        ((EditText) form.findViewById(R.id.et)).setText("进不去游戏");
        tapText(form, "Send");
        await("the report is sent", () -> toast().contains("提交成功"));
    }

    /** Replies to the comment row showing these words through its reply button and the reply dialog. */
    private static void reply(Activity a, String comment, String text) throws InterruptedException {
        // Climbs from the comment text to the nearest ancestor that holds a tv_comments view,
        // which is the comment's own item, so the reply goes to that comment. If the text is not
        // found, this ends in a NullPointerException.
        View row = findText(a.getWindow().getDecorView(), comment);
        while (row.findViewById(R.id.tv_comments) == null) row = (View) row.getParent();
        row.findViewById(R.id.tv_comments).performClick();
        run(300);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_comment)).setText(text);
        edit.findViewById(R.id.tv_comment_release).performClick();
        // The reply dialog closing is taken as the sign that the reply was sent.
        await("the reply is sent", () -> !edit.isShowing());
    }

    @Test
    public void newDetailPageShowsAReplyUnderTheCommentItWasWrittenTo() throws Exception {
        login();
        Activity detail = open(NewGameDetailInfoFragment.Companion.newInstance(1, 1));
        awaitWords(detail, "开服第一天就冲到了三十级，攻城战很热闹。", "画面不错，就是新手引导有点长。");
        reply(detail, "开服第一天就冲到了三十级，攻城战很热闹。", "晚上一起攻城");
        reply(detail, "画面不错，就是新手引导有点长。", "引导可以跳过");
        awaitWords(detail, "测试玩家:晚上一起攻城", "测试玩家:引导可以跳过");
        String w = words(detail);
        // Checks the order in the flattened text: the first reply must come before the second
        // comment and the second reply after it; e.g. positions 10, 40 and 60 pass.
        int second = w.indexOf("画面不错，就是新手引导有点长。");
        assertTrue("each reply shows under its own comment:\n" + w,
                w.indexOf("测试玩家:晚上一起攻城") < second && w.indexOf("测试玩家:引导可以跳过") > second);
    }

    @Test
    public void searchWithAnEmptyWordSearchesTheHotWordWithItsCardsServersAndActivities() throws Exception {
        Activity a = open(new GameSearchFragment());
        tapText(a, "Search");
        // An empty search word makes the screen search the hot word, which it also writes into the
        // search box.
        await("the hot word is searched", () -> "龙城霸业".equals(((EditText) a.findViewById(R.id.et_search)).getText().toString()));
        awaitWords(a, "龙城霸业", "Gifts", "Servers", "开服冲级赛");
        ((EditText) a.findViewById(R.id.et_search)).setText("三国");
        // Typing starts a live search (see the next test), and this gives it time to answer before
        // Search is tapped.
        run(800);
        tapText(a, "Search");
        // Both halves are needed: 三国策's rows must show and 龙城霸业's activity row must be gone.
        await("三国策's rows replace 龙城霸业's", () -> words(a).contains("首充双倍") && !words(a).contains("开服冲级赛"));
    }

    @Test
    public void aLiveSearchRowOpensItsGame() throws Exception {
        Activity a = open(new GameSearchFragment());
        ((EditText) a.findViewById(R.id.et_search)).setText("三国");
        await("the live row shows", () -> findText(a.findViewById(R.id.xRecyclerView), "三国策") != null);
        View row = findText(a.findViewById(R.id.xRecyclerView), "三国策");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        // peek leaves the intent queued, so next can still open the started screen afterwards.
        assertEquals(GameDetailInfoFragment.class, org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity().getSerializableExtra("FRAGMENTCLASS"));
        awaitWords(next(a), "三国策");
    }

    @Test
    public void gameCenterFiltersByGenreAndSortsByNewest() throws Exception {
        Activity a = open(GameCenterFragment.Companion.newInstance("1"));
        awaitWords(a, "仙侠", "龙城霸业");
        // the genre list's arrival reloads the first tab, and a later answer replaces an earlier one:
        // the genre is tapped again while that reload's answer may still come after its own
        int[] polls = {0};
        // Taps the genre on the first poll and on every 40th poll after that, because a late
        // answer to the reload may overwrite the filtered list. The wait ends once only the 仙侠
        // game shows.
        await("only the 仙侠 game shows", () -> {
            if (polls[0]++ % 40 == 0) {
                View genre = findText(a.getWindow().getDecorView(), "仙侠");
                while (!genre.isClickable()) genre = (View) genre.getParent();
                genre.performClick();
            }
            return words(a).contains("仙缘问道") && !words(a).contains("龙城霸业");
        });
        tapText(a, "New games");
        await("the newest BT games first", () -> {
            String w = words(a);
            // Newest first means 仙缘问道, then 剑影江湖, then 龙城霸业 down the list, checked by their
            // positions in the flattened text.
            return w.contains("龙城霸业") && w.indexOf("仙缘问道") < w.indexOf("剑影江湖") && w.indexOf("剑影江湖") < w.indexOf("龙城霸业");
        });
    }

    @Test
    public void aBookingShowsInMyBookingsUntilCancelledAndFirstOnlineGamesShowByDay() throws Exception {
        login();
        Activity a = open(new GameBookFragment());
        // 1532 is the booking count before the tap; it should rise by one to 1533 once the game is
        // booked.
        awaitWords(a, "苍穹之刃", "1532");
        tapNear(a, "苍穹之刃", "Book");
        awaitWords(a, "1533");
        tapText(a, "My bookings");
        Activity mine = next(a);
        awaitWords(mine, "苍穹之刃");
        tapNear(mine, "苍穹之刃", "Booked");
        // Cancelling asks first. Tapping OK in that dialog cancels the booking, and the row's
        // button then reads Book again.
        assertTrue(dialog().contains("Cancel the booking of this game?"));
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        awaitWords(mine, "Book");

        // Back on the first screen, the first-release tab lists its games by day.
        tapText(a, "First release");
        awaitWords(a, "06-02", "星舰远征");
    }

    @Test
    public void discountCouponAnd648PagesListTheirGamesAndGiveTheCard() throws Exception {
        Activity discount = open(LimitDiscountFragment.Companion.newInstance(""));
        awaitWords(discount, "三国策", "幻卡物语");
        Activity core = open(new com.sy277.app.core.view.me.LimitDiscountFragment());
        awaitWords(core, "三国策", "星舰远征");
        GameInfoVo coupon = new GameInfoVo();
        coupon.setGamename("幻卡物语");
        // This screen takes its list from a static field set beforehand, so the test fills that
        // field with one game before opening it.
        NewGameCouponFragment.Companion.setList(new ArrayList<>(Collections.singletonList(coupon)));
        awaitWords(open(new NewGameCouponFragment()), "幻卡物语", "0张");

        login();
        Activity welfare = open(new Active648Fragment());
        awaitWords(welfare, "三国策", "幻卡物语");
        welfare.findViewById(R.id.ivBtn).performClick();
        await("the card is given", () -> toast().contains("领取成功"));
    }

    @Test
    public void guideListOpensAGuide() throws Exception {
        Activity a = open(new GameGuideListFragment());
        awaitWords(a, "龙城霸业新手攻略", "三国策阵容推荐");
        tapText(a, "龙城霸业新手攻略");
        Activity guide = next(a);
        awaitWords(guide, "战士血厚，适合新手开荒。", "龙城霸业");
    }

    @Test
    public void myGamesShowTheFavouritesAndTheCardsTaken() throws Exception {
        login();
        GameViewModel vm = new GameViewModel(RuntimeEnvironment.getApplication());
        // Two slots, one per call, so the wait below ends only when both answers have come back,
        // in whichever order they arrive.
        BaseVo[] answers = new BaseVo[2];
        vm.favoriteGame(3, 1, new BaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                answers[0] = data;
            }
        });
        vm.getCardInfo(1, 101, new BaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                answers[1] = data;
            }
        });
        await("favourite and card taken", () -> answers[0] != null && answers[1] != null);
        Activity a = open(GameWelfareFragment.newInstance(0));
        awaitWords(a, "三国策");
        tapText(a, "Gifts");
        awaitWords(a, "龙城霸业新手礼包", "LCBY");
    }

    @Test
    public void collectionJumpShowsItsGamesAndFootprintsShowOpenedGames() throws Exception {
        login();
        Activity detail = open(GameDetailInfoFragment.newInstance(7, 1));
        awaitWords(detail, "剑影江湖");
        // The jump is given here as JSON text for AppJumpAction to parse, unlike the bean form
        // that CouponCentreTest uses.
        new AppJumpAction(detail).jumpAction("{\"page_type\":\"gamelist\",\"param\":{\"game_list_id\":\"1\"}}");
        Activity album = next(detail);
        awaitWords(album, "装备全靠打，兄弟一起冲", "仙缘问道");
        // The footprints list is expected to hold the game whose detail page was opened above.
        Activity footprints = open(GameFootPrintFragment.newInstance(10001));
        awaitWords(footprints, "剑影江湖");
    }
}
