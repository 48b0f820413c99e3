package manager;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The activity the user currently sees.
 */
public final class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /**
     * The top activity of the app's task, or null when none is open.
     */
    public Activity getCurrentActivity() {
        // May be null, for example before any activity starts or after the last one finishes;
        // callers must check.
        return ActivityUtils.getTopActivity();
    }
}
