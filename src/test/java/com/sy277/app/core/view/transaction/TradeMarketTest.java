/*
 * Works the account market screens as a user would: browsing with the price sort and game filter,
 * a good's detail, buying, selling, the record actions, the rules page and the recommended list,
 * and the form inputs that are refused. The tall @Config screen lets long lists lay out fully, so
 * text can be found and row positions compared. Buying goes through toBuyPage, and the order id is
 * read back from the PayReporter log. A payment counts only after server.markPaid and a SUCCESS
 * result delivered to BaseWxPayReceiver. Toast text comes from the latest toast's own views, so
 * custom toast layouts can be read.
 */
package com.sy277.app.core.view.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bd91wan.lysy.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.pay.BaseWxPayReceiver;
import com.sy277.app.core.view.transaction.record.TransactionRecordListFragment;
import com.sy277.app.core.view.transaction.sell.TransactionSellFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The account market as a user works it: browsing with the sort and game filters, a good's detail,
 * buying (unpaid until a test marks the order paid), selling, the records' actions, the rules and
 * the recommended list, and the mistakes the forms refuse.
 */
@Config(qualifiers = "w360dp-h3000dp")
public class TradeMarketTest extends ScreenTest {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void tapIn(View root, String text) throws InterruptedException {
        View view = findText(root, text);
        assertNotNull("\"" + text + "\" shows", view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        // Waits after every tap so the screen can react before the next lookup.
        run(300);
    }

    private static int top(Activity activity, String text) {
        int[] at = new int[2];
        // The screen y of the text is used to compare row order; the text must be showing, or
        // findText returns null.
        findText(root(activity), text).getLocationOnScreen(at);
        return at[1];
    }

    /** The words of the latest toast. */
    private static String toast() {
        // An empty string stands for "no toast yet", so callers can compare with equals without a
        // null check.
        if (ShadowToast.getLatestToast() == null) return "";
        List<TextView> texts = new ArrayList<>();
        collect(ShadowToast.getLatestToast().getView(), texts);
        // Takes the last TextView in a custom toast view, and falls back to the plain toast text
        // when the toast has no TextView (a null view adds nothing).
        return texts.isEmpty() ? ShadowToast.getTextOfLatestToast() : texts.get(texts.size() - 1).getText().toString();
    }

    private static void collect(View view, List<TextView> into) {
        if (view instanceof TextView) into.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** The row of a list that shows these words. */
    private static View row(Activity activity, String text) {
        View view = findText(root(activity), text);
        assertNotNull("\"" + text + "\" shows", view);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String s(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /** The last order the buy page started a payment for, as it reports it. */
    private static String lastOrder() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PayReporter");
        // The order id is the third space-separated word of the latest PayReporter message; for a
        // message "a b P9" the id is "P9".
        return logs.get(logs.size() - 1).msg.split(" ")[2];
    }

    /** Logged in, from the market to the buy page of the good with this title, its notes agreed to. */
    private Activity toBuyPage(String title) throws InterruptedException {
        login();
        // Logs in first, because the buy flow needs a user.
        Activity market = open(new TransactionMainFragment());
        await("the goods show", () -> findText(root(market), title) != null);
        // The first tap opens the good's detail; the second presses its buy button.
        tapText(market, title);
        tapText(market, s(R.string.lijigoumai));
        assertNotNull(findText(root(market), s(R.string.goumaishangpin)));
        // The notes dialog needs its box ticked before its confirm text works.
        dialog().findViewById(R.id.cb_button).performClick();
        tapIn(dialog().getWindow().getDecorView(), s(R.string.woyizhixiao));
        // The pay page is ready once the Alipay option shows.
        assertNotNull(findText(root(market), s(R.string.recharge_typeAliPay)));
        return market;
    }

    @Test
    public void marketSortsByPriceAndFiltersByGame() throws InterruptedException {
        // Opened without logging in, so browsing does not need a user.
        Activity market = open(new TransactionMainFragment());
        assertNotNull(findText(root(market), "满级战士，全身橙装"));

        tapText(market, s(R.string.jiage));
        // The first tap on the price sort orders these three goods top to bottom as asserted.
        assertTrue(top(market, "70级法师，初始号") < top(market, "五星阵容，全武将"));
        assertTrue(top(market, "五星阵容，全武将") < top(market, "全服前三，顶级装备"));
        // The label now ends in " ↑"; tapping it again reverses the order.
        tapText(market, s(R.string.jiage) + " ↑");
        assertTrue(top(market, "全服前三，顶级装备") < top(market, "70级法师，初始号"));

        tapText(market, s(R.string.youxishaixuan));
        View search = dialog().getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.et_search)).setText("三国");
        // Searching by name and then tapping the game that turns up sets the filter.
        tapIn(search, s(R.string.sousuo));
        tapIn(search, "三国策");
        assertNotNull(findText(root(market), "五星阵容，全武将"));
        // The filter's list comes from the server, so the test waits for the other goods to drop
        // out.
        await("the filter leaves the other games out", () -> findText(root(market), "70级法师，初始号") == null);
        // The close icon clears the filter, and the removed good comes back.
        market.findViewById(R.id.ivSearchClose).performClick();
        run(500);
        assertNotNull(findText(root(market), "70级法师，初始号"));
    }

