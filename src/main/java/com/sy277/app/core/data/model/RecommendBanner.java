package com.sy277.app.core.data.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @describe: 广告位 banner----slider_list
 */
public final class RecommendBanner {
    @NotNull
    private List<RecommendBannerVo> list;

    public RecommendBanner(@NotNull List<RecommendBannerVo> list) {
        Intrinsics.checkNotNull(list, "list");
        this.list = list;
    }

    @NotNull
    public final List<RecommendBannerVo> getList() {
        return this.list;
    }

    public final void setList(@NotNull List<RecommendBannerVo> list) {
        // "<set-?>" is only the name given to Intrinsics when it rejects null.
        Intrinsics.checkNotNull(list, "<set-?>");
        this.list = list;
    }
}
