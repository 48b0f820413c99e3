package com.sy277.app.core.data.model.game.detail;

/**
 * The welfare row of a game's detail page.
 */
public class GameWelfareVo {
    /**
     * Null until setBenefit_content is called; no default text is given.
     */
    private String benefit_content;

    public String getBenefit_content() {
        return benefit_content;
    }

    public void setBenefit_content(String benefit_content) {
        this.benefit_content = benefit_content;
    }
}