    @Test
    public void goodDetailShowsPicturesPriceAndServer() throws InterruptedException {
        Activity market = open(new TransactionMainFragment());
        tapText(market, "五星阵容，全武将");
        assertNotNull(findText(root(market), "¥300"));
        // The server line is the label resource followed directly by the server name, with no
        // space.
        assertNotNull(findText(root(market), s(R.string.qufumao2) + "群雄10区"));
        // The detail shows 3 pictures for this good.
        assertEquals(3, ((ViewGroup) market.findViewById(R.id.ll_transaction_ivs)).getChildCount());
        assertTrue(market.findViewById(R.id.btn_buy).isEnabled());
    }

    @Test
    public void unpaidOrderStaysKeptAndCanBePaidAgainOrCancelled() throws InterruptedException {
        Activity market = toBuyPage("70级法师，初始号");
        tapText(market, s(R.string.recharge_typeAliPay));
        tapText(market, s(R.string.querenzhifu));
        // Compares the latest toast, so an earlier toast cannot satisfy the wait.
        await("the Alipay stand-in answers", () -> s(R.string.zhifuquxiao).equals(toast()));
        market.onBackPressed();
        run(500);
        // Leaving the unpaid pay page still marks the good as in trade, held for this buyer.
        assertNotNull("the good is kept for the buyer", findText(root(market), s(R.string.jiaoyizhong)));

        Activity records = open(new TransactionRecordListFragment());
        View kept = row(records, "70级法师，初始号");
        assertNotNull(findText(kept, s(R.string.jiaoyizhong)));
        // Paying again from the record reopens the pay page for the same good.
        tapIn(kept, s(R.string.lijifukuan));
        assertNotNull("buy again opens the pay page", findText(root(records), s(R.string.goumaishangpin)));
        records.onBackPressed();
        run(300);
        tapIn(row(records, "70级法师，初始号"), s(R.string.shanchu));
        tapIn(dialog().getWindow().getDecorView(), s(R.string.queding));
        // Cancelling the unpaid order removes its record.
        await("the cancelled good leaves my records", () -> findText(root(records), "70级法师，初始号") == null);
        Activity detail = open(TransactionGoodDetailFragment.newInstance("7", "1", null));
        // The good the test cancelled is offered again, and its buy button is enabled.
        assertTrue("on sale again", detail.findViewById(R.id.btn_buy).isEnabled());
    }

