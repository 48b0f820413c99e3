package com.sy277.app.core.data.model.banner;

import com.google.gson.Gson;
import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean;

/**
 * One slide of a banner (slider_list): its picture and the jump a tap starts.
 */
public class BannerVo {
    private String pic;
    private String page_type;
    private String game_type;
    private String jump_target;
    private AppBaseJumpInfoBean.ParamBean param;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public void setJump_target(String jump_target) {
        this.jump_target = jump_target;
    }

    public void setParam(AppBaseJumpInfoBean.ParamBean param) {
        this.param = param;
    }

    /**
     * The slide's jump as JSON, in the form AppJumpAction.jumpAction(String) parses.
     */
    public String getJumpInfo() {
        // Only page_type and param go into the JSON; game_type and jump_target do not. Gson by
        // default leaves out a null param.
        return new Gson().toJson(new AppBaseJumpInfoBean(page_type, param));
    }
}
