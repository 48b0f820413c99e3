/*
 * Response wrapper that adds a single popup group to the fields of BaseVo; data stays null until
 * setData is called.
 */
package com.sy277.app.core.data.model.pop;

import com.sy277.app.core.data.model.BaseVo;

import org.jetbrains.annotations.Nullable;

public final class PopVo extends BaseVo {
    @Nullable
    private PopDataVo data;

    @Nullable
    public final PopDataVo getData() {
        return this.data;
    }

    public final void setData(@Nullable PopDataVo popDataVo) {
        this.data = popDataVo;
    }
}
