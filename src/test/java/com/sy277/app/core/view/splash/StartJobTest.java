/*
 * Walks the app start as a new user would: the privacy dialog, the permission request and its
 * refusal, the splash and then MainActivity's tabs and home feed. This class starts its own
 * StubServer once for the whole class instead of extending ScreenTest, and points app.server.url
 * at it. The run helper advances the main looper in steps and sleeps between them so the network
 * threads can answer. inDialog reads views from the latest dialog. Answers are awaited by polling
 * loops with fixed limits.
 */
package com.sy277.app.core.view.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.core.view.main.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * The program's start, as a new user goes through it, against the stand-in server: the privacy
 * dialog, the permissions, the splash, then the main screen with its tabs and the home feed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    /**
     * Static and shared by every test in the class; it is started once before them and stopped
     * after them.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // Must be set before any activity is built, since the app reads its server address from
        // this property.
        System.setProperty("app.server.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("app.server.url");
    }

    /** Runs the main looper for the given time, letting the network threads answer meanwhile. */
    private static void run(long millis) throws InterruptedException {
        // Works in 100 ms steps; run(1000) makes 10 steps, advancing the looper clock by 1 s while
        // sleeping only 200 ms of real time.
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The short real sleep lets background network threads deliver replies, which the next
            // idle step then handles.
            Thread.sleep(20);
        }
    }

    private static View inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails with a clear message when no dialog is up, instead of a NullPointerException on
        // findViewById.
        assertNotNull("a dialog shows", dialog);
        return dialog.findViewById(id);
    }

    @Test
    public void aNewUserAgreesAllowsAndReachesTheHomeFeed() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The box must be ticked before Yes is pressed; otherwise the dialog stays, as
        // agreeWithTheBoxUntickedDoesNotGoOn shows.
        inDialog(R.id.cb).performClick();
        inDialog(R.id.btnYes).performClick();
        // Agreeing stores the flag in MMKV under this key.
        assertTrue(MMKV.defaultMMKV().decodeBool("DIALOG_USER_PRIVACY_POLICY", false));

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertNotNull("the permissions are asked for", request);
        // Granting through the shadow and then delivering the result are both needed: the first
        // changes what permission checks return, the second tells the activity.
        shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);

        Intent next = null;
        // Polls for up to 150 steps of 100 ms, or 15 s of looper time, until an intent with a
        // component appears.
        for (int i = 0; i < 150 && next == null; i++) {
            run(100);
            next = shadowOf(splash).getNextStartedActivity();
            if (next != null && next.getComponent() == null) next = null; // the permission request
        }
        assertNotNull("the splash goes on to the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Builds MainActivity from the very intent the splash started, so its extras reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView feed = null;
        // Searches again on every step, because the visible list and its adapter may appear or be
        // swapped as the home tab loads.
        for (int i = 0; i < 100 && (feed == null || feed.getAdapter() == null || feed.getAdapter().getItemCount() < 3); i++) {
            run(100);
            feed = findFeed(main.getWindow().getDecorView());
        }
        assertNotNull("the home tab shows a list", feed);
        // At least 3 rows means the feed was filled from the server and is not just a header.
        assertTrue("the home feed is filled from the server", feed.getAdapter().getItemCount() >= 3);
    }

    /** A new user agrees to the privacy terms, then refuses the permissions (the system may ask again, or not). */
    private static Activity refusedSplash(boolean mayAskAgain) throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        inDialog(R.id.cb).performClick();
        inDialog(R.id.btnYes).performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        for (String permission : request.requestedPermissions) {
            // A rationale value of false with a denial is how Android reports a refusal with
            // "don't ask again"; true is a plain refusal.
            shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(permission, mayAskAgain);
        }
        int[] denied = new int[request.requestedPermissions.length];
        // Filled with PERMISSION_DENIED (-1), since a zero array would read as granted.
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // Lets the splash react and show its permission dialog before the caller checks it.
        run(300);
        return splash;
    }

    @Test
    public void refusingThePermissionsForGoodExplainsWhyAndCloseQuits() throws Exception {
        Activity splash = refusedSplash(false);
        assertTrue("the permission dialog shows", ShadowDialog.getLatestDialog().isShowing());
        inDialog(R.id.tv_commit).performClick();
        // With no second chance to ask, the dialog's button ends the splash.
        assertTrue("Close quits the splash", splash.isFinishing());
    }

    @Test
    public void aPlainRefusalShowsThePermissionDialogToo() throws Exception {
        refusedSplash(true);
        // Even when the system could ask again, the splash shows the same dialog instead of
        // sitting idle.
        assertTrue("the splash does not wait with nothing shown", ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(inDialog(R.id.tv_commit));
    }

    private static RecyclerView findFeed(View view) {
        // isShown skips lists in hidden tabs or views, so the first visible RecyclerView found
        // depth-first counts as the feed.
        if (view instanceof RecyclerView && view.isShown()) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findFeed(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void agreeWithTheBoxUntickedDoesNotGoOn() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Yes is pressed without ticking the box first.
        inDialog(R.id.btnYes).performClick();
        // The long wait would reveal any delayed move to the permissions or the next screen.
        run(3000);
        assertTrue("the dialog stays", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(MMKV.defaultMMKV().decodeBool("DIALOG_USER_PRIVACY_POLICY", false));
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.rb_main_1, R.id.rb_main_2, R.id.rb_main_center, R.id.rb_main_3, R.id.rb_main_4};
        String[] screens = {"MainFragment", "NewFindFragment", "TaskCenterFragment", "VideoFragment", "MeFragment"};
        for (int i = 0; i < buttons.length; i++) {
            ((RadioButton) main.findViewById(buttons[i])).setChecked(true);
            // Idling the looper commits the tab's fragment transaction before the fragments are
            // inspected.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    // A second visible fragment in the same step fails the test, so only one tab
                    // may show at a time.
                    assertNull("one tab shows at a time", shown);
                    shown = f;
                }
            }
            assertNotNull(shown);
            // The screen is matched by simple class name, in the same order as the buttons array.
            assertEquals(screens[i], shown.getClass().getSimpleName());
        }
    }
}
