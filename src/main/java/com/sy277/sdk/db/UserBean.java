package com.sy277.sdk.db;

/**
 * An account that logged in on this device, with its password and the time of that login.
 */
public class UserBean {
    /**
     * All fields are final. A new password or a newer login needs a new UserBean.
     */
    private final String username;
    private final String password;
    private final long time;

    public UserBean(String username, String password, long time) {
        this.username = username;
        this.password = password;
        this.time = time;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public long getTime() {
        return time;
    }
}
