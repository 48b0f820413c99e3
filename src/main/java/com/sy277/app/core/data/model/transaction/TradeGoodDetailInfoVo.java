package com.sy277.app.core.data.model.transaction;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Answer of a trade good's detail: the good as the lists give it, with its pictures, server,
 * description and sub-account.
 */
public class TradeGoodDetailInfoVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Extends TradeGoodInfoVo, so a detail carries every field of a list item as well; a field
     * added there reaches the detail too.
     */
    public static class DataBean extends TradeGoodInfoVo {
        private String gameicon;
        private String server_info;
        private String goods_description;
        private String xh_username;
        private List<String> pic_list;

        public String getGameicon() {
            return gameicon;
        }

        public String getServer_info() {
            return server_info;
        }

        public String getGoods_description() {
            return goods_description;
        }

        public String getXh_username() {
            return xh_username;
        }

        public List<String> getPic_list() {
            return pic_list;
        }
    }
}
