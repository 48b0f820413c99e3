package com.sy277.app.core.data.model.transaction;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Answer of the user's sub-accounts in one game, the ones a sell form can put up.
 */
public class GameXhInfoVo extends BaseVo {
    /**
     * Null when the answer carries no data; check before offering the sell form.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String xh_username;
        private String xh_showname;

        public String getXh_username() {
            return xh_username;
        }

        public String getXh_showname() {
            return xh_showname;
        }
    }
}
