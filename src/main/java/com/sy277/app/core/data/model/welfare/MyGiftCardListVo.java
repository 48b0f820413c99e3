package com.sy277.app.core.data.model.welfare;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Answer of user_card: a page of the gift cards the user has claimed, each with its code.
 */
public class MyGiftCardListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gamename;
        private String gameicon;
        private String cardname;
        /**
         * card is the code itself and cardname its label; copying the code means copying card.
         */
        private String card;

        public String getGamename() {
            return gamename;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getCardname() {
            return cardname;
        }

        public String getCard() {
            return card;
        }
    }
}
