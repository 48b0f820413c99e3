/*
 * Opens each customer-service screen the way the app does and checks it against the local server.
 * Init data is injected into the static InitModel and cleared after each test, and a system
 * property points the VIP picture at the server only inside a try/finally. Toast text is found by
 * searching the toast's views for an exact match. The chat test drives the page's JavaScript
 * bridge by reflection, as the loaded page would, and reads the URLs the WebView shadow last
 * loaded.
 */
package com.sy277.app.core.view.kefu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.google.gson.Gson;
import com.qk.plugin.customservice.service.QKService;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.AppJumpAction;
import com.sy277.app.core.data.model.InitDataVo;
import com.sy277.app.core.data.model.InitModel;
import com.sy277.app.core.view.FragmentHolderActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/**
 * Customer service against the stand-in server: the service centres, the VIP WeChat page, the app
 * feedback and the in-app chat, each opened as the app opens it.
 */
public class CustomerServiceTest extends ScreenTest {

    @After
    public void forgetInit() {
        // The init data lives in a static, so clearing it keeps one test's injected data out of
        // the next.
        InitModel.INSTANCE.setInitDV(null);
    }

    /** Whether the last toast shows these words. */
    private static boolean toasted(String words) {
        Toast toast = ShadowToast.getLatestToast();
        return toast != null && holds(toast.getView(), words);
    }

