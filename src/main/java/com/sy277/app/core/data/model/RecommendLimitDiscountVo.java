/*
 * Holds one limited-time discount entry: its title and display strings, a ParamBean from
 * AppBaseJumpInfoBean, and the list of games it contains. The String fields default to "",
 * game_items defaults to an empty ArrayList, and param defaults to null. Every accessor only reads
 * or assigns its field.
 */
package com.sy277.app.core.data.model;

import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * @description : 单个限时特惠活动数据（接口返回）
 */
public final class RecommendLimitDiscountVo {

    /**
     * Has no initializer, so getParam() returns null until setParam is called; callers must
     * null-check before reading it.
     */
    @Nullable
    private AppBaseJumpInfoBean.ParamBean param;

    /**
     * Starts as an empty mutable ArrayList, so iteration on a new entry needs no null check. The
     * getter returns this same list and the setter stores the given list without copying, so list
     * edits made outside show up here.
     */
    @Nullable
    private List<RecommendLimitDiscountGameItem> game_items = new ArrayList<>();
    @Nullable
    private String title = "";
    @Nullable
    private String tp_type = "";
    @Nullable
    private String title_color = "";
    @Nullable
    private String background = "";
    @Nullable
    private String position = "";
    @Nullable
    private String region = "";

    @Nullable
    public final AppBaseJumpInfoBean.ParamBean getParam() {
        return param;
    }

    public final void setParam(@Nullable AppBaseJumpInfoBean.ParamBean param) {
        this.param = param;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getTp_type() {
        return tp_type;
    }

    public final void setTp_type(@Nullable String tp_type) {
        this.tp_type = tp_type;
    }

    @Nullable
    public final String getTitle_color() {
        return title_color;
    }

    public final void setTitle_color(@Nullable String title_color) {
        this.title_color = title_color;
    }

    @Nullable
    public final String getBackground() {
        return background;
    }

    public final void setBackground(@Nullable String background) {
        this.background = background;
    }

    @Nullable
    public final String getPosition() {
        return position;
    }

    public final void setPosition(@Nullable String position) {
        this.position = position;
    }

    @Nullable
    public final String getRegion() {
        return region;
    }

    public final void setRegion(@Nullable String region) {
        this.region = region;
    }

    @Nullable
    public final List<RecommendLimitDiscountGameItem> getGame_items() {
        return game_items;
    }

    public final void setGame_items(@Nullable List<RecommendLimitDiscountGameItem> game_items) {
        this.game_items = game_items;
    }
}
