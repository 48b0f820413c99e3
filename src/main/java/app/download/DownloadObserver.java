/*
 * Content observer that answers each change notification by posting DownloadHelper's poll task
 * onto the same Handler that delivers the notifications.
 */
package app.download;

import android.database.ContentObserver;
import android.os.Handler;

import org.jetbrains.annotations.NotNull;

public final class DownloadObserver extends ContentObserver {
    @NotNull
    private final Handler handler;

    public DownloadObserver(@NotNull Handler handler) {
        super(handler);
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        this.handler.post(DownloadHelper.INSTANCE.getPollTask());
    }
}
