/*
 * Static control flag; isWxControl is true only when it equals 1.
 */
package com.sy277.app.config;

public class WxControlConfig {
    public static int wx_control;

    public static boolean isWxControl(){
        return wx_control == 1;
    }
}
