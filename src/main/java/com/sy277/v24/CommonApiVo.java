package com.sy277.v24;

import com.sy277.app.core.data.model.BaseVo;

/**
 * Answer of common_api: settings the app reads once after start.
 */
public class CommonApiVo extends BaseVo {
    /**
     * Can be null; check it before reading the settings.
     */
    private CommonDataVo data;

    public CommonDataVo getData() {
        return data;
    }
}
