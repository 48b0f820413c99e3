// Stand-in for Android-OAID's DeviceIdentifier (com.github.gzuliyujiang.oaid, not served): a device-id
// service, so a plain stand-in; registering only records the application.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.util.Log;

public class DeviceIdentifier {

    public static void register(Application application) {
        Log.i("DeviceIdentifier", "registered " + application);
    }
}
