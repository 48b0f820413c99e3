package com.sy277.app.config;

import java.util.Map;

/**
 * Where the app's server is. The address is a setting, the system property app.server.url
 * (default http://127.0.0.1:8080/, this machine), so that runs and tests point the app at a local
 * server. Every call of the main path is a POST to index.php/App/index with the api name in the
 * query.
 */
public class URL {
    public static final String SERVER_URL_PROPERTY = "app.server.url";
    private static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/";

    /**
     * Base URL, ending in '/', read once when this class loads (Retrofit base of the Compose path).
     */
    public static final String REQUEST_URL = getServerUrl();

    /**
     * Host (and port) of the server, sent with every request as the domain parameter.
     */
    public static final String REQUEST_DOMAIN = java.net.URI.create(REQUEST_URL).getAuthority();

    /**
     * Addresses tried in turn until one resolves.
     */
    public static final String[] HTTP_URLS = new String[]{REQUEST_URL};

    /**
     * The setting as it is now, made to end in '/'.
     */
    public static String getServerUrl() {
        // Set the property before this class loads. Later changes reach getHttpUrl but not
        // REQUEST_URL, REQUEST_DOMAIN or HTTP_URLS.
        String url = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The endpoint of the main path; the setting is read on every call.
     */
    public static String getHttpUrl() {
        return getServerUrl() + "index.php/App/index";
    }

    /**
     * The endpoint with the request's api name as the query, e.g. ...index.php/App/index?api=init.
     */
    public static String getHttpRequestApi(Map<String, String> params) {
        // A map without "api" gives "?api=null". The value is appended as is, not URL-encoded.
        return getHttpUrl() + "?api=" + params.get("api");
    }
}
