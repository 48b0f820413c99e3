package app.sdk;

/**
 * Main colour of the chat screens. Saved by ordinal, so the order of the constants must not
 * change; a missing saved value reads ordinal 1, DARK_BLUE, the default colour.
 */
public enum ThemeColor {
    /**
     * New constants go after DARK_BLUE, or saved ordinals change meaning.
     */
    BLUE,
    DARK_BLUE
}
