package com.sy277.app.core.data.model.splash;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Answer of market_init: the channel's status and the home modules it shows.
 */
public class MarketInitVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        /**
         * Module names as text; null when the answer leaves them out, so check before matching.
         */
        private List<String> index_module;

        public int getStatus() {
            return status;
        }

        public List<String> getIndex_module() {
            return index_module;
        }
    }
}
