// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics): an analytics service, so a plain
// stand-in that records each event and page in the log instead of sending it.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO
    }

    public enum EScenarioType {
        E_UM_GAME
    }

    /**
     * Only logs the mode: no page is ever recorded on its own here, and PageMode lacks the SDK's
     * MANUAL value.
     */
    public static void setPageCollectionMode(PageMode mode) {
        Log.i(TAG, "page collection mode " + mode);
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        Log.i(TAG, "scenario " + type);
    }

    public static void onProfileSignIn(String userId) {
        Log.i(TAG, "sign in " + userId);
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "event " + eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        Log.i(TAG, "event " + eventId + " " + values);
    }

    public static void onPageStart(String page) {
        Log.i(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.i(TAG, "page end " + page);
    }

    public static void onKillProcess(Context context) {
        Log.i(TAG, "kill process");
    }

    public static void reportError(Context context, Throwable error) {
        Log.i(TAG, "error", error);
    }
}
