/*
 * Exposes native actions to page JavaScript: methods marked @JavascriptInterface can be called
 * from the page, and results go back by loading javascript: URLs into the same WebView. Payment
 * calls parse a JSON order, report it, and start the matching payment flow on the UI thread. Later
 * they send a result object to the page's backtogame function. The activity and WebView given to
 * the constructor are kept and used by every call.
 */
package com.sy277.app.core.view.browser;

import share.ShareHelper;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bd91wan.lysy.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sy277.app.App;
import com.sy277.app.core.data.model.h5pay.PayResultInfo;
import com.sy277.app.core.data.model.user.PayInfoVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.model.UserInfoModel;

import com.sy277.app.core.pay.wechat.WeChatPayInstance;

import java.lang.reflect.Type;

import app.pay.callback.AliPayCallback;

import com.sy277.app.core.AppJumpAction;

import app.payment.PayManager;

import com.sy277.app.core.tool.ToastT;

import report.PayReporter;

import com.sy277.app.core.ui.eventbus.WxPayCallBack;

public class JavaScriptInterface {
    private Activity activity;
    private WebView webView;

    public JavaScriptInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Returns the JavaScript name under which this object is meant to be registered.
     */
    @JavascriptInterface
    public String getInterface() {
        return "sdkcall";
    }

    /**
     * Closes the whole hosting activity, not just the page.
     */
    @JavascriptInterface
    public void h5Goback() {
        activity.finish();
    }

    @JavascriptInterface
    public void getClientType() {
    }


    //js 调用跳转
    @JavascriptInterface
    public void JumpAppAction(String navigatorCode) {
        activity.runOnUiThread(() -> AppJumpAction(navigatorCode));
    }

    //微信充值
    @JavascriptInterface
    public void wxPay(String info) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                try {
                    Type type = new TypeToken<PayInfoVo>() {
                    }.getType();
                    PayInfoVo payInfo = gson.fromJson(info, type);
                    if (payInfo.isStateOK()) {
                        PayInfoVo.DataBean dataBean = payInfo.getData();
                        PayReporter.report(dataBean.getOut_trade_no(), 0, "wechat");
                        doWechatPay(dataBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //支付宝充值
    @JavascriptInterface
    public void aliPay(String info) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                try {
                    Type type = new TypeToken<PayInfoVo>() {
                    }.getType();
                    PayInfoVo payInfo = gson.fromJson(info, type);
                    if (payInfo.isStateOK()) {
                        PayInfoVo.DataBean dataBean = payInfo.getData();
                        PayReporter.report(dataBean.getOut_trade_no(), 0, "alipay");
                        doAliPay(dataBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Joins title and content with a full-width full stop, so "Title" and "Body" become
     * "Title。Body"; nothing is shared if either one is empty.
     */
    @JavascriptInterface
    public void systemShare(String title, String content) {
        if (activity != null) {
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
                ShareHelper shareUtil = new ShareHelper();
                shareUtil.share(activity, title + "。" + content);
            }
        }
    }

    /**
     * Answers through the page's getUser function instead of a return value: it sends "uid#token"
     * (for example "123#abc") when logged in with user info, and "no_login" otherwise.
     */
    @JavascriptInterface
    public void getUserIdToken() {
        if (UserInfoModel.getInstance().isLogined()) {
            UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
            if (null != userInfo) {
                postJs("getUser", userInfo.getUid() + "#" + userInfo.getToken());
                return;
            }
        }
        postJs("getUser", "no_login");
    }

    public void setGameid(String id) {

    }

    public void goGameDetail(String gameId, String gameName) {

    }

    private void AppJumpAction(String navigatorCode) {
        new AppJumpAction(activity).jumpAction(navigatorCode);
    }

    /**
     * Builds a javascript: URL that calls the function with one double-quoted string, so
     * postJs("getUser", "no_login") loads javascript:getUser("no_login"). It posts to the UI
     * thread because the WebView must be called there.
     */
    private void postJs(String jsMethodName, String args) {
        if (null == activity || null == webView)
            return;
        activity.runOnUiThread(() -> webView.loadUrl("javascript:" + jsMethodName + "(\"" + args + "\")"));
    }

    /**
     * 微信支付
     */
    private void doWechatPay(PayInfoVo.DataBean data) {
        WeChatPayInstance.getInstance().startPay(activity, data);
    }

    /**
     * 支付宝充值支付
     */
    private void doAliPay(final PayInfoVo.DataBean data) {
        AliPayCallback aliPayCallback = new AliPayCallback() {
            @Override
            public void onAliPaySuccess() {
                ToastT.showSuccess(activity, App.getResourceString(R.string.zhifuchenggong));
                onH5PayBack(1, App.getResourceString(R.string.zhifubaochongzhichenggong), 1);
            }

            @Override
            public void onFailure(String errorTip) {
                ToastT.showError(activity, App.getResourceString(R.string.zhifushibai));
                onH5PayBack(2, "支付宝支付失败---" + errorTip, 1);
            }

            @Override
            public void onCancel() {
                ToastT.showError(activity, App.getResourceString(R.string.zhifuquxiao));
                onH5PayBack(3, App.getResourceString(R.string.zhifubaozhifuquxiao), 1);
            }

        };
        if ("v1".equalsIgnoreCase(data.getVersion()))
            PayManager.getInstance().pay2(activity, data.getPay_str(), aliPayCallback);
        else if ("v2".equalsIgnoreCase(data.getVersion()))
        {
            PayManager.getInstance().payV22(activity, data.getPay_str(), aliPayCallback);
        }
    }

    /**
     * Serializes the result with Gson and passes it inside single quotes to the page's backtogame
     * function; payType 1 comes from doAliPay and 3 from onWechatPayBack.
     */
    private void onH5PayBack(int payCode, String message, int payType) {
        PayResultInfo info = new PayResultInfo(payCode, message, payType);
        String jsonInfo = new Gson().toJson(info);

        if (webView != null) {
            webView.loadUrl("javascript:backtogame('" + jsonInfo + "')");
        }
    }

    /**
     * 分享结果回调
     */
    public void onShareResultToJs(String message) {
        if (webView != null) {
            webView.loadUrl("javascript:onShareResult('" + message + "')");
        }
    }

    /**
     * Maps the result string, ignoring case, to codes 1, 2 and 3 with payType 3, and ignores any
     * other result with no toast or callback. Failure sends the message, while success and cancel
     * send the result string itself.
     */
    public void onWechatPayBack(WxPayCallBack wxPayResult) {
        if ("SUCCESS".equalsIgnoreCase(wxPayResult.getResult())) {
            ToastT.showSuccess(activity, App.getResourceString(R.string.zhifuchenggong));
            onH5PayBack(1, wxPayResult.getResult(), 3);
        } else if ("FAIL".equalsIgnoreCase(wxPayResult.getResult())) {
            ToastT.showError(activity, App.getResourceString(R.string.zhifushibai));
            onH5PayBack(2, wxPayResult.getMessage(), 3);
        } else if ("CANCEL".equalsIgnoreCase(wxPayResult.getResult())) {
            ToastT.showError(activity, App.getResourceString(R.string.zhifuquxiao));
            onH5PayBack(3, wxPayResult.getResult(), 3);
        }
    }
}
