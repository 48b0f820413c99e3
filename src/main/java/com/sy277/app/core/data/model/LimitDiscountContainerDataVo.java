/*
 * Describes one limited-discount collection: text and picture fields for its heading, plus the
 * list of LimitDiscountContainerDataGameVo entries. Each field has an empty default and a plain
 * getter and setter. LimitDiscountContainerVo carries one of these as its data.
 */
package com.sy277.app.core.data.model;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 限折游戏集合
 */
public final class LimitDiscountContainerDataVo {
    @Nullable
    private String banner_pic = "";
    @Nullable
    private String description = "";
    @Nullable
    private String game_type = "";
    /**
     * labels is a single String, not a list like game_labels on each game entry, and nothing here
     * splits it.
     */
    @Nullable
    private String labels = "";
    /**
     * Starts as a new empty list per instance; getList returns this same reference, so edits made
     * through it change this object.
     */
    @Nullable
    private List<LimitDiscountContainerDataGameVo> list = new ArrayList<>();
    @Nullable
    private String pic = "";
    @Nullable
    private String title = "";

    @Nullable
    public final String getBanner_pic() {
        return this.banner_pic;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final String getGame_type() {
        return this.game_type;
    }

    @Nullable
    public final String getLabels() {
        return this.labels;
    }

    @Nullable
    public final List<LimitDiscountContainerDataGameVo> getList() {
        return this.list;
    }

    @Nullable
    public final String getPic() {
        return this.pic;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setBanner_pic(@Nullable String str) {
        this.banner_pic = str;
    }

    public final void setDescription(@Nullable String str) {
        this.description = str;
    }

    public final void setGame_type(@Nullable String str) {
        this.game_type = str;
    }

    public final void setLabels(@Nullable String str) {
        this.labels = str;
    }

    /**
     * Stores the given reference as is; setList(null) makes getList return null instead of an
     * empty list.
     */
    public final void setList(@Nullable List<LimitDiscountContainerDataGameVo> list) {
        this.list = list;
    }

    public final void setPic(@Nullable String str) {
        this.pic = str;
    }

    public final void setTitle(@Nullable String str) {
        this.title = str;
    }
}
