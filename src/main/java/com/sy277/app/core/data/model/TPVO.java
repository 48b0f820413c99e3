/*
 * Holds one display block: several text fields, a picture reference, an optional
 * AppBaseJumpInfoBean.ParamBean and a list of TPGameVo items. Each value has a plain getter and
 * setter with no logic between them. Every String field except region is nullable and starts as an
 * empty string, so an untouched object returns "" rather than null, though any setter can still
 * store null. game_items and region are the only fields declared non-null, and the object needs no
 * particular call order.
 */
package com.sy277.app.core.data.model;

import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TPVO {

    @Nullable
    private String description = "";
    @Nullable
    private String labels = "";
    @Nullable
    private String page_type = "";
    @Nullable
    private AppBaseJumpInfoBean.ParamBean param;
    @Nullable
    private String pic = "";
    @Nullable
    private String title = "";
    @Nullable
    private String tp_type = "";
    @Nullable
    private String title2_color = "";
    @Nullable
    private String title2 = "";
    @NotNull
    private List<TPGameVo> game_items = new ArrayList<>();
    @Nullable
    private String background = "";
    @Nullable
    private String position = "";
    @NotNull
    private String region = "";

    @Nullable
    public final String getBackground() {
        return this.background;
    }

    public final void setBackground(@Nullable String background) {
        this.background = background;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this object.
     */
    @NotNull
    public final List<TPGameVo> getGame_items() {
        return this.game_items;
    }

    public final void setGame_items(@NotNull List<TPGameVo> game_items) {
        this.game_items = game_items;
    }

    @Nullable
    public final String getLabels() {
        return this.labels;
    }

    public final void setLabels(@Nullable String labels) {
        this.labels = labels;
    }

    @Nullable
    public final String getPage_type() {
        return this.page_type;
    }

    public final void setPage_type(@Nullable String page_type) {
        this.page_type = page_type;
    }

    @Nullable
    public final AppBaseJumpInfoBean.ParamBean getParam() {
        return this.param;
    }

    public final void setParam(@Nullable AppBaseJumpInfoBean.ParamBean param) {
        this.param = param;
    }

    @Nullable
    public final String getPic() {
        return this.pic;
    }

    public final void setPic(@Nullable String pic) {
        this.pic = pic;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getTp_type() {
        return this.tp_type;
    }

    public final void setTp_type(@Nullable String tp_type) {
        this.tp_type = tp_type;
    }

    @Nullable
    public final String getTitle2_color() {
        return this.title2_color;
    }

    public final void setTitle2_color(@Nullable String title2_color) {
        this.title2_color = title2_color;
    }

    @Nullable
    public final String getTitle2() {
        return this.title2;
    }

    public final void setTitle2(@Nullable String title2) {
        this.title2 = title2;
    }

    @Nullable
    public final String getPosition() {
        return position;
    }

    public final void setPosition(@Nullable String position) {
        this.position = position;
    }

    @NotNull
    public final String getRegion() {
        return region;
    }

    public final void setRegion(@NotNull String region) {
        this.region = region;
    }
}
