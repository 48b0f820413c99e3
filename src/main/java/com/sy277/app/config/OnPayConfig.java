/*
 * Keeps the single pending payment's order id, amount and pay type in static fields, which
 * setPayConfig sets together and the getters read back.
 */
package com.sy277.app.config;

public class OnPayConfig {
    public static final String PAY_TYPE_WECHAT = "wechat";
    public static final String PAY_TYPE_ALI = "alipay";
    public static final String PAY_TYPE_MYCARD = "mycard";

    private static String orderId;
    private static int amount;
    private static String payType;

    /**
     * Each call overwrites all three fields at once, so only the most recent order is remembered.
     */
    public static void setPayConfig(String orderId,int amount,String payType){
        OnPayConfig.orderId = orderId;
        OnPayConfig.amount = amount;
        OnPayConfig.payType = payType;
    }

    public static String getOrderId() {
        return orderId;
    }

    public static int getAmount() {
        return amount;
    }

    public static String getPayType() {
        return payType;
    }
}
