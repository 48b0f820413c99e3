/*
 * Holds one page of try-play rows as TryGameItemVo.DataBean items; data is null if the answer
 * omits it.
 */
package com.sy277.app.core.data.model.tryplay;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A page of try-play games.
 */
public class TryGameListVo extends BaseVo {
    private List<TryGameItemVo.DataBean> data;

    public List<TryGameItemVo.DataBean> getData() {
        return data;
    }
}
