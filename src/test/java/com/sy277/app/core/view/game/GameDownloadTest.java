/*
 * Runs game downloads through the app's screens against the local server and checks the file on
 * disk and the installer intent. The detail-page test walks the button through login, running,
 * paused, finished and, once a package is installed and the page resumes, start-game. A shared
 * helper downloads one game for the manager test, which installs and deletes it from the manager's
 * rows. Another test plays the system download manager itself, copying the file and broadcasting
 * completion, and the last checks a game with no address. tapDownload keeps taps at least 550 ms
 * apart through a static timestamp.
 */
package com.sy277.app.core.view.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.download.DownBeanVo;
import com.sy277.app.download.MyDownloadManager;
import com.sy277.app.model.UserInfoModel;

import androidx.core.content.FileProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

/**
 * Downloads as a user runs them: from a game's detail page (login first) to the file on disk and the
 * installer, the download manager's rows, the system download manager's completion, and a game with no
 * download address.
 */
public class GameDownloadTest extends ScreenTest {

    /**
     * FileProvider keeps each authority's roots in a static cache, which outlives a test while each
     * test's app gets new directories.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Reflection clears the static sCache map so each test's content URIs resolve against that
        // test's directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String s(int res) {
        return app().getString(res);
    }

    private static String button(Activity detail) {
        return ((TextView) detail.findViewById(R.id.tv_download)).getText().toString();
    }

    /**
     * Static, so the time of the last tap carries across tapDownload calls within a test.
     */
    private static long lastTap;

    /** Taps the download button, as a user does: the page takes no second tap within half a second. */
    private static void tapDownload(Activity detail) throws InterruptedException {
        // Sleeps until 550 ms after the last tap: with lastTap 1000 and now 1200 it sleeps 350 ms;
        // Math.max keeps a long-past tap, such as the first with lastTap 0, from giving a negative
        // sleep.
        Thread.sleep(Math.max(0, lastTap + 550 - System.currentTimeMillis()));
        detail.findViewById(R.id.fl_download).performClick();
        lastTap = System.currentTimeMillis(); // the page took the tap's time within the click
        run(100);
    }

    /** The detail page of 三国策, logged in, its download run to the end. */
    private static Activity downloaded() throws InterruptedException {
        login();
        // Opens game 3, logs in first, and waits for the download to end, leaving the detail page
        // for the caller.
        Activity detail = open(GameDetailInfoFragment.newInstance(3, 2));
        await("the game shows", () -> findText(detail.getWindow().getDecorView(), "三国策") != null);
        tapDownload(detail);
        await("the download ends", () -> s(R.string.lijianzhuang).equals(button(detail)));
        return detail;
    }

    private static void assertInstallStarted(Intent intent, String file) {
        assertNotNull("the installer is started", intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // The APK is served through the app's FileProvider authority as a content URI whose path
        // ends with the file name.
        assertEquals("content", intent.getData().getScheme());
        assertEquals("com.bd91wan.lysy.fileProvider", intent.getData().getAuthority());
        assertTrue(intent.getData().getPath(), intent.getData().getPath().endsWith("/" + file));
    }

    @Test
    public void detailPageDownloadWalksItsStatesToTheFileAndTheInstaller() throws Exception {
        Activity detail = open(GameDetailInfoFragment.newInstance(2, 1));
        await("the game shows", () -> findText(detail.getWindow().getDecorView(), "仙缘问道") != null);
        assertEquals(s(R.string.lijixiazai), button(detail));

        // a user who is not logged in is sent to the login screen first
        detail.findViewById(R.id.fl_download).performClick();
        // The click starts the login screen, which next(detail) returns once run lets it start.
        run(300);
        Activity login = next(detail);
        ((EditText) login.findViewById(R.id.etUserName)).setText("tester");
        ((EditText) login.findViewById(R.id.etPassword)).setText("test1234");
        login.findViewById(R.id.btnLogin).performClick();
        await("logged in", () -> UserInfoModel.getInstance().isLogined());
        await("the login screen closes", login::isFinishing);

        tapDownload(detail);
        // While running, the button text starts with download4 and the progress bar shows; the
        // next tap pauses (download2) and the one after resumes until lijianzhuang.
        await("the download runs", () -> button(detail).startsWith(s(R.string.download4)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.download_progress).getVisibility());
        tapDownload(detail);
        await("the download pauses", () -> s(R.string.download2).equals(button(detail)));
        tapDownload(detail);
        await("the download ends", () -> s(R.string.lijianzhuang).equals(button(detail)));

        File file = new File(app().getExternalFilesDir("Download"), "xianyuan-2.0.1.apk");
        // 196608 bytes is 192 KiB; the whole file arrived, and its first line names the file.
        assertEquals(196608, file.length());
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("xianyuan-2.0.1.apk stand-in package\n"));
        assertInstallStarted(shadowOf(app()).getNextStartedActivity(), "xianyuan-2.0.1.apk");

        // the user installs the game and comes back from the installer: the page offers to start it
        shadowOf(app().getPackageManager()).installPackage(packageInfo("com.example.game.xianyuan"));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        // callActivityOnResume alone does not run onPostResume, so it is invoked through
        // reflection.
        Method postResume = Activity.class.getDeclaredMethod("onPostResume"); // where the page's fragments resume
        postResume.setAccessible(true);
        postResume.invoke(detail);
        await("open is offered", () -> s(R.string.kaishiyouxi).equals(button(detail)));
    }

