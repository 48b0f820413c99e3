/*
 * Wraps one private SharedPreferences file chosen by name, with getters that fall back to fixed
 * defaults and setters that commit asynchronously through apply().
 */
package com.sy277.app.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.sy277.app.BaseApp;

/**
 * One named SharedPreferences file of the app.
 */
public class SPUtils {
    private final SharedPreferences sp;

    /**
     * Uses the application context, so an instance can be built where no other Context is at hand.
     */
    public SPUtils(String spName) {
        this(BaseApp.getContext(), spName);
    }

    public SPUtils(Context context, String spName) {
        sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /**
     * apply() returns before the write reaches disk; a read from the same file straight after it
     * still sees the new value.
     */
    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        // Missing keys read as -1, so callers must not store -1 as a real value.
        return sp.getInt(key, -1);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
