// Stand-in for the old WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi): a sign-in/share
// service, so a plain stand-in. WeChat is never installed here: every request is refused and logged.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return req -> {
            Log.i("WXAPIFactory", "WeChat is not installed; request " + req.transaction + " not sent");
            return false;
        };
    }
}
