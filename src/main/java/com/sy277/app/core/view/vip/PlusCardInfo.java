/*
 * Holds one card entry as four nullable Integer fields, each starting at 0, with plain getters and
 * setters.
 */
package com.sy277.app.core.view.vip;

import org.jetbrains.annotations.Nullable;

public final class PlusCardInfo {

    @Nullable
    private Integer expiry_time;

    @Nullable
    private Integer preferential_amount;

    @Nullable
    private Integer total;

    @Nullable
    private Integer vip_level;


    /**
     * Every field starts at 0 rather than null, so a new instance reads 0 until a setter stores
     * another value, null included.
     */
    public PlusCardInfo() {
        expiry_time = 0;
        preferential_amount = 0;
        total = 0;
        vip_level = 0;
    }

    @Nullable
    public final Integer getExpiry_time() {
        return expiry_time;
    }

    @Nullable
    public final Integer getPreferential_amount() {
        return preferential_amount;
    }

    @Nullable
    public final Integer getTotal() {
        return total;
    }

    @Nullable
    public final Integer getVip_level() {
        return vip_level;
    }

    public final void setExpiry_time(@Nullable Integer num) {
        this.expiry_time = num;
    }

    public final void setPreferential_amount(@Nullable Integer num) {
        this.preferential_amount = num;
    }

    public final void setTotal(@Nullable Integer num) {
        this.total = num;
    }

    public final void setVip_level(@Nullable Integer num) {
        this.vip_level = num;
    }
}
