/*
 * Starts a WeChat-based payment for a server-created order through one shared instance, which
 * getInstance creates on first use. Each startPay overload reduces its input to a trade number and
 * a pay URL, builds a ZqhyWXpay for the calling activity, and passes them to startPay2, which
 * checks for WeChat before calling Start.
 */
package com.sy277.app.core.pay.wechat;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.sy277.app.core.data.model.transaction.PayBeanVo;
import com.sy277.app.core.data.model.user.PayInfoVo;
import utils.ApkInstaller;

public class WeChatPayInstance {
    private static WeChatPayInstance mMethod;

    private WeChatPayInstance() {
    }

    public static WeChatPayInstance getInstance() {
        if (mMethod == null) {
            mMethod = new WeChatPayInstance();
        }
        return mMethod;
    }

    /**
     * getWxpay constructs a new ZqhyWXpay on each call, so every payment gets a pay object bound
     * to this activity.
     */
    public void startPay(final Activity context, String outTradeNo, String wx_url) {
        final ZqhyWXpay pay;
        pay = ZqhyWXpay.getWxpay(context);
        startPay2(context,pay,outTradeNo,wx_url);
    }

    /**
     * Pays the order the server created: its trade number and WeChat pay URL.
     */
    public void startPay(final Activity context, PayInfoVo.DataBean data) {
        if (data == null) return;
        startPay(context, data.getOut_trade_no(), data.getWx_url());
    }

    public void startPay(final Activity context, PayBeanVo.DataBean data) {
        if (data == null) return;
        startPay(context, data.getOut_trade_no(), data.getWx_url());
    }

    /**
     * The install check runs before the null check, so a missing app shows the toast even when pay
     * is null. When WeChat is present, a null pay does nothing.
     */
    public void startPay2(final Activity context, final AbstractWxPay pay, String outTradeNo, String wx_url) {
        if (!isWeixinAvailable(context)) {
            Toast.makeText(context, "您还未安装微信，请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }

        if(pay==null)return;
        pay.Start(outTradeNo, wx_url);
    }

    private boolean isWeixinAvailable(Context context) {
        return ApkInstaller.isAppInstalled(context,"com.tencent.mm");
    }


}
