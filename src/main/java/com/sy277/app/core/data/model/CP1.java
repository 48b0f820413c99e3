/*
 * Holds a single TPVO marked not null; it is given at construction, read through getData and
 * swapped with setData.
 */
package com.sy277.app.core.data.model;

import org.jetbrains.annotations.NotNull;

public final class CP1 {
    public CP1(@NotNull TPVO data) {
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