    private static boolean holds(View view, String words) {
        // Recursive search that stops at the first TextView whose text equals the words exactly.
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), words)) return true;
            }
        }
        return false;
    }

    private static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The Me tab's service entry makes the centre before it is attached, as MeFragment does. */
    @Test
    public void theServiceCentreShowsItsContactsCategoriesAndLinks() throws Exception {
        // Gson reads the unquoted keys and single quotes leniently; with email_show '1' the e-mail
        // row shows.
        InitModel.INSTANCE.setInitDV(new Gson().fromJson(
                "{state:ok,data:{email:'service@example.com',email_show:'1',facebook:'ExamplePage'}}", InitDataVo.class));
        Activity centre = open(new NewKeFuCenterFragment());
        View root = centre.getWindow().getDecorView();
        assertNotNull(findText(root, "service@example.com"));
        assertNotNull("the online service row shows", findText(root, s(R.string.kefu_online)));

        // The page name from the init data appears in the ACTION_VIEW link between slashes.
        tapText(centre, s(R.string.facebookhome));
        Intent link = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.facebook.com/ExamplePage/", link.getDataString());

        tapText(centre, s(R.string.kefu_forget_password));
        // The forgotten-password entry opens a list of 8 answers titled with that entry.
        Activity list = next(centre);
        RecyclerView answers = list.findViewById(R.id.rlv);
        assertEquals(8, answers.getAdapter().getItemCount());
        assertNotNull(findText(list.getWindow().getDecorView(), s(R.string.kefu_forget_password)));
    }

    /** QQ, phone and the VIP block from kefu_info and vip_kefu_info; an agent rated satisfied. */
    @Test
    public void theOldCentreShowsItsContactsAndRatesAnAgent() throws Exception {
        login();
        Activity centre = open(new KefuCenterFragment());
        View root = centre.getWindow().getDecorView();
        // startsWith lets other text follow the QQ number in the view.
        await("kefu_info shows", () -> ((TextView) centre.findViewById(R.id.tv_kefu_text_1)).getText().toString().startsWith("800000277"));
        assertNotNull(findText(root, "400-000-0277"));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_kefu_vip).getVisibility());
        RecyclerView agents = centre.findViewById(R.id.recyclerView);
        // Two agents show; tapping the first opens the rating dialog, and satisfied is thanked
        // with a toast.
        await("the agents show", () -> agents.getChildCount() == 2);

        agents.getChildAt(0).performClick();
        run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_grade_satisfaction).performClick();
        await("the rating is thanked", () -> toasted(s(R.string.ganxieninduiwomengongzuodekending)));
    }

    /** The fixed picture address is pointed at the stand-in through its setting. */
    @Test
    public void theVipWechatPageShowsThePicture() throws Exception {
        // The property is cleared in finally, so a failed wait cannot leave it set for later
        // tests.
        System.setProperty("app.vip_kefu_pic.url", server.baseUrl() + "img/vip_kefu_pic.png");
        try {
            Activity page = open(new VIPWechatFragment());
            ImageView picture = page.findViewById(R.id.iv);
            await("the picture is downloaded and shown", () -> picture.getDrawable() != null);
        } finally {
            System.clearProperty("app.vip_kefu_pic.url");
        }
    }

    /** Opened by the jump action "appopinion": a sent feedback raises the count of the list. */
    @Test
    public void aSentFeedbackShowsInTheList() throws Exception {
        login();
        Activity from = Robolectric.buildActivity(FragmentHolderActivity.class).setup().get();
        // The jump is written with an unquoted key and a single-quoted value and still opens the
        // feedback form.
        new AppJumpAction(from).jumpAction("{page_type:'appopinion'}");
        Activity form = next(from);
        TextView count = form.findViewById(R.id.tv_feedback);
        // Spaces around the number keep " 1 " from matching a count such as 10 or 21.
        await("the count shows", () -> count.getText().toString().contains(" 1 "));

        ((EditText) form.findViewById(R.id.et_user_feedback)).setText("希望游戏详情页可以显示更多玩家截图");
        form.findViewById(R.id.tv_submit).performClick();
        await("the sent feedback is counted", () -> count.getText().toString().contains(" 2 "));
        assertTrue(toasted(s(R.string.tijiaochenggongganxienindebaoguijianyi)));
    }

    @Test
    public void anEmptyFeedbackIsRefused() throws Exception {
        login();
        Activity form = open(new FeedBackFragment());
        form.findViewById(R.id.tv_submit).performClick();
        run(300);
        assertTrue(toasted(s(R.string.qindounengfoushuodezaixiangxiyidianne)));
    }

    /** The centre's online service opens the chat on the stand-in's page; the page talks back through the bridge. */
    @Test
    public void theChatTalksWithItsPageAndShowsTheUserDetail() throws Exception {
        // Camera and storage permissions are granted before the chat opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity centre = open(new NewKeFuCenterFragment());
        tapText(centre, s(R.string.kefu_online));
        Activity chat = next(centre);
        // The chat's WebView is taken from QKService's static, and its first URL must be the chat
        // page for a uid.
        WebView page = QKService.getWebView();
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "kefu/chat?uid="));

        // The bridge registered as CallAndroidFunc is called through reflection as the page would;
        // state "2" shows the connect-success text.
        Object bridge = shadowOf(page).getJavascriptInterface("CallAndroidFunc");
        Method connect = bridge.getClass().getMethod("connectStateChanged", String.class);
        connect.setAccessible(true);
        connect.invoke(bridge, "2");
        run(300);
        assertNotNull(findText(chat.getWindow().getDecorView(), s(R.string.qk_cs_connect_success)));

        ((EditText) chat.findViewById(R.id.edit_text)).setText("充值没到账");
        chat.findViewById(R.id.btn_send).performClick();
        // Sending loads a javascript: URL that passes the message to the page.
        assertEquals("javascript:sendMessage('充值没到账','1',1);", shadowOf(page).getLastLoadedUrl());

        chat.findViewById(R.id.btn_chat_user_detail).performClick();
        Activity detail = next(chat);
        String profile = shadowOf((WebView) detail.findViewById(R.id.wb_user_detail)).getLastLoadedUrl();
        // The user-detail screen loads the profile page for a uid in its own WebView.
        assertTrue(profile, profile.startsWith(server.baseUrl() + "kefu/userDetail?uid="));

        Method close = bridge.getClass().getMethod("closeWindow", String.class);
        close.setAccessible(true);
        // closeWindow from the page finishes the chat activity.
        close.invoke(bridge, "");
        run(300);
        assertTrue("the page closes the chat", chat.isFinishing());
    }
}
