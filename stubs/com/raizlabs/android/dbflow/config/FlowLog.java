package com.raizlabs.android.dbflow.config;

import android.util.Log;

/**
 * Stand-in for DBFlow's FlowLog (com.raizlabs.android.dbflow.config), which the registry does not
 * serve: writes the library's messages to the Android log under the tag "FlowLog".
 */
public class FlowLog {

    public enum Level {
        W(Log.WARN);

        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }
    }

    public static void log(Level level, String message) {
        Log.println(level.priority, "FlowLog", message);
    }
}