    private static android.content.pm.PackageInfo packageInfo(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }

    @Test
    public void managerListsTheDownloadInstallsAndDeletesIt() throws Exception {
        Activity detail = downloaded();
        // Clearing drops the installer intent left by the download, so the next check sees only
        // the manager's.
        shadowOf(app()).clearNextStartedActivities();
        detail.findViewById(R.id.iv_download_manager).performClick();
        run(500);
        View root = detail.getWindow().getDecorView();
        assertNotNull(findText(root, s(R.string.xiazaiguanli)));
        assertNotNull(findText(root, "三国策"));
        // The manager's row for the game shows the finished download at 100.0%.
        assertNotNull(findText(root, "100.0%"));

        tapText(detail, s(R.string.anzhuang));
        assertInstallStarted(shadowOf(app()).getNextStartedActivity(), "sanguoce-1.5.0.apk");

        // The delete label is tapped twice before the confirm dialog appears; after confirming,
        // the row and the file are gone.
        tapText(detail, s(R.string.shanchu));
        tapText(detail, s(R.string.shanchu));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        run(500);
        assertNull(findText(root, "三国策"));
        assertFalse(new File(app().getExternalFilesDir("Download"), "sanguoce-1.5.0.apk").exists());
    }

    @Test
    public void completedSystemDownloadStartsTheInstallerAndItsNotificationOpensTheManager() throws Exception {
        Activity activity = open(new GameDownloadManagerFragment());
        // The manager is initialised with the activity before a task is run.
        MyDownloadManager.INSTANCE.init(activity);
        DownBeanVo bean = new DownBeanVo();
        bean.setGame_id("1");
        bean.setGameName("龙城霸业");
        bean.setUrl(server.baseUrl() + "download/longcheng-1.2.0.apk");
        MyDownloadManager.INSTANCE.runTask(bean);
        // The task gains a path once it has been handed to the system download manager.
        await("the system takes the download", () -> {
            DownBeanVo task = MyDownloadManager.INSTANCE.getTaskByGameID("1");
            return task != null && task.getPath() != null;
        });
        long id = MyDownloadManager.INSTANCE.getTaskByGameID("1").getTaskId();

        // what the system download manager does: fetch the file, then broadcast its completion
        ShadowDownloadManager system = shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
        // The shadow request holds the destination and URI the app asked for; the test copies the
        // URL's bytes there itself.
        ShadowDownloadManager.ShadowRequest request = shadowOf(system.getRequest(id));
        File target = new File(request.getDestination().getPath());
        target.getParentFile().mkdirs();
        try (InputStream in = new URL(request.getUri().toString()).openStream(); OutputStream out = Files.newOutputStream(target.toPath())) {
            in.transferTo(out);
        }
        // The request is marked successful before the completion broadcast, which names the task's
        // id.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        assertInstallStarted(started(), "1.apk");
        // 163840 bytes is 160 KiB, the whole file that was served.
        assertEquals(163840, target.length());

        // Clicking the download notification starts the holder with the manager fragment in
        // FRAGMENTCLASS.
        app().sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED));
        assertEquals(GameDownloadManagerFragment.class, started().getSerializableExtra("FRAGMENTCLASS"));
    }

    @Test
    public void gameWithoutDownloadAddressTellsTheUser() throws Exception {
        login();
        Activity detail = open(GameDetailInfoFragment.newInstance(8, 2));
        await("the game shows", () -> findText(detail.getWindow().getDecorView(), "星舰远征") != null);
        detail.findViewById(R.id.fl_download).performClick();
        run(500);
        // A game with no address toasts down3 and its button stays on lijixiazai.
        assertEquals(s(R.string.down3), toast());
        assertEquals(s(R.string.lijixiazai), button(detail));
    }

    /** The next activity started (by a receiver's thread meanwhile). */
    private static Intent started() throws InterruptedException {
        Intent[] started = new Intent[1];
        // The first intent found is stored, so later polls do not remove another intent from the
        // queue.
        await("an activity is started", () -> started[0] != null || (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The words of the latest toast. */
    private static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        while (view instanceof ViewGroup) view = ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1);
        return ((TextView) view).getText().toString();
    }
}
