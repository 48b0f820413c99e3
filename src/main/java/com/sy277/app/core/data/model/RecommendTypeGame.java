/*
 * Bundles two ints, iv and roleId, with a non-null title and a non-null list of
 * RecommendGenreGameVo, and exposes a getter and setter for each. The constructor and the title
 * and list setters reject null through Intrinsics.checkNotNull before storing. The int fields take
 * any value, with no range check.
 */
package com.sy277.app.core.data.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RecommendTypeGame {
    private int iv;
    private int roleId;
    @NotNull
    private String title;
    @NotNull
    private List<RecommendGenreGameVo> list;

    /**
     * Arguments are checked before any assignment, so a null title or list leaves no half-built
     * object; the list is kept by reference, not copied.
     */
    public RecommendTypeGame(int iv, int roleId, @NotNull String title, @NotNull List<com.sy277.app.core.data.model.RecommendGenreGameVo> list) {
        Intrinsics.checkNotNull(title, "title");
        Intrinsics.checkNotNull(list, "list");
        this.iv = iv;
        this.roleId = roleId;
        this.title = title;
        this.list = list;
    }

    @NotNull
    public final List<com.sy277.app.core.data.model.RecommendGenreGameVo> getList() {
        return this.list;
    }

    public final int getRoleId() {
        return this.roleId;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setIv(int iv) {
        this.iv = iv;
    }

    public final void setList(@NotNull List<com.sy277.app.core.data.model.RecommendGenreGameVo> list) {
        Intrinsics.checkNotNull(list, "<set-?>");
        this.list = list;
    }

    public final void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public final void setTitle(@NotNull String title) {
        Intrinsics.checkNotNull(title, "<set-?>");
        this.title = title;
    }

    public final int getIv() {
        return this.iv;
    }
}
