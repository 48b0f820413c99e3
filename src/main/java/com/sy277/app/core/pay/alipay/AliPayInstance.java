/*
 * Runs an Alipay SDK payment on a new thread and sends the SDK's result back through a Handler.
 * The Handler wraps the result in PayResult and turns its status code into one callback on the
 * caller's AliPayCallBack. The class is a lazily created singleton, and one callback field is
 * shared by every payment. A second pay call made before the first finishes replaces that field,
 * so both results then go to the newer callback.
 */
package com.sy277.app.core.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付实例
 *
 */
public class AliPayInstance {
    /**
     * Set by pay or payV2 before the worker thread starts and read on the Handler's thread when
     * the result arrives.
     */
    private AliPayCallBack aliPayCallBack;
    /**
     * Marked volatile so double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private volatile static AliPayInstance instance;

    private AliPayInstance() {}

    public static AliPayInstance getInstance() {
        if (instance == null) {
            synchronized (AliPayInstance.class) {
                if (instance == null) {
                    instance = new AliPayInstance();
                }
            }
        }
        return instance;
    }

    /****************
     * 支付宝 SDK
     ******************/
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_PAY_V2_FLAG = 2;
    public static final int SDK_CHECK_FLAG = 2;
    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance. That
     * call must therefore come from a Looper thread, normally the main thread, or Handler creation
     * throws and results would be delivered on the wrong thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // If obj has an unexpected type, the message is dropped and no callback fires.
                    if (msg.obj instanceof String) {
                        PayResult payResult = new PayResult((String) msg.obj);
                        handlerAliPayCallback(payResult);
                    }
                    break;
                }
                case SDK_PAY_V2_FLAG: {
                    if (msg.obj instanceof HashMap) {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((HashMap) msg.obj);
                        handlerAliPayCallback(payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付业务
     *
     * @param mContext
     */
    public void pay(final Activity mContext, final String payInfo, AliPayCallBack aliPayCallBack) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                // The SDK call runs on the worker thread, and its result must be sent through
                // mHandler to reach the callback's thread.
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // Stored before the thread starts, so the result can never arrive while the field still
        // holds an older callback.
        this.aliPayCallBack = aliPayCallBack;
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付业务
     *
     * @param mContext
     */
    public void payV2(final Activity mContext, final String payInfo, AliPayCallBack aliPayCallBack) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_V2_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        this.aliPayCallBack = aliPayCallBack;
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝版本
     *
     * @param activity
     */
    public String getAlipayVersion(Activity activity) {
        PayTask payTask = new PayTask(activity);
        String version = payTask.getVersion();
        return version;
    }

    /**
     * Maps resultStatus to a callback: "9000" calls onSuccess, "8000" calls onWait and "6001"
     * calls onCancel. Any other code, including null, goes to onFailure with the raw status, so
     * "4000" gives onFailure("4000"). If no callback was set, nothing happens.
     */
    private void handlerAliPayCallback(PayResult payResult) {
        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
        String resultStatus = payResult.getResultStatus();
        Log.i("msp", "resultStatus =" + resultStatus);
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            if (aliPayCallBack != null) aliPayCallBack.onSuccess();
        } else if (TextUtils.equals(resultStatus, "8000")) {
            Log.i("msp", "正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态");
            if (aliPayCallBack != null) aliPayCallBack.onWait();
        } else if (TextUtils.equals(resultStatus, "6001")) {
            if (aliPayCallBack != null) aliPayCallBack.onCancel();
        } else {
            if (aliPayCallBack != null) aliPayCallBack.onFailure(resultStatus);
        }
    }
}
