/*
 * Wraps one TPVO, marked not null, which the constructor sets and the setter may later replace;
 * the getter returns it unchanged.
 */
package com.sy277.app.core.data.model;

import org.jetbrains.annotations.NotNull;

public final class CP {
    public CP(@NotNull TPVO data) {
        this.data = data;
    }

    @NotNull
    public final TPVO getData() {
        return this.data;
    }

    public final void setData(@NotNull TPVO data) {
        this.data = data;
    }

    @NotNull
    private TPVO data;
}
