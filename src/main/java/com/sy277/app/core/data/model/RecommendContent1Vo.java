/*
 * A titled list of RecommendGameVo entries, both defaulting to empty. RecommendDataVo uses this
 * shape for content_35, content_36, content_37 and content_52.
 */
package com.sy277.app.core.data.model;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 推荐游戏列表--1
 */
public final class RecommendContent1Vo {
    @Nullable
    private String title = "";
    @Nullable
    private List<RecommendGameVo> list = new ArrayList<>();

    @Nullable
    public final List<RecommendGameVo> getList() {
        return this.list;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    /**
     * Stores the list reference as given, so null replaces the empty default.
     */
    public final void setList(@Nullable List<RecommendGameVo> list) {
        this.list = list;
    }

    public final void setTitle(@Nullable String str) {
        this.title = str;
    }
}
