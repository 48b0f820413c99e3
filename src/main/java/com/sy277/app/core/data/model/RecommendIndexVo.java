/*
 * Wraps a RecommendDataVo under data on top of what BaseVo supplies; data has no initializer and
 * stays null until set.
 */
package com.sy277.app.core.data.model;

import org.jetbrains.annotations.Nullable;

/**
 * @description : 推荐游戏首页接口返回数据
 */
public final class RecommendIndexVo extends BaseVo {
    @Nullable
    private RecommendDataVo data;

    @Nullable
    public final RecommendDataVo getData() {
        return data;
    }

    public final void setData(@Nullable RecommendDataVo data) {
        this.data = data;
    }
}
