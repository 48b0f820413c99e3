package v7;

import android.util.Log;

/**
 * Click statistics of the list pages: page number, event id and, where given, the 1-based position
 * of the clicked item. The events are only logged: the code names no server endpoint to send
 * them to.
 */
public final class StatisticsManager {
    private static final String TAG = "StatisticsManager";
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile StatisticsManager instance;

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance() {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Logs one event; position 0 means the event has no item position.
     */
    private void record(int page, int eventId, int position) {
        // E.g. page 3, event 12, position 4 logs "event 3/12/4"; position 0 logs "event 3/12", so
        // positions must be 1-based to show the first item.
        Log.d(TAG, "event " + page + "/" + eventId + (position == 0 ? "" : "/" + position));
    }

    /**
     * Same as addEvent: an event without a position.
     */
    public void addStatistics(int page, int eventId) {
        record(page, eventId, 0);
    }

    public void addEvent(int page, int eventId) {
        record(page, eventId, 0);
    }

    /**
     * This method and every other three-argument method below log the same way; 0 means no
     * position.
     */
    public void addStatisticsWithPosition(int page, int eventId, int position) {
        record(page, eventId, position);
    }

    public void addStat(int page, int eventId, int position) {
        record(page, eventId, position);
    }

    public void addPositionEvent(int page, int eventId, int position) {
        record(page, eventId, position);
    }

    public void track(int page, int eventId, int position) {
        record(page, eventId, position);
    }

    public void recordEvent(int page, int eventId, int position) {
        record(page, eventId, position);
    }

    public void reportEvent(int page, int eventId, int position) {
        record(page, eventId, position);
    }
}
