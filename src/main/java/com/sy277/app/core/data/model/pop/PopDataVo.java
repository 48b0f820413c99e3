/*
 * Holds one popup group returned by the server: an alias, a title and its popup items. Fields
 * start as an empty string or empty list, but the setters accept null, so readers must still check
 * for null.
 */
package com.sy277.app.core.data.model.pop;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PopDataVo {
    @Nullable
    private String alias = "";
    @Nullable
    private String title = "";
    @Nullable
    private List<PopItemVo> list = new ArrayList<>();

    @Nullable
    public final String getAlias() {
        return this.alias;
    }

    @Nullable
    public final List<PopItemVo> getList() {
        return this.list;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setAlias(@Nullable String alias) {
        this.alias = alias;
    }

    public final void setList(@Nullable List<PopItemVo> list) {
        this.list = list;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
