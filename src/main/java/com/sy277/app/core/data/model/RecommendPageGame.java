/*
 * Bundles an int iv, a non-null title and a non-null list of RecommendGameVo into one object, with
 * a getter and setter for each. The constructor and the two object setters call
 * Intrinsics.checkNotNull, so a null title or list is refused when it is passed instead of being
 * stored.
 */
package com.sy277.app.core.data.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RecommendPageGame {
    private int iv;
    @NotNull
    private String title;
    @NotNull
    private List<RecommendGameVo> list;

    /**
     * The list is stored as passed, not copied, so the caller and this object share it.
     */
    public RecommendPageGame(int iv, @NotNull String title, @NotNull List<RecommendGameVo> list) {
        Intrinsics.checkNotNull(title, "title");
        Intrinsics.checkNotNull(list, "list");
        this.iv = iv;
        this.title = title;
        this.list = list;
    }

    @NotNull
    public final List<RecommendGameVo> getList() {
        return this.list;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setIv(int iv) {
        this.iv = iv;
    }

    public final void setList(@NotNull List<RecommendGameVo> list) {
        Intrinsics.checkNotNull(list, "<set-?>");
        this.list = list;
    }

    public final void setTitle(@NotNull String title) {
        Intrinsics.checkNotNull(title, "<set-?>");
        this.title = title;
    }

    public final int getIv() {
        return this.iv;
    }
}
