package cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small text values kept as one file per key in a directory, so they outlive the process.
 * Stores opened on the same directory see each other's values.
 */
public final class CacheStore {
    private static final String DEFAULT_DIR = "CacheStore";

    private final File dir;

    private CacheStore(File dir) {
        this.dir = dir;
    }

    public static CacheStore of(File dir) {
        return new CacheStore(dir);
    }

    /**
     * This and the other one-line methods below are plain aliases: fromDir, fromContext, get,
     * putString and getAsString.
     */
    public static CacheStore fromDir(File dir) {
        return of(dir);
    }

    /**
     * The app's default store, in its cache directory.
     */
    public static CacheStore from(Context context) {
        return of(new File(context.getCacheDir(), DEFAULT_DIR));
    }

    public static CacheStore fromContext(Context context) {
        return from(context);
    }

    public static CacheStore get(Context context) {
        return from(context);
    }

    private File fileOf(String key) {
        // Naming files by the key's hashCode lets any key text work, whatever characters it holds.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /**
     * Stores the value under key; a null value removes the key.
     */
    public synchronized void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        // The directory is made on the first write. Before that, every read finds no file and
        // gives null.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // FileOutputStream truncates, so a shorter value fully replaces a longer one.
        try (OutputStream out = new FileOutputStream(fileOf(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write is only logged. The caller gets no signal.
            e.printStackTrace();
        }
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    /**
     * The stored value, or null when nothing is stored under key.
     */
    public synchronized String getString(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // Sized from the file's length. The loop stops at end of file, so only the bytes
            // actually read become the string.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getAsString(String key) {
        return getString(key);
    }

    /**
     * False when nothing was stored under key or the file could not be deleted.
     */
    public synchronized boolean remove(String key) {
        return fileOf(key).delete();
    }
}
