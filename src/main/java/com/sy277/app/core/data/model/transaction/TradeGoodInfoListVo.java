package com.sy277.app.core.data.model.transaction;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Answer of the trade records: the user's own listings and the goods the user bought or is buying.
 */
public class TradeGoodInfoListVo extends BaseVo {
    /**
     * Own listings and purchases come in one list; is_seller on each item tells which is which.
     */
    private List<TradeGoodInfoVo> data;

    public List<TradeGoodInfoVo> getData() {
        return data;
    }
}
