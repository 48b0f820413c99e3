package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Stand-in for OkGo's FileCallback (com.lzy.okgo.callback), which the registry does not serve: writes
 * the response body to destFileDir/destFileName (the app's download folder and the url's last path
 * segment when not given), reporting downloadProgress() on the main thread as it goes, and hands the
 * file to onSuccess().
 */
public abstract class FileCallback extends AbsCallback<File> {
    private static final long REFRESH_MILLIS = 300;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("no body: " + response.request().url());
        // Without a folder this stub writes to the app's external Downloads folder. The library's
        // FileCallback defaults to a download folder under the external storage root.
        File dir = destFileDir != null ? new File(destFileDir) : defaultFolder();
        // The name comes only from the url's last path segment. The library looks at the
        // Content-Disposition header first.
        String name = destFileName != null ? destFileName : fileNameOf(response);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, name);

        Handler main = new Handler(Looper.getMainLooper());
        Progress progress = new Progress();
        progress.url = response.request().url().toString();
        progress.folder = dir.getPath();
        progress.fileName = name;
        progress.filePath = file.getPath();
        progress.totalSize = body.contentLength();
        progress.status = Progress.LOADING;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long last = SystemClock.elapsedRealtime();
            long sinceLast = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                sinceLast += n;
                long now = SystemClock.elapsedRealtime();
                if (now - last >= REFRESH_MILLIS) {
                    progress.add(sinceLast, now - last);
                    sinceLast = 0;
                    last = now;
                    post(main, progress);
                }
            }
            progress.add(sinceLast, SystemClock.elapsedRealtime() - last);
        }
        progress.fraction = 1;
        progress.status = Progress.FINISH;
        post(main, progress);
        return file;
    }

    private void post(Handler main, Progress progress) {
        main.post(() -> downloadProgress(progress));
    }

    static File defaultFolder() {
        File dir = OkGo.getInstance().getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : new File(OkGo.getInstance().getContext().getFilesDir(), "download");
    }

    private static String fileNameOf(okhttp3.Response response) {
        java.util.List<String> segments = response.request().url().pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return last.isEmpty() ? "download_" + System.currentTimeMillis() : last;
    }
}
