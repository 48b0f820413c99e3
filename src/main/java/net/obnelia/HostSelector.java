/*
 * Picks a working backend host on a background thread and publishes it through ParamSigner's
 * static fields. HTTPS candidates are queued before HTTP ones, and each is probed in that order by
 * fetching /ok.txt from its sdk subdomain. The first host that answers with status 200 and the
 * exact expected JSON body sets apiBase and appName, and the callback runs on the worker thread.
 * If every probe fails, the callback is never called. The static started flag lets only the first
 * select call, across all instances, do any work.
 */
package net.obnelia;

import android.text.TextUtils;
import android.util.Pair;

import java.util.LinkedHashSet;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.lorvinix.http.HttpHelper;
import q3.ParamSigner;

public class HostSelector {
    /**
     * Insertion order fixes the probing order, and a repeated scheme and host pair is probed only
     * once.
     */
    private final LinkedHashSet<Pair<String, String>> hosts = new LinkedHashSet<>();
    private static boolean started = false;

    private boolean checkHost(Pair<String, String> host) {
        String url = host.first + "://sdk." + host.second + "/ok.txt";
        OkHttpClient httpClient = HttpHelper.getInstance().getHttpClientWithoutDns();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Response response;
        try {
            response = httpClient.newCall(request).execute();
            if (response != null && response.code() == 200) {
                ResponseBody body = response.body();
                if (body != null) {
                    String responseStr = body.string();
                    if (!TextUtils.isEmpty(responseStr)) {
                        // Only an exact string match counts; any exception, including network
                        // errors and timeouts, falls through to false.
                        return "{\"state\":\"ok\",\"msg\":\"ok\",\"data\":\"\"}".equals(responseStr);
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    public void select(HostSelectCallback callback) {
        // Once set, the flag is never cleared, so later calls return at once even if the first run
        // found no host.
        if (started) return;
        started = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String host : ParamSigner.httpsHosts) {
                    hosts.add(new Pair<>("https", host));
                }
                for (String host : ParamSigner.httpHosts) {
                    hosts.add(new Pair<>("http", host));
                }
                long t1 = System.currentTimeMillis();
                for (Pair<String, String> host : hosts) {
                    long t2 = System.currentTimeMillis();
                    boolean result = checkHost(host);
                    long t3 = System.currentTimeMillis();
                    if (result) {
                        ParamSigner.apiBase = host.first + "://appapi." + host.second + "/";
                        ParamSigner.appName = host.second.split("\\.")[0];
                        callback.onComplete();
                        long l = t3 - t2;
                        System.out.println(host + " - 耗时 : " + l);
                        break;
                    }
                }
                long t4 = System.currentTimeMillis();
                long l = t4 - t1;
                System.out.println("总耗时 : " + l);
            }
        }).start();
    }

    public interface HostSelectCallback {
        void onComplete();
    }

}
