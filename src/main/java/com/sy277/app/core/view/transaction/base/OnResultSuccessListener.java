package com.sy277.app.core.view.transaction.base;

/**
 * 成功
 * Used 交易市场 do success listener
 */

public interface OnResultSuccessListener {

    /**
     * Called only after the trade-good operation has succeeded.
     */
    void onResultSuccess();

}
