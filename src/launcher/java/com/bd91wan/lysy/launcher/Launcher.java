package com.bd91wan.lysy.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import stubserver.StubServer;

/**
 * Starts the stand-in server (stubs/server) and points the app at it, then starts the program on
 * Robolectric, its host here: the manifest's launcher activity (or the activity
 * named as the first argument), then each activity that it starts in turn (and back to the one below when the top one finishes), running the main looper for
 * launch.seconds (default 15) in all, acting as the user where asked (launch.click: ids to tap,
 * id=text to type, text:WORDS to tap the view showing those words; launch.deny). launch.fragment names a
 * fragment that FragmentHolderActivity hosts instead. Prints the visible view tree of the activity on top (class, id,
 * text) and writes its screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && !args[0].isEmpty()) {
            System.setProperty("launch.activity", args[0]);
        }
        // the app's server is the stand-in in stubs/server, on this machine; app.server.url (and app.vip_kefu_pic.url, the VIP service picture; app.video_frame.url, the video frames; app.channel.url, the other splash's channel api; app.ip_api.url, IpUtils' lookup) point the app at it
        StubServer server = StubServer.start();
        System.setProperty("app.server.url", server.baseUrl());
        System.setProperty("app.vip_kefu_pic.url", server.baseUrl() + "img/vip_kefu_pic.png");
        // the addresses the pay screens name (the coupon-package order, the member-day page) point at it too
        System.setProperty("app.couponpurchase.url", server.baseUrl() + "index.php/Couponpurchase/payDo");
        System.setProperty("app.memberday.url", server.baseUrl() + "pay/member_day");
        System.setProperty("app.video_frame.url", server.baseUrl() + "frame/");
        System.setProperty("app.channel.url", server.baseUrl() + "api/channel/api.php?api=read");
        System.setProperty("app.ip_api.url", server.baseUrl() + "json");
        // the Compose Plus page's member-day pages, and the Compose api client's fixed address
        System.setProperty("app.vipactivity.url", server.baseUrl() + "index.php/VipActivity/");
        System.setProperty("app.jpapi.url", server.baseUrl() + "index.php/parkapp/index");
        System.out.println("== stand-in server at " + server.baseUrl());
        Result result = JUnitCore.runClasses(Launcher.class);
        server.stop();
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Intent intent = launchIntent();
        long seconds = Long.getLong("launch.seconds", 15);
        Activity top = null;
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = null;
        // the screens below the top one, which it returns to when it finishes
        java.util.ArrayDeque<org.robolectric.android.controller.ActivityController<? extends Activity>> below =
                new java.util.ArrayDeque<>();
        for (long waited = 0; intent != null; ) {
            // A finished activity is destroyed once the next one starts, as the system does; one
            // still running stops below the new one.
            if (controller != null && top.isFinishing()) controller.pause().stop().destroy();
            else if (controller != null) below.push(controller.pause().stop());
            System.out.println("== starting " + intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            controller = Robolectric.buildActivity(cls, intent).setup();
            top = controller.get();
            intent = null;
            while (waited < seconds * 10 && intent == null) {
                if (top.isFinishing() && !below.isEmpty()) {
                    // back to the activity below, as the system does when the top one finishes
                    controller.pause().stop().destroy();
                    controller = below.pop().restart().resume();
                    top = controller.get();
                    System.out.println("== back to " + top.getClass().getName());
                }
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(100); // the looper's clock keeps pace with the network threads
                waited++;
                actAsUser(top);
                intent = shadowOf(top).getNextStartedActivity();
                // Starts of the same screen in one go are one task for a singleTask activity: the newest is followed.
                for (Intent more; intent != null && (more = shadowOf(top).getNextStartedActivity()) != null; ) {
                    if (more.getComponent() != null && more.getComponent().equals(intent.getComponent())) intent = more;
                }
                if (intent != null && intent.getComponent() == null) {
                    System.out.println("== not followed: " + intent);
                    intent = null;
                }
                if (intent == null && top.isFinishing() && !below.isEmpty()) {
                    controller.pause().stop().destroy();
                    controller = below.pop().restart().resume();
                    top = controller.get();
                    System.out.println("== back to " + top.getClass().getName());
                }
            }
        }
        View root = top.getWindow().getDecorView();
        System.out.println("== view tree of " + top.getClass().getName());
        print(root, "");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== view tree of the dialog on top");
            print(dialog.getWindow().getDecorView(), "");
        }
        File png = new File("target/screenshot.png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    /** The views named by launch.click (ids, in order) that the user taps once each, in the newest dialog or the screen. */
    private final java.util.LinkedList<String> clicks = new java.util.LinkedList<>(
            java.util.Arrays.asList(System.getProperty("launch.click", "").split(",")));

    /**
     * What a user does when asked: taps the next view of launch.click once it shows, and answers a
     * permission request with "allow", or "deny" when launch.deny is set.
     */
    private Object answered;

    private void actAsUser(Activity activity) {
        clicks.remove("");
        if (!clicks.isEmpty()) {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                    : activity.getWindow().getDecorView();
            String step = clicks.peek();
            String typed = step.contains("=") ? step.substring(step.indexOf('=') + 1) : null;
            String name = typed != null ? step.substring(0, step.indexOf('=')) : step;
            View view;
            if (name.startsWith("text:")) {
                view = withText(root, name.substring(5));
                while (view != null && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            } else {
                int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
                view = id == 0 ? null : shownWithId(root, id);
            }
            if (view != null && view.isShown()) {
                System.out.println((typed != null ? "== typing into " : "== tapping ") + clicks.poll());
                if (typed != null) ((TextView) view).setText(typed);
                else view.performClick();
            }
        }
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            boolean deny = Boolean.getBoolean("launch.deny");
            if (!deny) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            if (deny) java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
            System.out.println((deny ? "== refusing " : "== allowing ") + String.join(", ", request.requestedPermissions));
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    /** The first shown view with the id (a hidden screen may hold another view with it). */
    private static View shownWithId(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownWithId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown text view whose text is the given one. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Intent launchIntent() throws ClassNotFoundException {
        String name = System.getProperty("launch.activity", "");
        android.content.Context context = ApplicationProvider.getApplicationContext();
        String fragment = System.getProperty("launch.fragment", "");
        if (!fragment.isEmpty()) {
            // a screen that the program gives no place: FragmentHolderActivity hosts it, as startFragmentInActivity does
            return new Intent(context, com.sy277.app.core.view.FragmentHolderActivity.class)
                    .putExtra("FRAGMENTCLASS", Class.forName(fragment));
        }
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("the manifest has no launcher activity: name one");
            }
            name = found.get(0).activityInfo.name;
        }
        return new Intent(Intent.ACTION_MAIN).setClassName(context, name);
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
