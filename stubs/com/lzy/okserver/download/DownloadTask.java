/*
 * Runs one download on OkDownload's pool into folder/fileName, and resumes with a Range header
 * from the bytes already written; each change of state is saved to DownloadManager and reported to
 * the listeners on the main thread.
 */
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

/**
 * Stand-in for OkServer's DownloadTask (com.lzy.okserver.download), which the registry does not serve.
 * One download over OkHttp 4 into folder/fileName: start() queues it (WAITING, onStart), the pool runs
 * it (LOADING, onProgress every 300 ms), then FINISH (onFinish with the file) or ERROR (onError);
 * pause() stops it (PAUSE) and start() goes on from the bytes already written where the server takes a
 * Range; restart() begins again from nothing; remove() forgets it (onRemove). Its Progress is kept in
 * DownloadManager on every change of state. Listeners are called on the main thread.
 */
public class DownloadTask {
    private static final long REFRESH_MILLIS = 300;

    public Progress progress;

    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The queued or running download; a runner that is no longer this one leaves the state alone. */
    private Runner runner;

    public DownloadTask(String tag, Request<File, ?> request) {
        progress = new Progress();
        progress.tag = tag;
        // Only the url of the request is kept, so every download here sends a new plain GET for
        // it, unlike OkServer's DownloadTask, which keeps the Request itself in the Progress and
        // downloads with it.
        progress.url = request.generateRequest().url().toString();
        progress.folder = OkDownload.defaultFolder();
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
        // A stored download that was queued or running is not running any more.
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
        }
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /**
     * Nothing here checks that save() was called first, unlike OkServer's start(), which throws
     * IllegalStateException when the task or its stored Progress is missing.
     */
    public void start() {
        synchronized (this) {
            if (runner != null && !runner.cancelled) return;
            progress.status = Progress.WAITING;
            progress.exception = null;
            runner = new Runner();
        }
        save();
        post(l -> l.onStart(progress));
        OkDownload.getInstance().getExecutor().execute(runner);
    }

    public void pause() {
        boolean dequeued = false;
        synchronized (this) {
            if (runner == null) return;
            runner.cancel();
            if (OkDownload.getInstance().getExecutor().remove(runner)) {
                runner = null;
                progress.status = Progress.PAUSE;
                dequeued = true;
            }
        }
        // A running download reports PAUSE itself once it has stopped.
        if (dequeued) {
            save();
            post(l -> l.onProgress(progress));
        }
    }

    public void restart() {
        synchronized (this) {
            if (runner != null) {
                runner.cancel();
                OkDownload.getInstance().getExecutor().remove(runner);
                runner = null;
            }
            deleteFile();
            progress.currentSize = 0;
            progress.fraction = 0;
            progress.totalSize = -1;
            progress.status = Progress.NONE;
        }
        start();
    }

    public void remove(boolean isDeleteFile) {
        synchronized (this) {
            if (runner != null) {
                runner.cancel();
                OkDownload.getInstance().getExecutor().remove(runner);
                runner = null;
            }
            if (isDeleteFile) {
                deleteFile();
            }
            progress.status = Progress.NONE;
        }
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().removeTask(progress.tag);
        post(l -> l.onRemove(progress));
    }

    private void deleteFile() {
        if (progress.filePath != null) {
            new File(progress.filePath).delete();
        }
    }

    private void post(Consumer<DownloadListener> call) {
        main.post(() -> {
            List<DownloadListener> current;
            synchronized (listeners) {
                current = new ArrayList<>(listeners.values());
            }
            for (DownloadListener listener : current) {
                call.accept(listener);
            }
        });
    }

    private final class Runner implements Runnable, Comparable<Runner> {
        private final int priority = progress.priority;
        private volatile boolean cancelled;
        private volatile Call call;

        void cancel() {
            cancelled = true;
            Call c = call;
            if (c != null) c.cancel();
        }

        @Override
        public int compareTo(Runner other) {
            return Integer.compare(other.priority, priority);
        }

        @Override
        public void run() {
            synchronized (DownloadTask.this) {
                if (runner != this) return;
                if (!cancelled) progress.status = Progress.LOADING;
            }
            if (cancelled) {
                end(Progress.PAUSE, null, null);
                return;
            }
            post(l -> l.onProgress(progress));
            File file;
            try {
                file = download();
            } catch (IOException e) {
                end(cancelled ? Progress.PAUSE : Progress.ERROR, e, null);
                return;
            }
            end(cancelled ? Progress.PAUSE : Progress.FINISH, null, file);
        }

        private File download() throws IOException {
            File dir = new File(progress.folder);
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            if (progress.fileName == null) {
                List<String> segments = HttpUrl.get(progress.url).pathSegments();
                String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
                progress.fileName = last.isEmpty() ? progress.tag : last;
            }
            File file = new File(dir, progress.fileName);
            progress.filePath = file.getPath();
            long start = file.isFile() && progress.currentSize > 0 && file.length() == progress.currentSize
                    ? progress.currentSize : 0;
            okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(progress.url);
            if (start > 0) {
                request.header("Range", "bytes=" + start + "-");
            }
            call = OkGo.getInstance().getOkHttpClient().newCall(request.build());
            if (cancelled) call.cancel();
            try (okhttp3.Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + progress.url);
                }
                if (response.code() != 206) {
                    start = 0;
                }
                long length = body.contentLength();
                progress.currentSize = start;
                progress.totalSize = length < 0 ? -1 : start + length;
                progress.fraction = progress.totalSize > 0 ? (float) start / progress.totalSize : 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, start > 0)) {
                    byte[] buffer = new byte[8192];
                    long last = SystemClock.elapsedRealtime();
                    long sinceLast = 0;
                    int n;
                    try {
                        while ((n = in.read(buffer)) != -1) {
                            if (cancelled) return file;
                            out.write(buffer, 0, n);
                            sinceLast += n;
                            long now = SystemClock.elapsedRealtime();
                            if (now - last >= REFRESH_MILLIS) {
                                progress.add(sinceLast, now - last);
                                sinceLast = 0;
                                last = now;
                                save();
                                post(l -> l.onProgress(progress));
                            }
                        }
                    } finally {
                        // the bytes written since the last report count too when a pause stops the loop
                        progress.add(sinceLast, SystemClock.elapsedRealtime() - last);
                    }
                }
            }
            return file;
        }

        private void end(int status, IOException error, File file) {
            synchronized (DownloadTask.this) {
                if (runner != this) return;
                runner = null;
                progress.status = status;
                progress.exception = error;
                if (status == Progress.FINISH) {
                    progress.fraction = 1;
                }
            }
            save();
            post(l -> l.onProgress(progress));
            if (status == Progress.FINISH) {
                post(l -> l.onFinish(file, progress));
            } else if (status == Progress.ERROR) {
                post(l -> l.onError(progress));
            }
        }
    }
}
