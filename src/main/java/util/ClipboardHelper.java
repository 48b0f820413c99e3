package util;

import android.util.Log;

import com.blankj.utilcode.util.Utils;

import a8.ClipboardUtils;

/**
 * Copies text to the clipboard without a context at hand, and writes debug lines to the log.
 */
public final class ClipboardHelper {
    private static final String TAG = "ClipboardHelper";

    private ClipboardHelper() {
    }

    public static boolean copyText(String text) {
        // Uses the application context, so it can be called with no activity at hand.
        return ClipboardUtils.copyText(Utils.getApp(), text);
    }

    public static boolean copy(String text) {
        // Same as copyText.
        return copyText(text);
    }

    public static void print(String message) {
        // String.valueOf logs null as "null" instead of passing null to Log.
        Log.i(TAG, String.valueOf(message));
    }

    public static void printTagged(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void printDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
