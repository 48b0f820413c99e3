/*
 * Bridge object exposed to a WebView's JavaScript: the page can close the browser fragment, open
 * app pages, read the user's token, share text and start Alipay or WeChat payments. Payment JSON
 * is parsed on the UI thread, the order number is stored in OnPayConfig, and the payment SDK is
 * started. Alipay reports back through a callback; WeChat results are fed in through
 * onWechatPayBack. Both routes end in onH5PayBack, which posts an H5PayMessage on EventBus and
 * calls the page's backtogame function. The activity, fragment and WebView from the constructor
 * are shared by every method.
 */
package com.sy277.app.core.view.browser;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sy277.app.BaseApp;
import com.sy277.app.R;
import com.sy277.app.config.OnPayConfig;
import com.sy277.app.core.data.model.h5pay.H5PayMessage;
import com.sy277.app.core.data.model.user.PayInfoVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.inner.AbsAliPayCallback;
import com.sy277.app.core.pay.alipay.AliPayInstance;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.ui.eventbus.WxPayCallBack;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.core.pay.wechat.WeChatPayInstance;
import com.sy277.app1.utils.ShareUtils;

import java.lang.reflect.Type;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NewJavaScriptInterface {
    private WebView mWebView;
    private Activity mActivity;
    private BrowserFragment mFragment;
    private String gameid;
    private String TAG = "JS_INTERFACE";

    public NewJavaScriptInterface(BrowserFragment fragment, Activity ativity, WebView webView) {
        this.mFragment = fragment;
        this.mActivity = ativity;
        this.mWebView = webView;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    /**
     * Lets the page close the hosting browser fragment; it does nothing if no fragment was given.
     */
    @JavascriptInterface
    public void h5Goback() {
        if (mFragment != null) {
            mFragment.pop();
        }
    }

    @JavascriptInterface
    public void jump(final String type, final String gameId, final String strinid) {
        // Maps the page's type string to a numeric code, and any unknown type gets -1. Only code 0
        // ("gameinfo") is acted on, passing gameId and strinid to goGameDetail; every other code
        // falls to default and does nothing.
        int code = -1;
        switch (type) {
            case "page":
                code = 1;
                break;
            case "gameinfo":
                code = 0;
                break;
            case "gonglv":
                code = 2;
                break;
            case "heji":
                code = 3;
                break;
            case "inivite":
                code = 4;
                break;
            case "payorder":
                code = 5;
                break;
            case "no_jump":
                code = 7;
                break;
            case "couponlist":
                code = 6;
                break;
            default:
                code = -1;
                break;
        }
        switch (code) {
            case 0:
                goGameDetail(gameId, strinid);
                break;
            default:
                break;
        }
    }

    public void goGameDetail(final String gameId, final String extStr) {
    }

    public void payBackToH5(int code, String msg) {
        payBackToH5(code, msg, 0);
    }

    /**
     * Serialises the inner PayResultInfo with Gson into an object with status, msg and type fields
     * and passes it to the page's backtogame function. The two-argument overload uses type 0.
     */
    public void payBackToH5(int code, String msg, int type) {
        PayResultInfo payInfo = new PayResultInfo(code, msg, type);
        Gson gson = new Gson();
        String json = gson.toJson(payInfo);
        Log.e(TAG, "payBackToH5:json = " + json);
        if (mWebView != null)
            mWebView.loadUrl("javascript:backtogame('" + json + "')");
    }

    /**
     * Gson reads these field names directly, so renaming status, msg or type changes the JSON keys
     * the page receives.
     */
    class PayResultInfo {
        int status;
        String msg;
        int type;

        public PayResultInfo(int status, String msg) {
            this.status = status;
            this.msg = msg;
        }

        public PayResultInfo(int status, String msg, int type) {
            this.status = status;
            this.msg = msg;
            this.type = type;
        }
    }

    /**
     * 支付宝
     */
    @JavascriptInterface
    public void aliPay(final String json) {
        // JavaScript interface calls arrive on a WebView background thread, so parsing and
        // starting the SDK are moved to the UI thread. Any exception, such as malformed JSON or a
        // missing data block, is printed and dropped, and the page then gets no callback.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Gson gson = new Gson();
                    Type objectType = new TypeToken<PayInfoVo>() {
                    }.getType();
                    PayInfoVo payInfo = gson.fromJson(json, objectType);
                    // Payment starts only when the parsed response reports an OK state; otherwise
                    // nothing happens and the page hears nothing back.
                    if (payInfo.isStateOK()) {
                        // Stores the order number under the channel tag "alipay" before the SDK
                        // starts.
                        OnPayConfig.setPayConfig(payInfo.getData().getOut_trade_no(), 0, "alipay");
                        doAliPay(payInfo.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void doAliPay(PayInfoVo.DataBean data) {
        // Each outcome shows a toast and reports to the page with type 1: code 1 for success, 2
        // for failure (the SDK message appended to a fixed prefix) and 3 for cancel.
        AbsAliPayCallback callback = new AbsAliPayCallback() {
            @Override
            public void onAliPaySuccess() {
                ToastT.success(mActivity, BaseApp.getS(R.string.zhifuchenggong));
                onH5PayBack(1, BaseApp.getS(R.string.zhifubaochongzhichenggong), 1);
            }

            @Override
            public void onFailure(String msg) {
                ToastT.normal(mActivity, BaseApp.getS(R.string.zhifushibai));
                onH5PayBack(2, "支付宝支付失败---" + msg, 1);
            }

            @Override
            public void onCancel() {
                ToastT.normal(mActivity, BaseApp.getS(R.string.zhifuquxiao));
                onH5PayBack(3, BaseApp.getS(R.string.zhifubaozhifuquxiao), 1);
            }
        };
        // The version field from the server picks the SDK entry point. Any value other than v1 or
        // v2, matched without regard to case, starts no payment, and no callback ever fires.
        if ("v1".equalsIgnoreCase(data.getVersion())) {
            AliPayInstance.getInstance().pay(mActivity, data.getPay_str(), callback);
        } else if ("v2".equalsIgnoreCase(data.getVersion())) {
            AliPayInstance.getInstance().payV2(mActivity, data.getPay_str(), callback);
        }
    }

    /**
     * 微信支付
     */
    @JavascriptInterface
    public void wxPay(final String json) {
        // Same flow as aliPay, tagged "wechat", but the result does not come back through this
        // method.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Gson gson = new Gson();
                    Type objectType = new TypeToken<PayInfoVo>() {
                    }.getType();
                    PayInfoVo payInfo = gson.fromJson(json, objectType);
                    if (payInfo.isStateOK()) {
                        OnPayConfig.setPayConfig(payInfo.getData().getOut_trade_no(), 0, "wechat");
                        doWechatPay(payInfo.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void doWechatPay(PayInfoVo.DataBean data) {
        // Only starts the WeChat SDK and registers no callback, so the outcome reaches the page
        // only when onWechatPayBack is called later.
        WeChatPayInstance.getInstance().startPay(mActivity, data);
    }

    /**
     * Maps the return code, ignoring case, onto the same codes as Alipay with type 3: SUCCESS
     * gives 1, FAIL gives 2 with return_msg as the message, and CANCEL gives 3. A null or any
     * other code reports nothing.
     */
    public void onWechatPayBack(WxPayCallBack payCallBack) {
        if ("SUCCESS".equalsIgnoreCase(payCallBack.getReturn_code())) {
            ToastT.success(mActivity, BaseApp.getS(R.string.zhifuchenggong));
            onH5PayBack(1, payCallBack.getReturn_code(), 3);
        } else if ("FAIL".equalsIgnoreCase(payCallBack.getReturn_code())) {
            ToastT.normal(mActivity, BaseApp.getS(R.string.zhifushibai));
            onH5PayBack(2, payCallBack.getReturn_msg(), 3);
        } else if ("CANCEL".equalsIgnoreCase(payCallBack.getReturn_code())) {
            ToastT.normal(mActivity, BaseApp.getS(R.string.zhifuquxiao));
            onH5PayBack(3, payCallBack.getReturn_code(), 3);
        }
    }

    /**
     * Notifies two listeners. App code gets an EventBus H5PayMessage whose success flag is code ==
     * 1, and the page gets backtogame with the result as JSON. For example, a cancelled Alipay
     * payment gives code 3, type 1 and success false.
     */
    private void onH5PayBack(int code, String msg, int type) {
        // This is the model-package PayResultInfo, not the inner class above, so the JSON shape
        // sent here is defined by that class.
        com.sy277.app.core.data.model.h5pay.PayResultInfo payInfo = new com.sy277.app.core.data.model.h5pay.PayResultInfo(code, msg, type);
        Gson gson = new Gson();
        String json = gson.toJson(payInfo);
        boolean isSuccess = code == 1;
        H5PayMessage h5PayMessage = new H5PayMessage(isSuccess, msg, type);
        EventBus.getDefault().post(h5PayMessage);
        if (mWebView != null)
            mWebView.loadUrl("javascript:backtogame('" + json + "')");
    }

    /**
     * Builds a flat JSON object by string concatenation, with every value written as a string. For
     * example, a=1 and b=2 give {"a":"1","b":"2"} in the map's iteration order, and an empty map
     * gives {}.
     */
    public static String map2Json(Map<String, String> map) {
        String json = "";
        json += "{";
        for (String key : map.keySet()) {
            json += "\"" + key + "\":\"" + map.get(key) + "\",";
        }
        // drop the trailing comma, if any entry was written
        if (json.endsWith(",")) {
            json = json.substring(0, json.length() - 1);
        }
        json += "}";
        return json;
    }

    /**
     * WebView页面跳转APP内部页面
     */
    @JavascriptInterface
    public void JumpAppAction(String url) {
        // Each call creates a new AppJumpAction bound to the activity and hands it the page's URL.
        AppJumpAction(url);
    }

    private void AppJumpAction(String url) {
        com.sy277.app.core.AppJumpAction appJumpAction = new com.sy277.app.core.AppJumpAction(mActivity);
        appJumpAction.jumpAction(url);
    }

    private boolean checkLogin() {
        return UserInfoModel.getInstance().isLogined();
    }

    /**
     * 获取user token
     */
    @JavascriptInterface
    public String getUserToken() {
        // Returns an empty string instead of null when no user info is loaded.
        UserInfoVo.DataBean data = UserInfoModel.getInstance().getUserInfo();
        return data != null ? data.getToken() : "";
    }

    @JavascriptInterface
    public void payCallBack(String array) {
        //{"state":"1","msg":"公告"}
        //state=>1 充值成功  state=>2 充值失败
        Log.e("ABCD", array);
        Log.e(TAG, "payCallback");
        Log.e(TAG, "json：" + array);
        try {
            // Expects JSON like {"state":"1","msg":"..."}. State "1" shows a success toast, and
            // any other state, including a missing one (optString gives ""), shows a failure
            // toast. Every parsed case then closes the fragment, while unparseable input only
            // prints the exception.
            JSONObject jsonObject = new JSONObject(array);
            String state = jsonObject.optString("state");
            String msg = jsonObject.optString("msg");
            if ("1".equals(state)) {
                //充值成功
                ToastT.payInfo(BaseApp.getS(R.string.chuzhichenggong));
                if (mFragment != null) {
                    mFragment.pop();
                }
            } else if ("2".equals(state)) {
                //充值失败
                ToastT.payError(BaseApp.getS(R.string.chuzhishibai));
                if (mFragment != null) {
                    mFragment.pop();
                }
            } else {
                //充值失败
                ToastT.payError(BaseApp.getS(R.string.chuzhishibai));
                if (mFragment != null) {
                    mFragment.pop();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void systemShare(String title, String content) {
        // Shares nothing unless both title and content are non-empty. The two are joined with a
        // Chinese full stop, so "Title" and "Body" become "Title。Body".
        if (mActivity != null && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            ShareUtils shareUtils = new ShareUtils();
            String string = title + "。" + content;
            shareUtils.share(mActivity, string);
        }
    }

    @JavascriptInterface
    public void goToGiftPage(String data) {
    }

    @JavascriptInterface
    public void goToH5Reward() {
    }

    @JavascriptInterface
    public void getUserIdToken() {
        // Answers through the page's getUser function rather than a return value. A logged-in user
        // with uid 42 and token abc gives "42#abc"; otherwise the page gets "no_login".
        if (UserInfoModel.getInstance().isLogined()) {
            UserInfoVo.DataBean data = UserInfoModel.getInstance().getUserInfo();
            if (data != null) {
                postJs("getUser", data.getUid() + "#" + data.getToken());
                return;
            }
        }
        postJs("getUser", "no_login");
    }

    private void postJs(String method, String params) {
        // Skips the call if the activity or WebView is missing. The call is posted to the UI
        // thread because WebView methods must run there, and params is wrapped in double quotes,
        // e.g. getUser("42#abc").
        if (mActivity == null || mWebView == null) return;
        mActivity.runOnUiThread(() -> mWebView.loadUrl("javascript:" + method + "(\"" + params + "\")"));
    }

    @JavascriptInterface
    public void goToAppKefuCenterPage() {
    }

    @JavascriptInterface
    public void getClientType() {

    }

    @JavascriptInterface
    public String getInterface() {
        return "sdkcall";
    }
}
