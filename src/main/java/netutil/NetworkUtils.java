package netutil;

import android.content.Context;

/**
 * The kind of network the device is on.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * -1 with no connection, 1 on Wi-Fi or ethernet, 2, 3 and 4 on 2G, 3G and 4G, and 5 on 5G or
     * a mobile network of unknown generation.
     */
    public static int getNetworkType(Context context) {
        // Callers compare these raw numbers, so changing one changes what they mean.
        switch (com.blankj.utilcode.util.NetworkUtils.getNetworkType()) {
            case NETWORK_NO:
                return -1;
            case NETWORK_WIFI:
            case NETWORK_ETHERNET:
                return 1;
            case NETWORK_2G:
                return 2;
            case NETWORK_3G:
                return 3;
            case NETWORK_4G:
                return 4;
            // Covers 5G and unknown mobile networks alike.
            default:
                return 5;
        }
    }
}
