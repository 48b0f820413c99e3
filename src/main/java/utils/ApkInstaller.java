/*
 * Hands APK files to the platform installer and reads package data. A single APK goes through an
 * ACTION_VIEW intent, while a zip of split APKs is streamed entry by entry into one
 * PackageInstaller session. The session is committed with a broadcast PendingIntent, and a
 * receiver registered once on the application context answers it; installSplit falls back to
 * install when the file is not a zip or holds no APK. Several public methods only forward to
 * another one under a different name.
 */
package utils;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Installs downloaded APKs, opens installed apps and reads package data.
 */
public final class ApkInstaller {
    private static final String APK_MIME = "application/vnd.android.package-archive";
    /**
     * The action is shared by the status intent committed with the session and by the receiver's
     * filter, so the session's report reaches that receiver.
     */
    private static final String ACTION_SPLIT_INSTALL_STATUS = "utils.ApkInstaller.SPLIT_INSTALL_STATUS";

    private ApkInstaller() {
    }

    /**
     * Hands the APK to the system installer. Returns false when the file is missing or no
     * installer could be started.
     */
    public static boolean install(Context context, File file) {
        // A missing or non-regular file ends here before any intent is built.
        if (context == null || file == null || !file.isFile()) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The same provider authority as MyDownloadManager uses for its installs.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, APK_MIME);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Failures end here as false: a file outside the provider's paths makes getUriForFile
            // throw, and a device with no installer makes startActivity throw.
            e.printStackTrace();
            return false;
        }
    }

    public static boolean install(Context context, String filePath) {
        // An empty or null path returns false without making a File.
        return !TextUtils.isEmpty(filePath) && install(context, new File(filePath));
    }

    public static boolean installApk(Context context, File file) {
        return install(context, file);
    }

    /**
     * An app cannot install without the user's confirmation, so this opens the same installer.
     */
    public static boolean autoInstall(Context context, File file) {
        return install(context, file);
    }

    /**
     * Installs a download that holds several APKs (a zip of a base APK and its splits) in one
     * installer session. A plain APK file goes to install instead.
     */
    public static boolean installSplit(Context context, File file) {
        if (context == null || file == null || !file.isFile()) {
            return false;
        }
        // Uses the application context so the receiver registered below outlives the calling
        // screen; the given context is used when it has none.
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        PackageInstaller.Session session = null;
        // Opening a file that is not a zip throws an IOException, and the catch below sends such a
        // file to install before any session exists.
        try (ZipFile zip = new ZipFile(file)) {
            int sessionId = installer.createSession(
                    new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            session = installer.openSession(sessionId);
            int apkCount = 0;
            // One 64 KiB buffer is reused for every entry.
            byte[] buffer = new byte[64 * 1024];
            java.util.Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Only entries ending in .apk, in any case, are written: "splits/Base.APK" counts,
                // while "readme.txt" and folders are skipped.
                if (entry.isDirectory() || !entry.getName().toLowerCase().endsWith(".apk")) {
                    continue;
                }
                // Folders are dropped from the session name, so "splits/config.apk" is written as
                // "config.apk".
                String name = new File(entry.getName()).getName();
                try (InputStream in = zip.getInputStream(entry);
                     OutputStream out = session.openWrite(name, 0, entry.getSize())) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    // Flushes the written bytes to disk before the stream closes and the next
                    // entry starts.
                    session.fsync(out);
                }
                apkCount++;
            }
            // A zip with no APK inside leaves an empty session, which is abandoned before the file
            // goes to the plain installer.
            if (apkCount == 0) {
                session.abandon();
                return install(context, file);
            }
            // Registered before commit, so the status broadcast cannot arrive before the receiver
            // exists.
            registerStatusReceiver(app);
            Intent status = new Intent(ACTION_SPLIT_INSTALL_STATUS).setPackage(app.getPackageName());
            // From Android 12 a PendingIntent must state its mutability; it is mutable so the
            // installer can add its status extras to the broadcast.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT;
            // The session id is the request code, so two sessions get separate PendingIntents
            // instead of one updating the other.
            PendingIntent pending = PendingIntent.getBroadcast(app, sessionId, status, flags);
            // Commit returns at once and the outcome comes later by broadcast, so true only means
            // the session was committed.
            session.commit(pending.getIntentSender());
            return true;
        } catch (IOException e) {
            // Not a zip: the download is a single APK.
            if (session != null) {
                // An IOException while an entry is being written also lands here, and the file
                // then goes to install as a single APK.
                session.abandon();
            }
            return install(context, file);
        } catch (Exception e) {
            // Any other failure, such as a refused session, abandons the session and returns
            // false.
            e.printStackTrace();
            if (session != null) {
                session.abandon();
            }
            return false;
        } finally {
            if (session != null) {
                // Runs on every path, including after commit or abandon, so the session handle is
                // always released.
                session.close();
            }
        }
    }

    /**
     * Kept for the life of the process, because the receiver is registered on the application
     * context and never unregistered.
     */
    private static BroadcastReceiver statusReceiver;

    /**
     * The installer session reports back by broadcast; when it needs the user's confirmation the
     * confirmation screen it hands over is started.
     */
    private static synchronized void registerStatusReceiver(Context app) {
        // The lock and this check register the receiver at most once, however many installs run.
        if (statusReceiver != null) {
            return;
        }
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without a status counts as a failure.
                int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
                // All other statuses, success and failure alike, are ignored.
                if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                    Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                    if (confirm != null) {
                        confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(confirm);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_SPLIT_INSTALL_STATUS);
        // From Android 13 the receiver is registered as not exported, so broadcasts from other
        // apps cannot reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(statusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(statusReceiver, filter);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 asks only whether the package exists; NameNotFoundException means it does
            // not.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    public static boolean isWechatInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    /**
     * Starts the app's launcher activity; false when the app is missing or has none.
     */
    public static boolean openApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        // Null when the package is missing or has no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // The flag is needed when the context is not an activity, as with the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static boolean launch(Context context, String packageName) {
        return openApp(context, packageName);
    }

    /**
     * Package name read from an APK file, or null when the file is not a readable APK.
     */
    public static String getApkPackageName(Context context, String apkPath) {
        if (context == null || TextUtils.isEmpty(apkPath)) {
            return null;
        }
        // Returns null when the file cannot be parsed as an APK.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info == null ? null : info.packageName;
    }

    /**
     * This app's version name, or an empty string when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package may declare no version name, so null becomes "".
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
