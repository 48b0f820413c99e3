/*
 * Pairs a label name with a background colour string. Both start as empty strings, are never
 * checked for format, and become null only if a setter is given null.
 */
package com.sy277.app.core.data.model;

import org.jetbrains.annotations.Nullable;

/**
 * @description : 返回游戏标签信息数据
 */
public final class RecommendLabel {
    @Nullable
    private String bgcolor = "";
    @Nullable
    private String label_name = "";

    @Nullable
    public final String getBgcolor() {
        return bgcolor;
    }

    public final void setBgcolor(@Nullable String bgcolor) {
        this.bgcolor = bgcolor;
    }

    @Nullable
    public final String getLabel_name() {
        return label_name;
    }

    public final void setLabel_name(@Nullable String label_name) {
        this.label_name = label_name;
    }
}
