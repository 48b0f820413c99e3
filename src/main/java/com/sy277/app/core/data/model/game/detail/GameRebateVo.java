package com.sy277.app.core.data.model.game.detail;

/**
 * The rebate row of a game's detail page: the limited-time and the regular rebate text.
 */
public class GameRebateVo {
    /**
     * Two separate texts; either can be null on its own, as nothing here requires both to be set.
     */
    private String rebate_flash_content;
    private String rebate_content;

    public String getRebate_flash_content() {
        return rebate_flash_content;
    }

    public void setRebate_flash_content(String rebate_flash_content) {
        this.rebate_flash_content = rebate_flash_content;
    }

    public String getRebate_content() {
        return rebate_content;
    }

    public void setRebate_content(String rebate_content) {
        this.rebate_content = rebate_content;
    }
}
