package com.sy277.app.core.data.model.game;

import com.sy277.app.core.data.model.BaseVo;

/**
 * Answer of getcard and getcard_secure: the code of the gift card the user was given.
 */
public class GetCardInfoVo extends BaseVo {
    private DataBean data;

    /**
     * Null when the answer omits data; check it before reading getCard, which would otherwise
     * throw.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String card;

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }
    }
}
