package com.lzy.okgo.model;

import java.io.Serializable;

/**
 * Stand-in for OkGo's Progress (com.lzy.okgo.model), which the registry does not serve: the state of a
 * download, as OkDownload's tasks and FileCallback report it and DownloadManager keeps it.
 */
public class Progress implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    /** Bytes per second over the last update. */
    public transient long speed;
    public int status = NONE;
    public int priority;
    public Serializable extra1;
    public transient Throwable exception;

    /** Adds newly written bytes and works out fraction and speed. */
    public void add(long bytes, long elapsedMillis) {
        currentSize += bytes;
        fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
        if (elapsedMillis > 0) {
            // Speed of the last interval only; the library averages it over recent samples.
            speed = bytes * 1000 / elapsedMillis;
        }
    }
}
