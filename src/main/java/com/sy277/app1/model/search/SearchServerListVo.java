/*
 * Response model whose data field holds a list of SearchServerVo entries next to whatever BaseVo
 * carries; the field is public and also reachable through the accessor pair.
 */
package com.sy277.app1.model.search;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * 搜索区服数据实体列表
 */
public class SearchServerListVo extends BaseVo {

    public List<SearchServerVo> data;

    public List<SearchServerVo> getData() {
        return data;
    }

    public void setData(List<SearchServerVo> data) {
        this.data = data;
    }
}
