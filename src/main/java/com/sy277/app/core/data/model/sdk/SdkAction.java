package com.sy277.app.core.data.model.sdk;

/**
 * An account handed over by a game's SDK: the main screen offers to switch to it.
 */
public class SdkAction {
    private String username;
    /**
     * A primitive, so a missing uid reads 0 rather than null.
     */
    private int uid;
    private String token;

    public String getUsername() {
        return username;
    }

    public int getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
