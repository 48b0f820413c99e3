package storage;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * The directories the app keeps its files in.
 */
public final class AppStorage {
    /**
     * Volatile, so the double-checked read below never sees a half-built instance.
     */
    private static volatile AppStorage instance;

    private final Context context;

    private AppStorage(Context context) {
        this.context = context;
    }

    /**
     * Storage of the application context.
     */
    public static AppStorage getInstance() {
        if (instance == null) {
            synchronized (AppStorage.class) {
                if (instance == null) {
                    // The application context is held for the life of the process, so no activity
                    // is kept alive.
                    instance = new AppStorage(Utils.getApp());
                }
            }
        }
        return instance;
    }

    /**
     * Downloaded game packages; the app's external downloads directory, or its internal files
     * directory when no external storage is mounted.
     */
    public File getDownloadDir() {
        return dirOf(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Pictures the app saves, such as share posters.
     */
    public File getImageDir() {
        return dirOf(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Where the home lists keep the last answer of each list; the caller creates it.
     */
    public File getJsonDataDir() {
        // Unlike the other directories, this one is not created here.
        return new File(context.getFilesDir(), "JsonData");
    }

    private File dirOf(String type) {
        // Null when external storage is unavailable; the internal files directory is used instead.
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Where the downloaded app style (theme JSON and its images) is kept.
     */
    public static File getStyleDir(Context context) {
        // Not created here.
        return new File(context.getFilesDir(), "app_style");
    }

    /**
     * The style store under the name the style manager writes it by; the same directory as
     * getStyleDir, so what is saved there is what the main page reads.
     */
    public static File getStorageDir(Context context) {
        // Returns the very same File as getStyleDir, so both names share one namespace.
        return getStyleDir(context);
    }

    /**
     * Images cut for the layout, read by the main screen's bar: the directory the style manager
     * saves them in.
     */
    public static File getCacheDir(Context context) {
        // Also the style directory: a layout image and a style file with the same name are the
        // same file.
        return getStyleDir(context);
    }
}
