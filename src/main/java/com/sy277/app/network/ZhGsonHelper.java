/*
 * Holds one shared Gson and the hook that post-processes response JSON; converts returns its input
 * unchanged.
 */
package com.sy277.app.network;

import com.google.gson.Gson;

public class ZhGsonHelper {
    private static Gson mGson = new Gson();


    public static Gson getGson() {
        return mGson;
    }

    /**
     * A null api returns true; any api name containing "comment" returns false.
     */
    public static boolean checkNeedConvert(String api) {
        if (api == null) {
            return true;
        } else if (api.contains("comment")) {
            return false;
        } else {
            return true;
        }
    }

    public static String converts(String json) {
        return json;
    }
}
