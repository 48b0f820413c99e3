/*
 * Single callback that receives response data as a raw String.
 */
package com.sy277.app.core.inner;

public interface OnResponseListener {
    void onData(String data);
}
