/*
 * Stores one account with its name, the isMobile flag and its lastTime value. ObjectBox assigns id
 * when an object whose id is 0 is first put.
 */
package com.sy277.v25.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * An account that logged in on this device.
 */
@Entity
public class AccountInfo {
    @Id
    private long id;
    private String name;
    private boolean isMobile;
    private long lastTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMobile() {
        return isMobile;
    }

    /**
     * The setter is named setMobile so that it pairs with the isMobile getter under the bean
     * naming rule.
     */
    public void setMobile(boolean isMobile) {
        this.isMobile = isMobile;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
