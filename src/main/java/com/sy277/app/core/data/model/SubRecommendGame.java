/*
 * Holds one RecommendGameVo in g, set by the constructor or setG, both of which reject null
 * through Intrinsics.checkNotNull. The object is kept by reference, not copied.
 */
package com.sy277.app.core.data.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SubRecommendGame {
    @NotNull
    private RecommendGameVo g;

    public SubRecommendGame(@NotNull RecommendGameVo g) {
        Intrinsics.checkNotNull(g, "g");
        this.g = g;
    }

    @NotNull
    public final RecommendGameVo getG() {
        return this.g;
    }

    public final void setG(@NotNull RecommendGameVo g) {
        Intrinsics.checkNotNull(g, "<set-?>");
        this.g = g;
    }
}
