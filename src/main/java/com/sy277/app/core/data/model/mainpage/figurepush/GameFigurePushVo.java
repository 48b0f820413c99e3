package com.sy277.app.core.data.model.mainpage.figurepush;

import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * A picture card in a game list (tp_type 1): picture, title and tag, the page it opens, and the
 * statistics events a click reports at its list position.
 */
public class GameFigurePushVo {
    private String pic;
    private String title;
    private String title2;
    /**
     * Colour for title2, kept as the raw string; it may be null.
     */
    private String title2_color;
    private String page_type;
    private AppBaseJumpInfoBean.ParamBean param;
    /**
     * Null when the answer carries no events.
     */
    private List<Integer> eventList;
    /**
     * Stays 0 until setEventPosition is called, so set it when the card is placed in the list,
     * before a click reports.
     */
    private int eventPosition;
    private int game_type;

    public String getPic() {
        return pic;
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

    public String getPage_type() {
        return page_type;
    }

    public AppBaseJumpInfoBean.ParamBean getParam() {
        return param;
    }

    public List<Integer> getEventList() {
        return eventList;
    }

    public int getEventPosition() {
        return eventPosition;
    }

    public void setEventPosition(int eventPosition) {
        this.eventPosition = eventPosition;
    }

    public int getGame_type() {
        return game_type;
    }

    public void setGame_type(int game_type) {
        this.game_type = game_type;
    }
}
