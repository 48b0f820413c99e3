package com.sy277.app.core.data.model.recycle;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The user's games with sub-accounts that can be recycled.
 */
public class XhGameRecycleListVo extends BaseVo {
    /**
     * Null when the answer carries no data; check before listing games.
     */
    private List<XhGameRecycleVo> data;

    public List<XhGameRecycleVo> getData() {
        return data;
    }
}
