package cache;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of a cache directory.
 */
public final class CacheUtils {
    private CacheUtils() {
    }

    /**
     * Deletes everything inside the directory and keeps the directory itself; true when nothing
     * is left in it (also when it did not exist).
     */
    public static boolean clearCache(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean cleared = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // &= keeps going after a failure, so one file that won't go does not stop the
                // rest.
                cleared &= delete(child);
            }
        }
        return cleared;
    }

    private static boolean delete(File file) {
        // File.delete fails on a non-empty directory, so children go first. The result is this
        // file's delete, which fails if a child stayed.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * Bytes of all files under the directory.
     */
    public static long calculateSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        // Also accepts a single file.
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += calculateSize(child);
            }
        }
        return size;
    }

    /**
     * A byte count in the largest unit that keeps it at least 1, with two decimals from KB up:
     * 512 gives "512B", 1536 gives "1.50KB", 5242880 gives "5.00MB".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        // TB is the top unit, so values stay there: 2^50 bytes gives "1024.00TB".
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US gives a dot as the decimal mark whatever the device locale is.
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
