/*
 * Holds one user's level, two end times as Long, tester_do and uid, each nullable and starting at
 * 0, with plain getters and setters.
 */
package com.sy277.app.core.view.vip;

import org.jetbrains.annotations.Nullable;

public final class PlusInfo {

    @Nullable
    private Integer vip_level;

    @Nullable
    private Long endtime;

    @Nullable
    private Integer tester_do;

    @Nullable
    private Integer uid;

    @Nullable
    private Long endtime_vip;


    /**
     * Zeros every field so a new instance never reads null until a setter stores null.
     */
    public PlusInfo() {
        vip_level = 0;
        endtime = 0L;
        tester_do = 0;
        uid = 0;
        endtime_vip = 0L;
    }

    @Nullable
    public final Long getEndtime() {
        return endtime;
    }

    @Nullable
    public final Long getEndtime_vip() {
        return endtime_vip;
    }

    @Nullable
    public final Integer getTester_do() {
        return tester_do;
    }

    @Nullable
    public final Integer getUid() {
        return uid;
    }

    @Nullable
    public final Integer getVip_level() {
        return vip_level;
    }

    public final void setEndtime(@Nullable Long l) {
        this.endtime = l;
    }

    public final void setEndtime_vip(@Nullable Long l) {
        this.endtime_vip = l;
    }

    public final void setTester_do(@Nullable Integer num) {
        this.tester_do = num;
    }

    public final void setUid(@Nullable Integer num) {
        this.uid = num;
    }

    public final void setVip_level(@Nullable Integer num) {
        this.vip_level = num;
    }
}
