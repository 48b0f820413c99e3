/*
 * Response model whose data field holds a list of SearchCardVo entries; the field is public and
 * also reachable through the accessor pair.
 */
package com.sy277.app1.model.search;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

public class SearchCardListVo extends BaseVo {

    public List<SearchCardVo> data;

    public List<SearchCardVo> getData() {
        return data;
    }

    public void setData(List<SearchCardVo> data) {
        this.data = data;
    }
}
