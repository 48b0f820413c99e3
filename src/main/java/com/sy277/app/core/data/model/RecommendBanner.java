package com.sy277.app.core.data.model;

import util.Checks;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @describe: 广告位 banner----slider_list
 */
public final class RecommendBanner {
    @NotNull
    private List<RecommendBannerVo> list;

    public RecommendBanner(@NotNull List<RecommendBannerVo> list) {
        Checks.checkNotNull(list, "list");
        this.list = list;
    }

    @NotNull
    public final List<RecommendBannerVo> getList() {
        return this.list;
    }

    public final void setList(@NotNull List<RecommendBannerVo> list) {
        // "<set-?>" is only the name given to Checks when it rejects null.
        Checks.checkNotNull(list, "<set-?>");
        this.list = list;
    }
}
