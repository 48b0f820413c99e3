/*
 * Keeps the Application in a static field, set in attachBaseContext before onCreate; getContext
 * and getAppContext return that same object and give null before then.
 */
package com.sy277.app.core;

import android.app.Application;
import android.content.Context;

/**
 * The application as a context reachable from anywhere.
 */
public class BaseApplication extends Application {
    private static Context context;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = this;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }
}
