/*
 * Binds AbstractWxPay to the package name pakeageName and the plug-in file ZqhySafePay.apk.
 */
package com.sy277.app.core.pay.wechat;

import android.app.Activity;

public class ZqhyWXpay extends AbstractWxPay {
    public final static String pakeageName="com.zqhy.safepay";

    private static ZqhyWXpay mWXpay;

    private ZqhyWXpay(Activity context) {
        super(context, pakeageName);
    }



    /**
     * Builds a new instance on every call and stores it in mWXpay before returning it.
     */
    public static ZqhyWXpay getWxpay(Activity mContext) {
            mWXpay = new ZqhyWXpay(mContext);
        return mWXpay;
    }

    @Override
    String getPlugInFileName() {

        String str = "ZqhySafePay.apk";

        return str;

    }
}
