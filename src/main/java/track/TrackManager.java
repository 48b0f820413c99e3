package track;

import com.sy277.thirdsdk.AnalyticsHelper;

/**
 * Starts the analytics backends for a channel once the user has granted the permissions.
 */
public final class TrackManager {
    /**
     * Holds no state, so one eager instance serves every caller.
     */
    private static final TrackManager INSTANCE = new TrackManager();

    private TrackManager() {
    }

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    /**
     * Initialises every analytics backend registered with AnalyticsHelper for the channel.
     */
    public void track(String channel) {
        // Nothing here stops a second call for the same channel from initialising again.
        AnalyticsHelper.INSTANCE.doInit(channel);
    }
}
