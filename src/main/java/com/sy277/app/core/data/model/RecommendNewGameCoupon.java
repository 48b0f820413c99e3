/*
 * Holds a list of RecommendNewGameVo fixed at construction; the reference cannot be replaced, but
 * the list is shared, not copied.
 */
package com.sy277.app.core.data.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @description :  最新上架游戏中的领劵数据
 */
public final class RecommendNewGameCoupon {
    @NotNull
    private final List<RecommendNewGameVo> list;

    public RecommendNewGameCoupon(@NotNull List<RecommendNewGameVo> list) {
        this.list = list;
    }

    @NotNull
    public final List<RecommendNewGameVo> getList() {
        return list;
    }
}
