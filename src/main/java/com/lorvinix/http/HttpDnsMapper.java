/*
 * Resolves a host to one public IPv4 address string through HttpDns and caches the first address
 * that fits for that host. Addresses that are not four dotted numbers, or whose octets fall in the
 * excluded ranges, are skipped. If none fits or the lookup fails, the host name itself is returned
 * and nothing is cached.
 */
package com.lorvinix.http;

import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;

public class HttpDnsMapper {
    /**
     * Static and unbounded; nothing removes entries, so a host keeps its first chosen address for
     * the life of the process.
     */
    private static final HashMap<String, String> mapper = new HashMap<>();

    public static String getIp(String host) {
        if (mapper.containsKey(host)) {
            return mapper.get(host);
        }
        try {
            List<InetAddress> inetAddresses = new HttpDns().lookup(host);
            for (InetAddress inetAddress : inetAddresses) {
                if (inetAddress == null) {
                    continue;
                }
                String ip = inetAddress.getHostAddress();
                // Drops any text with a character other than digits and dots, such as IPv6 text
                // with colons or hex letters.
                if (!ip.contains(".") || !TextUtils.isDigitsOnly(ip.replace(".", ""))) {
                    continue;
                }
                String[] segList = ip.split("\\.");
                if (segList.length != 4) {
                    continue;
                }
                int i = Integer.parseInt(segList[0]);
                int j = Integer.parseInt(segList[1]);

                // Bounds are exclusive, so the first octet passes only for 1 to 9, 11 to 126 and
                // 128 to 223; for example 10.x, 127.x and 224.x are skipped.
                if (!isInRange(i, 0, 10) && !isInRange(i, 10, 127) && !isInRange(i, 127, 224)) {
                    continue;
                }
                switch (i) {
                    case 172:
                        // 172.16 through 172.31 are skipped; any other 172 address is cached and
                        // returned here.
                        if (isInRange(j, 15, 32)) continue;
                        mapper.put(host, ip);
                        return ip;
                    case 192:
                        // A 192 address whose second octet is not 168 leaves the switch and is
                        // cached below.
                        if (j == 168) continue;
                }
                // else 为公网ip
                mapper.put(host, ip);
                return ip;
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        // Not cached, so the next call for this host runs the lookup again.
        return host;
    }

    private static boolean isInRange(int i, int start, int end) {
        return (i > start) && (i < end);
    }

}
