/*
 * Bridges a WebView page to native code: the page calls the @JavascriptInterface methods, and the
 * rest are helpers or not exposed. aliPay and wxPay parse a PayInfoVo JSON on the UI thread,
 * report the trade number through PayReporter, then start the matching payment. Results from the
 * Ali path go through notifyPayResult, which posts an H5PayMessage on EventBus and calls the
 * page's backtogame function with a JSON PayResultInfo. payCallBack takes a final state from the
 * page, records an analytics event, shows a toast and pops the hosting fragment. Other entry
 * points hand out the user token, close the page or forward jump URLs.
 */
package com.sy277.app.core.view.browser;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bd91wan.lysy.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sy277.app.App;
import com.sy277.app.core.data.model.h5pay.H5PayMessage;
import com.sy277.app.core.data.model.h5pay.PayResultInfo;
import com.sy277.app.core.data.model.user.PayInfoVo;
import com.sy277.app.model.UserInfoModel;
import com.umeng.analytics.MobclickAgent;

import app.pay.callback.AliPayCallback;
import app.payment.PayManager;
import com.sy277.app.core.pay.wechat.WeChatPayInstance;
import status.PayStatusHolder;
import report.PayReporter;
import com.sy277.app.core.AppJumpAction;
import com.sy277.app.core.tool.ToastT;

