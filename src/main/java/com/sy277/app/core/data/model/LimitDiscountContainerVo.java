/*
 * Wraps a LimitDiscountContainerDataVo as the data of a BaseVo subclass. data has no initializer
 * and stays null until setData is called, so readers must check getData() for null.
 */
package com.sy277.app.core.data.model;

import org.jetbrains.annotations.Nullable;

/**
 * 限折游戏
 */

public final class LimitDiscountContainerVo extends BaseVo {
    @Nullable
    private LimitDiscountContainerDataVo data;

    @Nullable
    public final LimitDiscountContainerDataVo getData() {
        return this.data;
    }

    public final void setData(@Nullable LimitDiscountContainerDataVo limitDiscountContainerDataVo) {
        this.data = limitDiscountContainerDataVo;
    }
}
