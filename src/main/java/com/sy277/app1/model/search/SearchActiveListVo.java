/*
 * Response model whose data field holds a list of SearchActiveVo entries; the field is public and
 * also reachable through the accessor pair.
 */
package com.sy277.app1.model.search;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

public class SearchActiveListVo extends BaseVo {

    public List<SearchActiveVo> data;

    public List<SearchActiveVo> getData() {
        return data;
    }

    public void setData(List<SearchActiveVo> data) {
        this.data = data;
    }
}
