/*
 * Holds the data of a game's description row: video, screenshots, text and a transfer-game link,
 * each kept as set with no checks, so any may be null.
 */
package com.sy277.app.core.data.model.game.detail;

import java.util.List;

/**
 * The description row of a game's detail page: video, screenshots, text and the transfer-game link.
 */
public class GameDesVo {
    private String video_pic;
    private String video_url;
    private List<String> screenshot;
    private String game_description;
    private String turnGameUrl;

    public String getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(String video_pic) {
        this.video_pic = video_pic;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public List<String> getScreenshot() {
        return screenshot;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here too.
     */
    public void setScreenshot(List<String> screenshot) {
        this.screenshot = screenshot;
    }

    public String getGame_description() {
        return game_description;
    }

    public void setGame_description(String game_description) {
        this.game_description = game_description;
    }

    public String getTurnGameUrl() {
        return turnGameUrl;
    }

    /**
     * Any string is accepted; nothing here checks that it is a valid link.
     */
    public void setTurnGameUrl(String turnGameUrl) {
        this.turnGameUrl = turnGameUrl;
    }
}
