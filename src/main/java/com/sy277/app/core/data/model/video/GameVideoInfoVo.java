package com.sy277.app.core.data.model.video;

import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean;

/**
 * A video card in a game list (tp_type 4): titles, tag colour, the game it belongs to, and the
 * param whose video_param holds the video address.
 */
public class GameVideoInfoVo {
    private int gameid;
    private int game_type;
    private String title;
    private String title2;
    /**
     * A colour string; Color.parseColor throws IllegalArgumentException on a malformed one, so
     * guard any such parse.
     */
    private String title2_color;
    /**
     * The video address is param's video_param, not a field of this card.
     */
    private AppBaseJumpInfoBean.ParamBean param;

    public int getGameid() {
        return gameid;
    }

    public int getGame_type() {
        return game_type;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTitle2_color() {
        return title2_color;
    }

    public AppBaseJumpInfoBean.ParamBean getParam() {
        return param;
    }
}
