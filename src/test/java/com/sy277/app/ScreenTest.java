package com.sy277.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sy277.app.config.URL;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.vm.login.LoginViewModel;
import com.sy277.app.model.UserInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.pay.callback.BaseCallback;
import me.yokeyword.fragmentation.SupportFragment;
import stubserver.StubServer;

/**
 * What the screen tests share: the stand-in server, the looper run at the pace of the network threads,
 * a login as the stand-in's account, screens opened as the app opens them, and views found by their words.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty(URL.SERVER_URL_PROPERTY, server.baseUrl());
        // UserInfoModel is a single shared instance, so a login left over from an earlier test
        // would leak into this one.
        UserInfoModel.getInstance().logout();
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so nothing after this test reaches a server that has stopped.
        System.clearProperty(URL.SERVER_URL_PROPERTY);
    }

    /** Runs the main looper for the given time, letting the network threads answer meanwhile. */
    protected static void run(long millis) throws InterruptedException {
        // Each step moves the main looper 50 ms and then sleeps 10 ms of real time, so answers the
        // network threads post can arrive between steps. For example, run(500) is 10 steps: 500 ms
        // of looper time and about 100 ms on the clock.
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Runs the looper until the condition holds (at least 10 s of looper time, and 20 s on the clock for a busy machine), and checks it. */
    protected static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        // 200 rounds of run(50) give 10 s of looper time. The loop also keeps going until 20 s
        // have passed on the clock, and it stops as soon as the condition holds.
        for (int i = 0; (i < 200 || System.currentTimeMillis() < end) && !done.getAsBoolean(); i++) run(50);
        assertTrue(what, done.getAsBoolean());
    }

    /** Logs in as the stand-in's account, as the login screen does. */
    protected static void login() throws InterruptedException {
        LoginViewModel vm = new LoginViewModel(RuntimeEnvironment.getApplication());
        // A one-element array, because the callback can only capture a final local and still has
        // to hand the answer back.
        UserInfoVo[] answer = new UserInfoVo[1];
        vm.loginByPassword("tester", "test1234", new BaseCallback<UserInfoVo>() {
            @Override
            public void onSuccess(UserInfoVo data) {
                answer[0] = data;
            }
        });
        await("the login answers", () -> answer[0] != null);
        // The test does the login screen's step after a successful answer itself. Logged-in state
        // is then awaited rather than checked at once.
        vm.onLoginSuccess(answer[0].getLoginAccount(), answer[0].getData());
        await("logged in", () -> UserInfoModel.getInstance().isLogined());
    }

    /** Opens the fragment as FragmentHolderActivity.startFragmentInActivity does, and lets it load. */
    protected static FragmentHolderActivity open(SupportFragment fragment) throws InterruptedException {
        // Only the fragment's class and arguments travel in the intent. The fragment must
        // therefore be rebuildable from its class and arguments, and the instance passed in is
        // never shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHolderActivity.class)
                .putExtra("FRAGMENTCLASS", fragment.getClass())
                .putExtra("FRAGMENTEXTRA", fragment.getArguments());
        FragmentHolderActivity activity = Robolectric.buildActivity(FragmentHolderActivity.class, intent).setup().get();
        run(500);
        return activity;
    }

    /** Starts the activity that the given one started last, as the system would. */
    protected static Activity next(Activity from) throws InterruptedException {
        // This takes the intent off the queue, so a second call gives the next started screen or
        // null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen is started", intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        run(500);
        return activity;
    }

    /** The first shown text view with these words, or null. */
    protected static TextView findText(View view, String text) {
        // Hidden views are skipped, and the search is depth-first in child order. contentEquals
        // compares the shown CharSequence, spans included, without converting it first.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view that shows these words (or its nearest clickable parent), as a user does. */
    protected static void tapText(Activity activity, String text) throws InterruptedException {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("\"" + text + "\" shows", view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        // If no ancestor is clickable, the climb ends at the top view and that view gets the
        // click.
        view.performClick();
        run(300);
    }
}
