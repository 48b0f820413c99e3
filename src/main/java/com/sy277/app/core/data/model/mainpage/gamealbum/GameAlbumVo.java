package com.sy277.app.core.data.model.mainpage.gamealbum;

import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean;

/**
 * An album card in a game list (tp_type 2): picture, title, description, comma-separated labels and
 * the page it opens.
 */
public class GameAlbumVo {
    private String pic;
    private String title;
    private String description;
    /**
     * All labels in one comma-separated string. Readers split it themselves, and it may be null or
     * empty, which should show no tag.
     */
    private String labels;
    private String page_type;
    private AppBaseJumpInfoBean.ParamBean param;

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLabels() {
        return labels;
    }

    public String getPage_type() {
        return page_type;
    }

    public AppBaseJumpInfoBean.ParamBean getParam() {
        return param;
    }
}
