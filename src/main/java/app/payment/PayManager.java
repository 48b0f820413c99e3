/*
 * Runs payment requests through PayTask on a worker thread and hands the outcome back through a
 * Handler. The handler parses the outcome into a PayResult and maps its status to one
 * PayWaitCallback method. The single instance keeps one handler and one callback. Each pay call
 * replaces the callback, so a result goes to whichever callback was set most recently. Message 1
 * carries pay2's string result and message 2 carries payV22's map result.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.sy277.app.core.pay.alipay.PayResult;

import java.util.Map;

public class PayManager {
    private static volatile PayManager instance;
    /**
     * Created in the constructor with the no-argument Handler, so handleMessage runs on the looper
     * of the thread that constructs the instance; that thread needs a looper.
     */
    private Handler handler;
    private PayWaitCallback callback;

    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                instance = new PayManager();
            }
        }
        return instance;
    }

    @SuppressLint("HandlerLeak")
    private Handler createHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // pay2's string result is wrapped in a PayResult before the shared status
                        // handling.
                        PayResult payResult = new PayResult((String) msg.obj);
                        handleResult(payResult);
                        break;
                    case 2:
                        // Message 2 carries the Map result of payV2.
                        PayResult result = new PayResult((Map<String, String>) msg.obj);
                        // 同样处理返回的结果
                        handleResult(result);
                        break;
                }
            }
        };
    }

    private PayManager() {
        this.handler = createHandler();
    }

    private void handleResult(PayResult payResult) {
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();

        Log.i("msp", "resultStatus =" + resultStatus);

        // Status 9000 maps to onSuccess, 8000 to onWait and 6001 to onCancel. Any other value,
        // null included, goes to onFailure with the raw status. Each branch does nothing when no
        // callback is set.
        if (TextUtils.equals(resultStatus, "9000")) {
            if (callback != null){
                callback.onSuccess();
            }
        } else {
            // 检查结果状态
            if (TextUtils.equals(resultStatus, "8000")) {
                Log.i("msp", "正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态");
                if (callback != null){
                    callback.onWait();
                }
            } else if (TextUtils.equals(resultStatus, "6001")) {
                if (callback != null){
                    callback.onCancel();
                }
            } else {
                if (callback != null){
                    callback.onFailure(resultStatus);
                }
            }
        }
    }

    public String getSdkVersion(Activity activity) {
        PayTask payTask = new PayTask(activity);
        return payTask.getVersion();
    }

    public void pay2(Activity activity, String payInfo, PayWaitCallback callback) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.pay returns its result synchronously, so it runs on a new thread rather
                // than on the caller's.
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // The callback is set before the thread starts, so it is in place before any result
        // message can arrive.
        this.callback = callback;
        // 异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付V2
     *
     * @param activity 上下文Activity
     * @param payInfo  请求参数
     */
    public void payV22(Activity activity, String payInfo, PayWaitCallback callback) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 returns a Map, posted as message 2.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        this.callback = callback;
        // 异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
