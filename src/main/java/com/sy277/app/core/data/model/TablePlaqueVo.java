/*
 * Groups up to eight TPVO blocks in fixed, separately named slots, table_plaque_1 through
 * table_plaque_8, each with its own getter and setter. Every slot starts null and may be set back
 * to null, so a reader must check each one before use. There is no list or index, so going over
 * all of them means calling the eight getters one by one.
 */
package com.sy277.app.core.data.model;

import org.jetbrains.annotations.Nullable;

public final class TablePlaqueVo {

    /**
     * The slots are independent: setting one never touches another. Because setters keep the
     * reference they are given, one TPVO may sit in several slots at once.
     */
    @Nullable
    private TPVO table_plaque_1;
    @Nullable
    private TPVO table_plaque_2;
    @Nullable
    private TPVO table_plaque_3;
    @Nullable
    private TPVO table_plaque_4;
    @Nullable
    private TPVO table_plaque_5;
    @Nullable
    private TPVO table_plaque_6;
    @Nullable
    private TPVO table_plaque_7;
    @Nullable
    private TPVO table_plaque_8;

    /**
     * Returns null until setTable_plaque_1 stores a value.
     */
    @Nullable
    public final TPVO getTable_plaque_1() {
        return this.table_plaque_1;
    }

    public final void setTable_plaque_1(@Nullable TPVO table_plaque_1) {
        this.table_plaque_1 = table_plaque_1;
    }

    @Nullable
    public final TPVO getTable_plaque_2() {
        return this.table_plaque_2;
    }

    public final void setTable_plaque_2(@Nullable TPVO table_plaque_2) {
        this.table_plaque_2 = table_plaque_2;
    }

    @Nullable
    public final TPVO getTable_plaque_3() {
        return this.table_plaque_3;
    }

    public final void setTable_plaque_3(@Nullable TPVO table_plaque_3) {
        this.table_plaque_3 = table_plaque_3;
    }

    @Nullable
    public final TPVO getTable_plaque_4() {
        return this.table_plaque_4;
    }

    public final void setTable_plaque_4(@Nullable TPVO table_plaque_4) {
        this.table_plaque_4 = table_plaque_4;
    }

    @Nullable
    public final TPVO getTable_plaque_5() {
        return this.table_plaque_5;
    }

    public final void setTable_plaque_5(@Nullable TPVO table_plaque_5) {
        this.table_plaque_5 = table_plaque_5;
    }

    @Nullable
    public final TPVO getTable_plaque_6() {
        return this.table_plaque_6;
    }

    public final void setTable_plaque_6(@Nullable TPVO table_plaque_6) {
        this.table_plaque_6 = table_plaque_6;
    }

    @Nullable
    public final TPVO getTable_plaque_7() {
        return this.table_plaque_7;
    }

    public final void setTable_plaque_7(@Nullable TPVO table_plaque_7) {
        this.table_plaque_7 = table_plaque_7;
    }

    @Nullable
    public final TPVO getTable_plaque_8() {
        return this.table_plaque_8;
    }

    public final void setTable_plaque_8(@Nullable TPVO table_plaque_8) {
        this.table_plaque_8 = table_plaque_8;
    }
}