    @Test
    public void onlyAPaidOrderLeadsToTheSuccessPage() throws InterruptedException {
        Activity market = toBuyPage("70级法师，初始号");
        tapText(market, s(R.string.recharge_type6));
        tapText(market, s(R.string.querenzhifu));
        await("the order is made", () -> !ShadowLog.getLogsForTag("PayReporter").isEmpty());
        String order = lastOrder();
        // Before payment the success page must not appear.
        assertNull(findText(root(market), s(R.string.goumaichenggong)));

        // Marking the order paid on the server and delivering a SUCCESS result to the receiver are
        // both done; the success page is expected only after both.
        assertTrue(server.markPaid(order));
        // Calls onReceive directly instead of broadcasting, so the result is handled at once on
        // this thread.
        new BaseWxPayReceiver().onReceive(market, new Intent().putExtra("out_trade_no", order).putExtra("return_code", "SUCCESS"));
        run(500);
        assertNotNull(findText(root(market), s(R.string.niyichenggonghuodejueseqinganvuzhoudenglushiyong)));
        Activity records = open(new TransactionRecordListFragment());
        // After the payment the record shows the bought status.
        assertNotNull(findText(row(records, "70级法师，初始号"), s(R.string.yigoumai)));
    }

    @Test
    public void aCancelledOrFailedWeChatPaymentCancelsItsOrder() throws InterruptedException {
        Activity market = toBuyPage("70级法师，初始号");
        tapText(market, s(R.string.recharge_type6));
        for (String result : new String[]{"CANCEL", "FAIL"}) {
            // The report count taken before each confirm lets the wait detect the new order rather
            // than the one from the previous round.
            int reports = ShadowLog.getLogsForTag("PayReporter").size();
            tapText(market, s(R.string.querenzhifu));
            await("the order is made", () -> ShadowLog.getLogsForTag("PayReporter").size() > reports);
            String order = lastOrder();
            new BaseWxPayReceiver().onReceive(market, new Intent().putExtra("out_trade_no", order).putExtra("return_code", result));
            // A CANCEL result and a FAIL result each leave the server order cancelled.
            await("the " + result + " order is cancelled", () -> "cancelled".equals(server.orderStatus(order)));
        }
        // After the FAIL round, the latest toast is the payment-failed string.
        assertEquals(s(R.string.zhifushibai), toast());
    }

