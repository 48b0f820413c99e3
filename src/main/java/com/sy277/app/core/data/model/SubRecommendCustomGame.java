/*
 * Wraps a single RecommendGameVo in field g, with a getter and a setter. Both the constructor and
 * setG refuse null through Intrinsics.checkNotNull, so getG returns a non-null value.
 */
package com.sy277.app.core.data.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SubRecommendCustomGame {
    @NotNull
    private RecommendGameVo g;

    public SubRecommendCustomGame(@NotNull RecommendGameVo g) {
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
