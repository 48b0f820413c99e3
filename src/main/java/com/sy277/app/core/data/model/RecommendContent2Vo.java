/*
 * A titled list of RecommendGenreGameVo entries plus a role_id, used by RecommendDataVo for
 * content_48 through content_51. title and list default to empty values and role_id to 0.
 */
package com.sy277.app.core.data.model;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 热门游戏-推荐游戏列表--2
 */
public final class RecommendContent2Vo {
    @Nullable
    private String title = "";
    /**
     * role_id is boxed, so setRole_id(null) is accepted, and unboxing that null afterwards throws
     * NullPointerException.
     */
    @Nullable
    private Integer role_id = 0;
    @Nullable
    private List<RecommendGenreGameVo> list = new ArrayList<>();

    @Nullable
    public final List<RecommendGenreGameVo> getList() {
        return this.list;
    }

    @Nullable
    public final Integer getRole_id() {
        return this.role_id;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setList(@Nullable List<RecommendGenreGameVo> list) {
        this.list = list;
    }

    public final void setRole_id(@Nullable Integer num) {
        this.role_id = num;
    }

    public final void setTitle(@Nullable String str) {
        this.title = str;
    }
}
