/*
 * Wraps a PlusPageDataVo as the data of a BaseVo response; data is null until set.
 */
package com.sy277.app.core.view.vip;

import com.sy277.app.core.data.model.BaseVo;

import org.jetbrains.annotations.Nullable;

public final class PlusPageVo extends BaseVo {

    @Nullable
    private PlusPageDataVo data;

    @Nullable
    public final PlusPageDataVo getData() {
        return data;
    }

    public final void setData(@Nullable PlusPageDataVo plusPageDataVo) {
        this.data = plusPageDataVo;
    }
}
