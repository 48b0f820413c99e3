package com.sy277.app.core.inner;

import com.sy277.app.core.data.model.BaseVo;

/**
 * Listener with empty onBefore, onAfter and onFailure, so callers write only onSuccess.
 */
public abstract class OnBaseCallback<T extends BaseVo> implements OnNetWorkListener<T> {
    @Override
    public void onBefore() {
    }

    /**
     * Failures are dropped unless a subclass overrides onFailure.
     */
    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onAfter() {
    }
}
