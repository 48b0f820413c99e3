/*
 * Hostname verifier that hands each check to the platform's default HttpsURLConnection verifier
 * and returns that verifier's answer unchanged.
 */
package com.lorvinix;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustAllHostnameVerifier implements HostnameVerifier {
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
