package app.sdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.Base64;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Picture, asset and network helpers of the chat plugin.
 */
public final class DeviceBitmapUtils {
    private DeviceBitmapUtils() {
    }

    /**
     * Shows the image view, which must not be in a layout yet, over the whole screen; a picture
     * still loading into it appears when it arrives. A tap closes it.
     */
    public static void showFullScreenDialog(Context context, ImageView imageView) {
        Dialog dialog = new Dialog(context);
        // A window feature must be requested before setContentView, or the call throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setOnClickListener(v -> dialog.dismiss());
        // This throws if the image view already has a parent.
        dialog.setContentView(imageView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            // Set after setContentView so the window fills the screen instead of wrapping the
            // picture.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }

    /**
     * Number of files in an assets folder; 0 when it is missing.
     */
    public static int getAssetCount(Context context, String folder) {
        try {
            String[] names = context.getAssets().list(folder);
            // Counts every entry the folder lists, subfolders included.
            return names == null ? 0 : names.length;
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Decodes a Base64 picture, with or without a "data:image/...;base64," prefix; null when the
     * text is not a picture.
     */
    public static Bitmap decodeBase64Bitmap(String data) {
        if (data == null) return null;
        int comma = data.indexOf(',');
        // Only a text starting with "data:" loses everything up to its first comma:
        // "data:image/png;base64,AAAA" decodes "AAAA". Base64 has no commas.
        String body = data.startsWith("data:") && comma >= 0 ? data.substring(comma + 1) : data;
        try {
            byte[] bytes = Base64.decode(body, Base64.DEFAULT);
            // Text that decodes but is not a picture gives null here; invalid Base64 throws and is
            // caught below.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The picture file as JPEG in Base64; an empty string when the file is not a picture.
     */
    public static String encodeBitmapToBase64(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG has no alpha, so transparent areas lose their transparency. Quality is 80 of 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the text on one line, without the line breaks DEFAULT adds.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No manager or no capabilities counts as offline. INTERNET means the network offers
        // internet, not that a connection was checked.
        if (manager == null) return false;
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static void showToast(Context context, String message) {
        // Must run on a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
