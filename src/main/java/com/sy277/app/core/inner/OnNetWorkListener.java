/*
 * Request callbacks in order: before, then success with BaseVo-derived data or failure message,
 * then after.
 */
package com.sy277.app.core.inner;

import com.sy277.app.core.data.model.BaseVo;

public interface OnNetWorkListener<T extends BaseVo> {
    void onBefore();

    void onSuccess(T data);

    void onFailure(String msg);

    void onAfter();
}
