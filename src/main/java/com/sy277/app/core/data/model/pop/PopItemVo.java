/*
 * Describes one popup entry: its picture, its size, where the close control goes, when to show it
 * and where a tap leads. The jump fields (page_type, jump_target, param) are plain values that
 * other code reads to decide navigation. Numeric and string fields start as 0 or an empty string
 * rather than null, but every setter accepts null, so a null can still reach a getter.
 */
package com.sy277.app.core.data.model.pop;

import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean;

import org.jetbrains.annotations.Nullable;

public final class PopItemVo {
    @Nullable
    private Integer client_type = 0;
    @Nullable
    private Integer close_pos = 0;
    /**
     * Boxed Integer rather than int, so an absent size can be told apart from 0 once a setter has
     * stored null.
     */
    @Nullable
    private Integer height_v = 0;
    @Nullable
    private String jump_target = "";
    @Nullable
    private String page_type = "";
    /**
     * Unlike the other fields this one has no default, so getParam returns null until setParam is
     * called.
     */
    @Nullable
    private AppBaseJumpInfoBean.ParamBean param;
    @Nullable
    private String pic = "";
    @Nullable
    private String show_time_type = "";
    /**
     * Paired with height_v; both start at 0, so a caller sizing the popup from them gets a zero
     * size unless both are set.
     */
    @Nullable
    private Integer width_v = 0;

    @Nullable
    public final Integer getClient_type() {
        return this.client_type;
    }

    @Nullable
    public final Integer getClose_pos() {
        return this.close_pos;
    }

    @Nullable
    public final Integer getHeight_v() {
        return this.height_v;
    }

    @Nullable
    public final String getJump_target() {
        return this.jump_target;
    }

    @Nullable
    public final String getPage_type() {
        return this.page_type;
    }

    @Nullable
    public final AppBaseJumpInfoBean.ParamBean getParam() {
        return this.param;
    }

    @Nullable
    public final String getPic() {
        return this.pic;
    }

    @Nullable
    public final String getShow_time_type() {
        return this.show_time_type;
    }

    @Nullable
    public final Integer getWidth_v() {
        return this.width_v;
    }

    public final void setClient_type(@Nullable Integer client_type) {
        this.client_type = client_type;
    }

    public final void setClose_pos(@Nullable Integer close_pos) {
        this.close_pos = close_pos;
    }

    public final void setHeight_v(@Nullable Integer height_v) {
        this.height_v = height_v;
    }

    public final void setJump_target(@Nullable String jump_target) {
        this.jump_target = jump_target;
    }

    public final void setPage_type(@Nullable String page_type) {
        this.page_type = page_type;
    }

    public final void setParam(@Nullable AppBaseJumpInfoBean.ParamBean param) {
        this.param = param;
    }

    public final void setPic(@Nullable String pic) {
        this.pic = pic;
    }

    public final void setShow_time_type(@Nullable String show_time_type) {
        this.show_time_type = show_time_type;
    }

    public final void setWidth_v(@Nullable Integer width_v) {
        this.width_v = width_v;
    }
}
