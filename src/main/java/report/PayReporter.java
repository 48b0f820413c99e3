package report;

import android.util.Log;

import com.sy277.thirdsdk.AnalyticsHelper;

/**
 * Reports a started payment to the analytics backends.
 */
public final class PayReporter {
    private static final String TAG = "PayReporter";

    private PayReporter() {
    }

    /**
     * @param outTradeNo the order number the server gave the payment
     * @param amount     the amount in whole units; 0 where the caller does not know it
     * @param channel    "alipay", "wechat", or null for a payment page opened in the browser
     */
    public static void report(String outTradeNo, int amount, String channel) {
        // A null channel is logged as "null".
        Log.d(TAG, "pay order " + outTradeNo + " amount " + amount + " via " + channel);
        // Only the amount reaches analytics; the order number and channel are only logged, and an
        // unknown amount goes out as 0.
        AnalyticsHelper.INSTANCE.payOrder(amount);
    }
}
