package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves pictures to files and makes them visible in the gallery.
 */
public final class ImageFileUtils {
    private ImageFileUtils() {
    }

    /**
     * Writes the bitmap as PNG into dir/name; the saved file's path, or "" when saving failed.
     */
    public static String saveBitmap(Bitmap bitmap, String dir, String name) {
        if (bitmap == null || dir == null || name == null) {
            return "";
        }
        File folder = new File(dir);
        // An existing folder is used as it is; a folder that cannot be made gives "".
        if (!folder.exists() && !folder.mkdirs()) {
            return "";
        }
        File file = new File(folder, name);
        // A file already under this name is overwritten.
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getPath();
    }

    /**
     * Has the media scanner add the saved picture, so gallery apps list it.
     */
    public static void notifyGallery(Context context, String path, String name) {
        // name is not used; only the path is scanned.
        if (context == null || path == null) return;
        // The scan runs in the background with no callback, so this returns before the gallery
        // lists the file.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, new String[]{"image/png"}, null);
    }
}