import java.lang.reflect.Type;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BrowserJsBridge {
    /**
     * Read only by the two log calls in payCallBack.
     */
    private String logTag = "JS_INTERFACE";

    /**
     * Popped by h5Goback and payCallBack, each of which checks it for null first.
     */
    private BrowserFragment fragment;
    private Activity activity;
    private WebView webView;
    private String gameId;

    public BrowserJsBridge(BrowserFragment fragment, Activity activity, WebView webView) {
        this.fragment = fragment;
        this.activity = activity;
        this.webView = webView;
    }

    public void attachGameId(String gameId) {
        this.gameId = gameId;
    }

    private void jumpToApp(String url) {
        // A new AppJumpAction is built on each call, bound to the current activity.
        AppJumpAction appJumper = new AppJumpAction(activity);
        appJumper.jumpAction(url);
    }

    /**
     * Maps the three payment outcomes to result codes 1 (success), 3 (cancel) and 2 (failure), all
     * with type 1. Each outcome shows a toast before notifying the page and EventBus listeners.
     */
    private void startAliPay(PayInfoVo.DataBean vos) {
        AliPayCallback aliPayCallback = new AliPayCallback() {

            @Override
            public void onAliPaySuccess() {
                ToastT.showSuccess(activity, App.getResourceString(R.string.zhifuchenggong));
                notifyPayResult(1, App.getResourceString(R.string.zhifubaochongzhichenggong), 1);
            }

            @Override
            public void onCancel() {
                ToastT.showError(activity, App.getResourceString(R.string.zhifuquxiao));
                notifyPayResult(3, App.getResourceString(R.string.zhifubaozhifuquxiao), 1);
            }

            @Override
            public void onFailure(String e) {
                ToastT.showError(activity, App.getResourceString(R.string.zhifushibai));
                // The failure text is the fixed prefix joined to the callback's message, so a
                // message "timeout" yields the prefix followed by "---timeout".
                notifyPayResult(2, "支付宝支付失败---" + e, 1);
            }
        };

        // The version check ignores case, so "V1" also selects pay2. Any other version, including
        // null, starts no payment, so neither the toast nor backtogame ever happens.
        if ("v1".equalsIgnoreCase(vos.getVersion())) {
            //alipay
            PayManager.getInstance().pay2(activity, vos.getPay_str(), aliPayCallback);
        } else if ("v2".equalsIgnoreCase(vos.getVersion())) {
            PayManager.getInstance().payV22(activity, vos.getPay_str(), aliPayCallback);
        }
    }

    private void startWechatPay(PayInfoVo.DataBean vos) {
        // Hands over the whole DataBean; nothing in this class reports the outcome of this path
        // back to the page.
        WeChatPayInstance.getInstance().startPay(activity, vos);
    }

    private void notifyPayResult(int resultCode, String errorMsg, int type) {
        PayResultInfo payResultInfo = new PayResultInfo(resultCode, errorMsg, type);
        // This JSON is the single argument passed to the page's backtogame function.
        String resp = new Gson().toJson(payResultInfo);

        // Listeners see success only for code 1, so a cancel (code 3) posts false.
        EventBus.getDefault().post(new H5PayMessage(resultCode == 1, errorMsg, type));

        // The JavaScript reply is skipped when there is no WebView, but the EventBus post above
        // still happens.
        if (webView != null)
            webView.loadUrl("javascript:backtogame('" + resp + "')");
    }

    @JavascriptInterface
    public String getInterface() {
        return "sdkcall";
    }

    /**
     * Not annotated, so page JavaScript cannot call it.
     */
    public void onPageResult(String result) {
    }

    @JavascriptInterface
    public void JumpAppAction(String url) {
        jumpToApp(url);
    }

    @JavascriptInterface
    public void jump(String type, String gameId, String gameName) {
        // Only "gameinfo" leads to an action, calling openGameInfo. Every other listed or unknown
        // type does nothing. A null type throws NullPointerException from the string switch.
        switch (type) {
            case "gameinfo":
                openGameInfo(gameId, gameName);
                break;
            case "page":
                break;
            case "gonglv":
                break;
            case "heji":
                break;
            case "inivite":
                break;
            case "payorder":
                break;
            case "couponlist":
                break;
            case "no_jump":
                break;
            default:
        }
    }

    public void openGameInfo(String gameId, String gameName) {

    }

    @JavascriptInterface
    public String getUserToken() {
        // Runs on the bridge's background thread and reads the token straight from the
        // UserInfoModel singleton.
        return UserInfoModel.getInstance().getUserInfo().getToken();
    }

    @JavascriptInterface
    public void h5Goback() {
        SupportFragment current = fragment;
        if (current != null) {
            current.pop();
        }
    }

    @JavascriptInterface
    public void aliPay(String result) {
        // Bridge methods are invoked off the UI thread, so the parsing, toasts and payment start
        // are posted to it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<PayInfoVo>() {
                    }.getType();
                    // A malformed string or missing data makes an exception that the catch below
                    // prints, and the page gets no reply.
                    PayInfoVo payInfoVo = gson.fromJson(result, type);
                    // A state that is not OK is dropped silently.
                    if (payInfoVo.isStateOK()) {
                        PayInfoVo.DataBean dataVo = payInfoVo.getData();
                        String trade_no = dataVo.getOut_trade_no();
                        // The trade is reported before the payment starts, tagged with the
                        // "alipay" channel.
                        PayReporter.report(trade_no, 0, "alipay");
                        startAliPay(dataVo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void wxPay(String result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<PayInfoVo>() {
                    }.getType();
                    PayInfoVo payInfoVo = gson.fromJson(result, type);
                    if (payInfoVo.isStateOK()) {
                        PayInfoVo.DataBean dataVo = payInfoVo.getData();
                        String trade_no = dataVo.getOut_trade_no();
                        // Same order as in aliPay: report first, tagged "wechat", then start the
                        // payment.
                        PayReporter.report(trade_no, 0, "wechat");
                        startWechatPay(dataVo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void payCallBack(String json) {
        Log.e(logTag, "payCallback");
        Log.e(logTag, "json：" + json);
        try {
            JSONObject object = new JSONObject(json);
            // optString gives an empty string for a missing key, so a JSON without "state" falls
            // into the last branch.
            String state = object.optString("state");
            String msg = object.optString("msg");
            if ("1".equals(state)) {
                MobclickAgent.onEvent(activity, "pay_in_app_success", "App 內充值代幣成功！");
                // Only the success branch sets PayStatusHolder to 1; both failure branches leave
                // it unchanged.
                PayStatusHolder.INSTANCE.setStatus(1);
                ToastT.success(App.getResourceString(R.string.chuzhichenggong));
                if (fragment != null) {
                    fragment.pop();
                }
            } else if ("2".equals(state)) {
                MobclickAgent.onEvent(activity, "pay_in_app_failure", "App 內充值代幣失敗！");
                ToastT.error(App.getResourceString(R.string.chuzhishibai));
                if (fragment != null) {
                    fragment.pop();
                }
            } else {
                MobclickAgent.onEvent(activity, "pay_in_app_failure", "App 內充值代幣失敗！");
                ToastT.error(App.getResourceString(R.string.chuzhishibai));
                if (fragment != null) {
                    fragment.pop();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void goToAppKefuCenterPage() {

    }

    @JavascriptInterface
    public void goToGiftPage(String jsonData) {

    }

    /**
     * 获取客户端类型
     */
    @JavascriptInterface
    public void getClientType() {

    }

    @JavascriptInterface
    public void goToH5Reward() {

    }
}
