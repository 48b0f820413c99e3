/*
 * Single no-argument callback for a download action.
 */
package com.sy277.app.core.inner;

public interface WifiDownloadActionListener {
    void onDownload();
}
