/*
 * Holds the string keys of the LiveBus event channels. A repository posts a page state or data
 * under one key, and the screen observing that same key receives it. The string value must
 * therefore match on both sides; the field name does not have to.
 */
package com.sy277.app.config;

/**
 * Keys of the LiveBus channels that repositories post page states and data to.
 */
public class Constants {
    public static final String EVENT_KEY_SPLASH = "EVENT_KEY_SPLASH";
    public static final String EVENT_KEY_SPLASH_DATA = "EVENT_KEY_SPLASH_DATA";
    public static final String EVENT_KEY_MAIN_PAGE_STATE = "EVENT_KEY_MAIN_PAGE_STATE";
    public static final String EVENT_KEY_GAME_CLASSIFICATION_STATE = "EVENT_KEY_GAME_CLASSIFICATION_STATE";
    public static final String EVENT_KEY_GAME_DETAIL_STATE = "EVENT_KEY_GAME_DETAIL_STATE";
    public static final String EVENT_KEY_RANK_LIST_STATE = "EVENT_KEY_RANK_LIST_STATE";
    public static final String EVENT_KEY_SERVER_LIST_STATE = "EVENT_KEY_SERVER_LIST_STATE";
    public static final String EVENT_KEY_USER_CURRENCY_STATE = "EVENT_KEY_USER_CURRENCY_STATE";
    public static final String EVENT_KEY_BROWSER_SHARE_CALLBACK = "EVENT_KEY_BROWSER_SHARE_CALLBACK";
}
