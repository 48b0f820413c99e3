package device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Phone calls from the app: the dialer opens with the number filled in.
 */
public final class PhoneUtils {
    private PhoneUtils() {
    }

    public static boolean hasTelephony(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /**
     * Whether an app is there to take a dial request.
     */
    public static boolean canCall(Context context) {
        // An empty "tel:" only probes for a dialer. Call it before callPhone, which throws
        // ActivityNotFoundException when nothing handles dial.
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")).resolveActivity(context.getPackageManager()) != null;
    }

    public static void callPhone(Context context, String number) {
        // ACTION_DIAL only fills in the dialer, so no CALL_PHONE permission is needed; the user
        // still presses call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // Added always, so any context works, including the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
