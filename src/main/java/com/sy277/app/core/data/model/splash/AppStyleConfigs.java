package com.sy277.app.core.data.model.splash;

/**
 * Values of the downloaded app style that list items read: the game button colour and the game
 * list button picture.
 */
public class AppStyleConfigs {
    /**
     * Both are static and null until assigned; readers need their own fallback.
     */
    public static String BUTTON_GAME_COLOR;
    public static String BUTTON_GAME_LIST_URL;
}