    private static File picture(int i) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot" + i + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a few bytes starting like a PNG header, with i as the last byte so the three
            // files differ.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
        }
        return file;
    }

    private static TransactionSellFragment sellPage(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof TransactionSellFragment) return (TransactionSellFragment) f;
        }
        // Thrown when the sell fragment is missing, so a missing page fails as an assertion rather
        // than with a null.
        throw new AssertionError("the sell page is open");
    }

    private static void chooseGameAndAccount(Activity market) throws InterruptedException {
        market.findViewById(R.id.ll_add_game).performClick();
        run(500);
        // The account list belongs to the chosen game, so the game has to be picked first.
        tapIn(dialog().getWindow().getDecorView(), "龙城霸业");
        market.findViewById(R.id.ll_add_xh_name).performClick();
        run(500);
        tapIn(dialog().getWindow().getDecorView(), "龙城霸业 · 小号一");
    }

    @Test
    public void soldAccountShowsUnderReviewInMyRecords() throws Exception {
        login();
        Activity market = open(new TransactionMainFragment());
        tapText(market, s(R.string.chushouxiaohao));
        await("the sell form opens", () -> market.findViewById(R.id.ll_add_game) != null);
        chooseGameAndAccount(market);
        type(market, R.id.et_transaction_game_server, "双线9区");
        type(market, R.id.et_transaction_title, "新手友好，送坐骑");
        type(market, R.id.et_transaction_price, "50");
        // A price of 50 shows 45.0 as the seller's takings, framed by the two label resources.
        assertEquals(s(R.string.bencichushoukede) + "45.0" + s(R.string.yuan),
                ((TextView) market.findViewById(R.id.tv_transaction_got_gold)).getText().toString());
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 1; i <= 3; i++) paths.add(picture(i).getPath());
        // Simulates the picture picker returning three files with request code 17 under the
        // select_result extra.
        sellPage(market).onActivityResult(17, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        tapText(market, s(R.string.huoquyanzhengma));
        // The code-sent toast holds the code after a full-width colon; waiting for that colon
        // means the toast has arrived.
        await("the code is sent", () -> toast().contains("："));
        // Strips all non-digits to get the code, which must be exactly 6 digits.
        String code = toast().replaceAll("\\D", "");
        assertEquals(6, code.length());
        type(market, R.id.et_code, code);
        tapText(market, s(R.string.querenchushou));
        // A successful listing ends with this exact toast.
        await("the listing is submitted", () -> s(R.string.yitijiaoqingdengdaishenhe).equals(toast()));

        tapText(market, s(R.string.jiaoyijilu));
        // The new listing shows up in the records with the shenhezhong status.
        assertNotNull(findText(row(market, "新手友好，送坐骑"), s(R.string.shenhezhong)));
    }

    @Test
    public void recordActionsChangeTheNextList() throws InterruptedException {
        login();
        Activity records = open(new TransactionRecordListFragment());
        tapIn(row(records, "60级道士，宝宝满级"), s(R.string.gaijia));
        View priceDialog = dialog().getWindow().getDecorView();
        ((EditText) priceDialog.findViewById(R.id.et_change_price)).setText("70");
        ((EditText) priceDialog.findViewById(R.id.et_password)).setText("test1234");
        priceDialog.findViewById(R.id.btn_dialog_confirm).performClick();
        // The record row shows the new price once the list reloads.
        await("the new price shows", () -> findText(row(records, "60级道士，宝宝满级"), "70") != null);

        tapIn(row(records, "60级道士，宝宝满级"), s(R.string.xiajia));
        // The take-off dialog's confirm button carries the same xiajia text as the row's action.
        tapIn(dialog().getWindow().getDecorView(), s(R.string.xiajia));
        await("taken off", () -> findText(row(records, "60级道士，宝宝满级"), s(R.string.yixiajia)) != null);

        tapIn(row(records, "90级法修"), s(R.string.shanchu));
        tapIn(dialog().getWindow().getDecorView(), s(R.string.queding));
        // Deleting works on a record that is already sold, and it leaves the list.
        await("the sold record is gone", () -> findText(root(records), "90级法修") == null);
    }

    @Test
    public void rulesAndRecommendedListOpenFromTheMarket() throws InterruptedException {
        Activity market = open(new TransactionMainFragment());
        tapText(market, s(R.string.jiaoyixuzhi));
        assertNotNull(findText(root(market), s(R.string.jiaoyi222)));
        market.onBackPressed();
        run(300);
        tapText(market, s(R.string.gengduo));
        assertNotNull(findText(root(market), s(R.string.jingxuanremen)));
        assertNotNull(findText(root(market), "SSR 卡十二张"));
        // The recommended list leaves out goods that are not recommended, such as this one from
        // the main list.
        assertNull("only recommended goods", findText(root(market), "五星阵容，全武将"));
    }

    @Test
    public void emptySellPriceAndPriceChangeToNothingAreRefused() throws Exception {
        login();
        Activity market = open(new TransactionMainFragment());
        tapText(market, s(R.string.chushouxiaohao));
        await("the sell form opens", () -> market.findViewById(R.id.ll_add_game) != null);
        chooseGameAndAccount(market);
        type(market, R.id.et_transaction_game_server, "双线9区");
        type(market, R.id.et_transaction_title, "新手友好，送坐骑");
        // No price was typed, so confirming is refused with a toast that names the price field.
        tapText(market, s(R.string.querenchushou));
        assertEquals(s(R.string.chushoujia), toast());
        // The confirm button is still present, so the form did not close.
        assertNotNull("the form stays", market.findViewById(R.id.btn_confirm_sell));

        Activity records = open(new TransactionRecordListFragment());
        tapIn(row(records, "60级道士，宝宝满级"), s(R.string.gaijia));
        View priceDialog = dialog().getWindow().getDecorView();
        ((EditText) priceDialog.findViewById(R.id.et_change_price)).setText("");
        // An empty price keeps the dialog's confirm button disabled.
        assertFalse(priceDialog.findViewById(R.id.btn_dialog_confirm).isEnabled());
        ((EditText) priceDialog.findViewById(R.id.et_change_price)).setText("3");
        ((EditText) priceDialog.findViewById(R.id.et_password)).setText("test1234");
        priceDialog.findViewById(R.id.btn_dialog_confirm).performClick();
        // A price of 3 gets past the button but is refused with the chushoujiabudiyu6yuan toast.
        assertEquals(s(R.string.chushoujiabudiyu6yuan), toast());
    }
}
