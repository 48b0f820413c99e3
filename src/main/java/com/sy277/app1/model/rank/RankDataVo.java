/*
 * Response model that carries one RankListVo in its data field, alongside whatever BaseVo holds.
 */
package com.sy277.app1.model.rank;

import com.sy277.app.core.data.model.BaseVo;

public class RankDataVo extends BaseVo {
    RankListVo data;

    public RankListVo getData() {
        return data;
    }

    public void setData(RankListVo data) {
        this.data = data;
    }
}
