// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): a payment service, so a plain stand-in
// that takes no payment. Every order is answered as cancelled by the user (resultStatus 6001), in
// the SDK's result formats.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String STATUS_USER_CANCELLED = "6001";
    private static final String MEMO = "user cancelled";

    public PayTask(Activity activity) {
    }

    /** The version of this stand-in, not of an Alipay SDK. */
    public String getVersion() {
        return "stand-in";
    }

    /** "resultStatus={..};result={..};memo={..}" */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + STATUS_USER_CANCELLED + "};result={};memo={" + MEMO + "}";
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_USER_CANCELLED);
        result.put("result", "");
        result.put("memo", MEMO);
        return result;
    }
}
