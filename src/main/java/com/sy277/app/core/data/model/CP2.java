/*
 * Pairs a TPVO marked not null with an int iv; both come from the constructor, and each has its
 * own getter and setter to read or replace it.
 */
package com.sy277.app.core.data.model;

import org.jetbrains.annotations.NotNull;

public final class CP2 {

    public CP2(int iv, @NotNull TPVO data) {
        this.iv = iv;
        this.data = data;
    }

    @NotNull
    public final TPVO getData() {
        return this.data;
    }

    public final int getIv() {
        return iv;
    }

    public final void setData(@NotNull TPVO data) {
        this.data = data;
    }

    public final void setIv(int iv) {
        this.iv = iv;
    }

    @NotNull
    private TPVO data;
    private int iv;
}
