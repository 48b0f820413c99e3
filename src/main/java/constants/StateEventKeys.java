package constants;

import com.sy277.app.config.Constants;

/**
 * Keys under which repositories post page states and data, and under which screens listen.
 * Where a repository of com.sy277 already posts under a Constants key, the key here is that same
 * key, so the screen receives what the repository sends.
 */
public final class StateEventKeys {
    private StateEventKeys() {
    }

    /** Splash config data sent by the splash repository. */
    public static final String splashEventKey = Constants.EVENT_KEY_SPLASH_DATA;
    /** Page state of the splash screen. */
    public static final String stateEventKey = Constants.EVENT_KEY_SPLASH;
    /**
     * The same key as the repository's Constants key, so a listener here receives what the
     * repository posts.
     */
    public static final String SERVER_LIST = Constants.EVENT_KEY_SERVER_LIST_STATE;
    /** Share results handed back to the in-app browser. */
    public static final String SHARE_RESULT = Constants.EVENT_KEY_BROWSER_SHARE_CALLBACK;
    public static final String GAME_DETAIL = Constants.EVENT_KEY_GAME_DETAIL_STATE;
    /** Page state of the game list pages, posted by the main-page repository. */
    public static final String GAME_PAGE_KEY = Constants.EVENT_KEY_MAIN_PAGE_STATE;

    /**
     * No Constants key for these: a poster and its listener must both use the constant here, not
     * their own string.
     */
    public static final String USER_CARD = "STATE_EVENT_KEY_USER_CARD";
    public static final String USER_INFO = "STATE_EVENT_KEY_USER_INFO";
    public static final String TASK_CENTER = "STATE_EVENT_KEY_TASK_CENTER";
    public static final String MY_COUPONS = "STATE_EVENT_KEY_MY_COUPONS";
    public static final String EVENT_KEY_LOGIN_STATE = "STATE_EVENT_KEY_LOGIN";
    public static final String EVENT_KEY_REGISTER_STATE = "STATE_EVENT_KEY_REGISTER";

    /** Bytes of the image memory cache and of the bitmap pool (20 MB each). */
    public static final int CACHE_SIZE = 20 * 1024 * 1024;
}
