/*
 * Drives the in-app browser activity through its static start methods and checks it with
 * Robolectric's WebView shadow: the URL loaded last, the bridge object registered under "sdkcall",
 * and the activity the browser starts next. Each test builds a bare host activity, starts the
 * browser from it and takes the started screen with next. The second test follows a pay link into
 * a second browser screen and checks its title bar, its back button and its close button.
 */
package com.sy277.app.core.view.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.sy277.app.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.model.UserInfoModel;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The in-app browser: the local policy page, a page of the server opened with the user's login, and
 * the calls its page makes to the app's bridge (Robolectric runs no JavaScript: the test calls the
 * bridge object as the page would).
 */
public class BrowserJobTest extends ScreenTest {

    /**
     * Reads the URL last handed to the page's WebView. This covers a javascript: call as well as a
     * page, so the bridge's answers can be checked through it too.
     */
    private static String loaded(Activity browser) {
        return shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void localPageServerPageAndTheBridgeCalls() throws Exception {
        // A plain Activity serves only as the caller the browser is started from; no screen of the
        // app is needed for that.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BrowserActivity.startPolicy(host);
        assertEquals("file:////android_asset/policy.html", loaded(next(host)));

        login();
        BrowserActivity.start(host, server.baseUrl() + "web/activity.html");
        Activity browser = next(host);
        int uid = UserInfoModel.getInstance().getUserInfo().getUid();
        String token = UserInfoModel.getInstance().getUserInfo().getToken();
        // Only the prefix is checked: the loaded address must carry the login's uid right after
        // the page's own address, and whatever follows it is left open.
        assertTrue(loaded(browser), loaded(browser).startsWith(server.baseUrl() + "web/activity.html?uid=" + uid));

        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf((WebView) browser.findViewById(R.id.webView))
                .getJavascriptInterface("sdkcall");
        // The page would call this from JavaScript. Its answer comes back as a javascript:getUser
        // call with the uid and token joined by '#'; e.g. uid 7 and token abc give
        // getUser("7#abc").
        bridge.getUserIdToken();
        run(200);
        assertEquals("javascript:getUser(\"" + uid + "#" + token + "\")", loaded(browser));

        // A gameinfo jump is expected to open the game page inside FragmentHolderActivity; only
        // the started activity's class is checked.
        bridge.JumpAppAction("{\"page_type\":\"gameinfo\",\"param\":{\"gameid\":1,\"game_type\":1}}");
        run(200);
        assertEquals(FragmentHolderActivity.class.getName(),
                shadowOf(browser).getNextStartedActivity().getComponent().getClassName());

        bridge.h5Goback();
        assertTrue("the page closes the browser", browser.isFinishing());
    }

    @Test
    public void aWeChatPayLinkOpensThePayPageWithItsTitleInTheTitleBar() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BrowserActivity.start(host, server.baseUrl() + "web/activity.html");
        Activity browser = next(host);
        WebView page = browser.findViewById(R.id.webView);
        String payUrl = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx1";
        // Returning true means the browser handles the pay link itself instead of letting this
        // page load it; the next screen is then a new browser on that link.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, payUrl));

        Activity pay = next(browser);
        WebView payPage = pay.findViewById(R.id.webView);
        assertEquals(payUrl, shadowOf(payPage).getLastLoadedUrl());
        shadowOf(payPage).getWebChromeClient().onReceivedTitle(payPage, "微信支付");
        assertEquals("微信支付", ((TextView) pay.findViewById(R.id.ic_actionbar_title)).getText().toString());

        assertNull(findText(pay.getWindow().getDecorView(), pay.getString(R.string.guanbi)));
        // Two history entries give the page somewhere to go back to, so the back button is
        // expected to call goBack once instead of closing the screen.
        shadowOf(payPage).pushEntryToHistory(payUrl); // the pay page, then a page it links to
        shadowOf(payPage).pushEntryToHistory(payUrl + "&step=2");
        pay.findViewById(R.id.ic_actionbar_back).performClick();
        assertEquals("back goes back in the page", 1, shadowOf(payPage).getGoBackInvocations());
        tapText(pay, pay.getString(R.string.guanbi));
        assertTrue("Close leaves the pay page", pay.isFinishing());
    }
}
