/*
 * Single no-argument callback for a play-video action.
 */
package com.sy277.app.core.inner;

public interface WifiPlayVideoActionListener {
    void onPlayVideo();
}
