// Stand-in for Android-OAID's DeviceID (com.github.gzuliyujiang.oaid, not served): a device-id
// service, so a plain stand-in. No advertising id is available here: the getter is told so on the
// main thread.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DeviceID {

    public static void getOAID(Context context, IGetter getter) {
        if (getter != null) {
            // Always reports an error here; the library asks the phone maker's OAID service.
            new Handler(Looper.getMainLooper()).post(() ->
                    getter.onOAIDGetError(new UnsupportedOperationException("no OAID is available on this device")));
        }
    }
}
