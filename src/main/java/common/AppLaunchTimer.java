package common;

import android.os.Process;
import android.os.SystemClock;

/**
 * When the app's process started, in System.currentTimeMillis() time, so a screen can log how
 * long the launch took.
 */
public final class AppLaunchTimer {
    /**
     * Uptime since the process started, taken from wall-clock now. Uptime 50,000 with process
     * start at 48,800 puts the start 1,200 ms ago.
     */
    public static final long startTime =
            System.currentTimeMillis() - (SystemClock.uptimeMillis() - Process.getStartUptimeMillis());

    private AppLaunchTimer() {
    }
}
